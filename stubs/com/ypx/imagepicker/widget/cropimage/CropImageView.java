// Stand-in for the image picker's CropImageView (com.ypx.imagepicker; no registry here serves it): shows the image
// filling a crop frame of the set ratio (inset by the crop margin, optionally round), dims the rest, and cuts the
// framed part out as a bitmap. Gestures are not rebuilt: the image stays centred in the frame, so the maximum
// scale, rotation and bounce settings have nothing to act on.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private int ratioX = 1, ratioY = 1;
    private int cropMargin;
    private boolean circle;
    private final RectF frame = new RectF();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropRatio(int x, int y) {
        ratioX = Math.max(1, x);
        ratioY = Math.max(1, y);
        resetLayout();
    }

    public void setCropMargin(int margin) {
        cropMargin = margin;
        resetLayout();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setMaxScale(float maxScale) {
    }

    public void setRotateEnable(boolean enable) {
    }

    public void setBounceEnable(boolean enable) {
    }

    /** Fits the frame in the view and scales the image to cover it, centred. */
    public void resetLayout() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float fw = w - 2f * cropMargin, fh = fw * ratioY / ratioX;
        if (fh > h - 2f * cropMargin) {
            fh = h - 2f * cropMargin;
            fw = fh * ratioX / ratioY;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float scale = Math.max(fw / d.getIntrinsicWidth(), fh / d.getIntrinsicHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2,
                    frame.centerY() - d.getIntrinsicHeight() * scale / 2);
            setImageMatrix(m);
        }
        invalidate();
    }

    /** Cutting is done at once, so no cut is ever under way. */
    public boolean isCropping() {
        return false;
    }

    public Bitmap getCroppedBitmap() {
        return crop(null);
    }

    public Bitmap croppedBitmapWithBackground(int backgroundColor) {
        return crop(backgroundColor);
    }

    private Bitmap crop(Integer background) {
        Drawable d = getDrawable();
        if (d == null || frame.isEmpty()) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (circle) {
            Path clip = new Path();
            clip.addOval(new RectF(0, 0, frame.width(), frame.height()), Path.Direction.CW);
            canvas.clipPath(clip);
        }
        if (background != null) {
            canvas.drawColor(background);
        }
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(getImageMatrix());
        d.draw(canvas);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        canvas.save();
        Path hole = new Path();
        if (circle) {
            hole.addOval(frame, Path.Direction.CW);
        } else {
            hole.addRect(frame, Path.Direction.CW);
        }
        canvas.clipOutPath(hole);
        canvas.drawColor(0x99000000);
        canvas.restore();
    }
}
