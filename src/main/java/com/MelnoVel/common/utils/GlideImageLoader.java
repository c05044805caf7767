/*
 * Connects Glide to the com.qiyukf.unicorn image loader interfaces. GIFs load straight into an
 * ImageView with a placeholder. Other images load as Bitmaps, either asynchronously through a
 * CustomTarget that reports to an ImageLoaderListener, or synchronously through a blocking future.
 * Every request uses the application context taken at construction, so loads follow the
 * application's lifecycle and not a screen's.
 */
package com.melnovel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import com.MelnoVel.app.R;

public class GlideImageLoader implements UnicornImageLoader, UnicornGifImageLoader {

    private final Context appContext;

    public GlideImageLoader(Context context) {
        // Holding the application context means a passed Activity is not kept alive by this
        // loader.
        appContext = context.getApplicationContext();
    }

    @Override
    public void loadGifImage(String uri, ImageView imageView, String mimeType) {
        // Nothing loads when uri or mimeType is null; mimeType is only checked and is not used to
        // choose a decoder.
        if (uri != null && mimeType != null) {
            Glide.with(appContext)
                    .load(uri)
                    .placeholder(R.drawable.defaultImage)
                    .into(imageView);
        }
    }

    @Override
    public void loadImage(final String uri, int width, int height, final ImageLoaderListener listener) {
        // Integer.MIN_VALUE requests the original size
        if (width <= 0) {
            width = Integer.MIN_VALUE;
        }
        if (height <= 0) {
            height = Integer.MIN_VALUE;
        }
        // The listener is called from onResourceReady and onLoadFailed; clears produce no call.
        Glide.with(appContext)
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable placeholder) {
                        if (listener != null) {
                            // Glide gives no cause at this point, so a new Exception carrying the
                            // uri is what the listener receives.
                            listener.onLoadFailed(new Exception("Image load failed: " + uri));
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        Bitmap bitmap = null;
        try {
            // No size is passed to submit(), so width and height are not applied. get() blocks
            // until the load ends, and any failure, including interruption, is printed and yields
            // null.
            bitmap = Glide.with(appContext)
                    .asBitmap()
                    .load(uri)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
