package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Stand-in for the customer service image loader the app provides. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
