package com.google.android.exoplayer2;

/** Stand-in for a video player failure. */
public class ExoPlaybackException extends Exception {
}
