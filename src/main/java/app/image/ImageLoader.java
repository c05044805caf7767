/*
 * Loads a URL into an ImageView with Glide, drawing it as a circle with a border.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melnovel.common.view.CircleBorderTransform;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {

    /**
     * dimensionSize is passed as the drawable resource id for both the placeholder and the error
     * image. The second options set adds the circular border transform and caches only the fetched
     * source data on disk.
     */
    public static void loadImage(Context context, ImageView target, String url, float borderWidth, int borderColor, int dimensionSize) {
        RequestOptions options = new RequestOptions()
                .placeholder(dimensionSize)
                .error(dimensionSize)
                .dontAnimate();
        RequestOptions transform = RequestOptions.bitmapTransform(new CircleBorderTransform(borderWidth, borderColor))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(transform)
                .into(target);
    }

}
