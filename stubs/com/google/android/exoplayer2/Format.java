package com.google.android.exoplayer2;

/** Stand-in for a media format: the video size. */
public class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
