package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melnovel.common.view.CircleBorderTransform;

import j9.i_2;

import v8.j_2;

public class ImageLoader {

    /**
     * Loads url into target through Glide, drawn with a circular border of borderWidth in
     * borderColor.
     */
    public static void loadImage(Context context, ImageView target, String url, float borderWidth, int borderColor, int dimensionSize) {
        i_2 options = new i_2()
                .Z(dimensionSize)
                .n(dimensionSize)
                .e();
        i_2 transform = i_2.p0(new CircleBorderTransform(borderWidth, borderColor))
                .k(j_2.c);
        Glide.with(context)
                .load(url)
                .apply(transform)
                .into(target);
    }

}
