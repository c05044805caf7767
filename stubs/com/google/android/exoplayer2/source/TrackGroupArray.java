package com.google.android.exoplayer2.source;

/** Stand-in for the video player's track groups. */
public final class TrackGroupArray {
}
