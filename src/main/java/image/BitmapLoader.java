/*
 * Loads an image into a square Bitmap of a requested size, from either a URL string or an integer
 * resource, using Glide and waiting for the result. Both methods return a decoded placeholder
 * drawable when the load throws. Because each call waits on the load, callers must run them away
 * from the thread that must stay responsive.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import com.MelnoVel.app.R;

import com.bumptech.glide.request.RequestOptions;

public class BitmapLoader {

    // Blocks until the bitmap is loaded; falls back to the default drawable on any failure.
    public static Bitmap loadFromUrl(final Context context, String url, int size) {
        // An empty or null URL returns null straight away, not the placeholder, so callers must
        // handle null separately from a failed load.
        if(TextUtils.isEmpty(url)) return null;
        Bitmap bitmap = null;
        RequestOptions options = new RequestOptions();
        try {
            // submit(size, size) asks Glide for a bitmap of size by size pixels, and get() waits
            // for it.
            bitmap = Glide.with(context).asBitmap().apply(options).load(url).submit(size, size).get();
        } catch (Exception e) {
            // The placeholder is decoded at its own resource size, so the returned bitmap can
            // differ in size from what was requested.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.errorPlaceholder);
        }
        return bitmap;
    }


    /**
     * Unlike loadFromUrl, there is no empty check, so a null resource goes straight to Glide. Any
     * exception it raises yields the placeholder.
     */
    public static Bitmap loadFromResource(final Context context, Integer resource, int size) {
        Bitmap bitmap = null;
        RequestOptions options = new RequestOptions();
        try {
            bitmap = Glide.with(context).asBitmap().apply(options).load(resource).submit(size, size).get();
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.errorPlaceholder);
        }
        return bitmap;
    }
}
