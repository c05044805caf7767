package com.google.android.exoplayer2;

/** Stand-in for the video player's renderer factory type. */
public interface RenderersFactory {
}
