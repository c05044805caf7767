package com.ss.ugc.android.alpha_player.player;

/** Stand-in for the alpha video player's media player type, which the app hands to the controller; the plain controller plays nothing with it. */
public interface IMediaPlayer {
}
