package io.rong.imkit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/** Stand-in for the kit's helpers: the resource URI of a drawable. */
public final class RongUtils {
    private RongUtils() {
    }

    public static Uri getUriFromDrawableRes(Context context, int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(id)
                + "/" + context.getResources().getResourceTypeName(id) + "/" + context.getResources().getResourceEntryName(id));
    }
}
