/*
 * Plays one looping background track. The first start request creates the player, and later
 * requests only update its volume. onDestroy releases the player.
 */
package ca.ct.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import cambodia.ct.phone_855crown.R;

/**
 * Loops the background music (DrawLuzi.startBackgroudMuzicService) at the intent's "volume"
 * (0..100); "name" PLAY_CHANGE_VOLUME only changes the volume.
 */
public class BackgroudMuzicService extends Service {

	private MediaPlayer mediaPlayer;
	/**
	 * Kept between start requests, so a request without "volume" reuses the last value.
	 */
	private int volume = 50;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null)
			return START_NOT_STICKY;
		volume = intent.getIntExtra("volume", volume);
		if (!"PLAY_CHANGE_VOLUME".equals(intent.getStringExtra("name"))
				&& mediaPlayer == null) {
			// one background music whatever the type
			mediaPlayer = MediaPlayer.create(this, R.raw.muzic_background);
			// If the player cannot be created, mediaPlayer stays null and the next request tries
			// again.
			if (mediaPlayer == null)
				return START_NOT_STICKY;
			mediaPlayer.setLooping(true);
			// Volume 0..100 becomes a 0..1 gain on both channels: 50 gives 0.5.
			mediaPlayer.setVolume(volume / 100f, volume / 100f);
			mediaPlayer.start();
		} else if (mediaPlayer != null) {
			mediaPlayer.setVolume(volume / 100f, volume / 100f);
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
