package com.ss.ugc.android.alpha_player;

/** Stand-in for the alpha video player's playback callback: an animation started, an animation completed. */
public interface PlayerAction {
    void onStart();

    void onComplete();
}
