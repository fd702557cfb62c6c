/*
 * Plays one sound effect at a time from the type numbers it receives, replacing any effect still
 * playing. A PLAY_CHANGE_VOLUME request only adjusts the current player. Any other request maps
 * "type" to a sound through getSoundRes, releases the old player and starts a new one, which
 * releases itself when it finishes.
 */
package ca.ct.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import cambodia.ct.phone_855crown.R;

/**
 * Plays the sound effects DrawLuzi.startFrontMuzicService sends: extras "name", "type" (the sound)
 * and "volume" (0..100). "name" PLAY_CHANGE_VOLUME only changes the volume.
 */
public class FrontMuzicService extends Service {

	private MediaPlayer mediaPlayer;
	/**
	 * Last volume received; requests without "volume" keep it.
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
		if ("PLAY_CHANGE_VOLUME".equals(intent.getStringExtra("name"))) {
			if (mediaPlayer != null)
				mediaPlayer.setVolume(volume / 100f, volume / 100f);
			return START_NOT_STICKY;
		}
		int res = getSoundRes(intent.getIntExtra("type", 0));
		// An unknown type (0 or outside 1..12) leaves the current sound playing.
		if (res == 0)
			return START_NOT_STICKY;
		// The previous player is released before the new one is created, so only one effect plays
		// at once.
		release();
		mediaPlayer = MediaPlayer.create(this, res);
		if (mediaPlayer == null)
			return START_NOT_STICKY;
		mediaPlayer.setVolume(volume / 100f, volume / 100f);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only the current player clears the field; a finished player that was already
				// replaced is released on its own.
				if (mp == mediaPlayer)
					release();
				else
					mp.release();
			}
		});
		mediaPlayer.start();
		return START_NOT_STICKY;
	}

	// TIMER 1; PLAY_START_BETTING 2; PLAY_NOMOREBETS 3; PLAY_RESULTS 4 banker, 5 player, 6 tie,
	// 7 win, 11 dragon, 12 tiger; PLAY_CHIP 8 chip chosen, 9 chip placed, 10 bet accepted
	private int getSoundRes(int type) {
		// Returns 0 for any type without a sound, and the caller then plays nothing.
		switch (type) {
		case 1:
			return R.raw.muzic_timer;
		case 2:
			return R.raw.muzic_start_betting;
		case 3:
			return R.raw.muzic_no_more_bets;
		case 4:
			return R.raw.muzic_banker;
		case 5:
			return R.raw.muzic_player;
		case 6:
			return R.raw.muzic_tie;
		case 7:
			return R.raw.muzic_win;
		case 8:
			return R.raw.muzic_chip_choose;
		case 9:
			return R.raw.muzic_chip_place;
		case 10:
			return R.raw.muzic_bet_ok;
		case 11:
			return R.raw.muzic_dragon;
		case 12:
			return R.raw.muzic_tiger;
		default:
			return 0;
		}
	}

	private void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}
}
