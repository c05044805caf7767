package com.google.android.exoplayer2;

/** Stand-in for the video player's media timeline. */
public abstract class Timeline {
}
