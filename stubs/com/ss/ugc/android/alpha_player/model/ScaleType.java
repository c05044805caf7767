package com.ss.ugc.android.alpha_player.model;

/** Stand-in for the alpha video player's scale modes, which it reports with a video's size. */
public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill
}
