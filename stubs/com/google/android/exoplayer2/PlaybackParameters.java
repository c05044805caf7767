package com.google.android.exoplayer2;

/** Stand-in for the video player's playback parameters. */
public class PlaybackParameters {
}
