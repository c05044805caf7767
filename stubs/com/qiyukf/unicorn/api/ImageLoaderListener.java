package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Stand-in for the customer service image load listener. */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
