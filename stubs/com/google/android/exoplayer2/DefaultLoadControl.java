package com.google.android.exoplayer2;

/** Stand-in for the video player's default buffering control. */
public class DefaultLoadControl implements LoadControl {
}
