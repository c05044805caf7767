/*
 * Passes an image path or URL through the Luban compressor and gives the outcome to a callback:
 * the compressed file on success, or null on error or when setting up the request throws.
 * getEndFileName takes the last '/' segment of a URL.
 */
package com.melnovel.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageDownloadUtils {
    public interface FileCallback {
        void onFileReady(File file);
    }

    public static void downloadImage(final String url, Context context, final FileCallback callback) {
        try {
            Luban.with(context)
                    .load(url)
                    .ignoreBy(80)
                    .filter(path -> isNotEmpty(path))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // A successful result with a null file produces no callback at all.
                            if (callback != null && file != null) {
                                callback.onFileReady(file);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onFileReady(null);
                            }
                        }
                    }).launch();
        } catch (Exception e) {
            if (callback != null) {
                callback.onFileReady(null);
            }
        }
    }

    public static String getEndFileName(String imgUrl) {
        // split drops trailing empty strings, so "a/b/c.png" gives "c.png", "a/b/" gives "b", and
        // "/" gives an empty array and so null. A null imgUrl throws NullPointerException.
        String[] split = imgUrl.split("/");
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    private static boolean isNotEmpty(String url) {
        return !TextUtils.isEmpty(url);
    }
}
