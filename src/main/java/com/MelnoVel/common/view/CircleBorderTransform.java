/*
 * Center-crops a bitmap to a square, paints it as a filled circle, then strokes a ring of the
 * given color over the circle's edge, for use as a Glide transformation. transform passes straight
 * to circleCrop and ignores the requested output size, so the result is always diameter by
 * diameter, where diameter is the shorter source side. equals, hashCode and the disk cache key all
 * derive from the border width and color, so instances with equal values are treated as the same
 * transformation.
 */
package com.melnovel.common.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleBorderTransform extends BitmapTransformation {

    private final String transformKey = getClass().getName();
    private final float borderWidth;
    private final Paint borderPaint;

    public CircleBorderTransform(float borderWidth, int color) {

        this.borderWidth = borderWidth;
        this.borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        int diameter = Math.min(source.getWidth(), source.getHeight());

        // The square is taken from the middle: a 300x200 source gives diameter 200, an x offset of
        // (300 - 200) / 2 = 50 and a y offset of 0.
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - diameter) / 2, (source.getHeight() - diameter) / 2, diameter, diameter);
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // Both the shader bitmap and the canvas are diameter wide, so the shader maps pixel for
        // pixel and only the corners outside the circle stay unpainted.
        paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float center = diameter / 2f;
        canvas.drawCircle(center, center, center, paint);

        // A stroke is centered on its path, so shrinking the radius by half the border width keeps
        // the whole ring inside the bitmap; diameter 200 with border 8 gives radius 96, and the
        // ring spans radii 92 to 100.
        canvas.drawCircle(center, center, center - borderWidth / 2f, borderPaint);

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CircleBorderTransform) {
            CircleBorderTransform other = (CircleBorderTransform) o;
            return Float.compare(borderWidth, other.borderWidth) == 0
                    && borderPaint.getColor() == other.borderPaint.getColor();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * transformKey.hashCode() + Float.floatToIntBits(borderWidth)) + borderPaint.getColor();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key uses the same fields as equals, so results cached for a different width or color
        // are not reused.
        messageDigest.update((transformKey + ";" + borderWidth + ";" + borderPaint.getColor()).getBytes(Key.CHARSET));
    }
}
