package com.google.android.exoplayer2;

/** Stand-in for the video player's buffering control type. */
public interface LoadControl {
}
