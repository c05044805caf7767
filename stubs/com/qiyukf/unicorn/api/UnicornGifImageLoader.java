package com.qiyukf.unicorn.api;

import android.widget.ImageView;

/** Stand-in for the customer service GIF loader the app provides. */
public interface UnicornGifImageLoader {
    void loadGifImage(String uri, ImageView imageView, String mimeType);
}
