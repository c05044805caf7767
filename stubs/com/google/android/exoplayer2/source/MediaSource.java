package com.google.android.exoplayer2.source;

/** Stand-in for a video player media source. */
public interface MediaSource {
}
