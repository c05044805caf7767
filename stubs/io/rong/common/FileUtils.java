package io.rong.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/** Stand-in for the IM file helpers: whether a file or content URI names an existing file. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) return false;
        if ("content".equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        String path = uri.getPath();
        return path != null && new File(path).exists();
    }
}
