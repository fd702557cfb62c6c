/*
 * Stand-in for the native avplayer video library, which can't be had here.
 * It holds no code: MainActivity only needs System.loadLibrary("avplayer") to succeed;
 * the player's state is kept by the Java stand-in org.avplayer.avplayer.AvplayerNative.
 */
