/*
 * Copies one bundled asset into the app's cache directory under the same relative name and returns
 * the new file. It returns null when the asset manager is missing or any read or write fails. For
 * example, asset "fonts/a.ttf" becomes cache/fonts/a.ttf.
 */
package com.melnovel.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetFileCopier {
    public static File copyAssetToCache(Context context, String assetFileName) {
        AssetManager assetManager = context.getAssets();
        if (assetManager == null) {
            return null;
        }
        File destFile = new File(context.getCacheDir(), assetFileName);
        if (destFile.exists() && destFile.isFile()) {
            // An old copy is deleted first so a fresh one is written.
            destFile.delete();
        }
        // Creates the subfolders for names that contain a path, such as fonts/.
        destFile.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            try {
                out = new FileOutputStream(destFile);
                in = assetManager.open(assetFileName);
                copyStream(in, out);
                out.flush();
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
            return destFile;
        } catch (IOException e) {
            return null;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies 1024 bytes per read until the end of the stream.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
