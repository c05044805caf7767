package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for the video player's default renderer factory. */
public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
