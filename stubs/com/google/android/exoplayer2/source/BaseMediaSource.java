package com.google.android.exoplayer2.source;

/** Stand-in for the video player's base media source. */
public abstract class BaseMediaSource implements MediaSource {
}
