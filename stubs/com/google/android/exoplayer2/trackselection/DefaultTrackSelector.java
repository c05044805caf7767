package com.google.android.exoplayer2.trackselection;

/** Stand-in for the video player's default track selector. */
public class DefaultTrackSelector extends TrackSelector {
}
