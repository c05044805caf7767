package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for the video player's default data source factory. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
