package com.google.android.exoplayer2.source;

/** Stand-in for a media source that repeats another without end. */
public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }
}
