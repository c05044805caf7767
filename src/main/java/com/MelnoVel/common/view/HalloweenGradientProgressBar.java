/*
 * Draws only a rounded gradient bar whose length is progress/max of the view width, with nothing
 * behind it, so the view shows nothing while progress is 0. onMeasure sets the width and height
 * fields that onDraw reads, and the setters trigger a redraw.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.MelnoVel.app.R;

public class HalloweenGradientProgressBar extends View {

    private Paint paint;
    private RectF rect;

    private int[] gradientColors = new int[]{Color.parseColor("#FB6459"), Color.parseColor("#B22929")};
    private float max = 100;
    private String bgColor = "#429CB9";
    private float borderWidth;
    private float progressStroke;

    private int width;
    private int height;

    private float progress;

    public HalloweenGradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalloweenGradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        rect = new RectF();

        // progressStroke only places the gradient's start and end points; the bar's rectangle uses
        // borderWidth, which stays 0, so the bar fills the full height.
        progressStroke = getResources().getDimension(R.dimen.progressStroke);
    }

    public float getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress == 0) {
            return;
        }

        int r = height / 2;
        // Example: width 240 and progress 25 of 100 give a ratio of 0.25 and a bar from x 0 to 60
        // at full height.
        float ratio = progress / max;
        rect.set(0, borderWidth, width * ratio, height - borderWidth);
        LinearGradient shader = new LinearGradient(progressStroke, progressStroke, (width - progressStroke) * ratio, height - progressStroke, gradientColors, null, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, r, r, paint);
        // The shader overrides the paint colour, so it is cleared once the bar is drawn.
        paint.setShader(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 0;
        }
        // UNSPECIFIED width gives 0; height uses the spec only when EXACTLY, otherwise the
        // progressHeight dimension.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = (int) getResources().getDimension(R.dimen.progressHeight);
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    public void setBgColor(String color) {
        bgColor = color;
        invalidate();
    }

    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        invalidate();
    }

    /**
     * No redraw or re-clamp happens here, so set max before setProgress.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress > max ? max : progress;
        invalidate();
    }
}
