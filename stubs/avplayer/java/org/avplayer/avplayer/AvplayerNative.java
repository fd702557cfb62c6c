/*
 * Stand-in for the avplayer video library's native player, which can't be had here.
 * It plays nothing: it keeps the initialized, opened and playing state that the table screens poll.
 */
package org.avplayer.avplayer;

import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class AvplayerNative {

	/** AvplayStatus(): the stream plays. */
	public static final int STATUS_PLAYING = 0;
	/** AvplayStatus(): no stream plays (not opened, closed or failed). */
	public static final int STATUS_FAILED = 1;

	private static boolean initialized;
	private static AndroidVideoWindowImpl window;
	private static String openUrl;
	private static boolean playing;

	public static synchronized void AvplayInit() {
		initialized = true;
	}

	public static synchronized void AvplaySetWindowHandle(AndroidVideoWindowImpl w) {
		window = w;
	}

	/** Opens the stream "url live=1": needs AvplayInit and a window first. */
	public static synchronized boolean AvplayOpen(String url, int timeout, int flags) {
		if (!initialized || window == null || url == null || url.length() == 0) {
			return false;
		}
		openUrl = url;
		return true;
	}

	public static synchronized void AvpalyPlay(double start, int loop) {
		playing = openUrl != null;
	}

	public static synchronized int AvplayStatus() {
		return playing ? STATUS_PLAYING : STATUS_FAILED;
	}

	public static synchronized void AvplayClose() {
		openUrl = null;
		playing = false;
	}

	public static synchronized void AvplayUninit() {
		AvplayClose();
		initialized = false;
		window = null;
	}
}
