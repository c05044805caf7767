package com.ss.ugc.android.alpha_player;

/** Stand-in for the alpha video player's playback callback: an animation started, an animation completed. */
public interface PlayerAction {
    void onStart();

    void onComplete();

    /** A video's size, with the scale mode it is shown in; the plain controller decodes nothing and never reports one. */
    default void onVideoSizeChanged(int videoWidth, int videoHeight, com.ss.ugc.android.alpha_player.model.ScaleType scaleType) {
    }
}
