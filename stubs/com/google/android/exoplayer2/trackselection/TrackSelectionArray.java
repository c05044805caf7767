package com.google.android.exoplayer2.trackselection;

/** Stand-in for the video player's selected tracks. */
public final class TrackSelectionArray {
}
