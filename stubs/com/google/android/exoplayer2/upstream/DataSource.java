package com.google.android.exoplayer2.upstream;

/** Stand-in for the video player's data source type and its factory. */
public interface DataSource {
    interface Factory {
    }
}
