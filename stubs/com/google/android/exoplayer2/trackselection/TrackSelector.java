package com.google.android.exoplayer2.trackselection;

/** Stand-in for the video player's track selector type. */
public abstract class TrackSelector {
}
