/*
 * Draws a rounded horizontal progress bar from three fills: a fixed-colour outer shape, a track in
 * bgColor inset by borderWidth, and a gradient bar whose length is progress/max of the width.
 * onMeasure stores width and height in fields that onDraw reads. The colour and progress setters
 * trigger a redraw.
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

public class BoxLotteryProgressBar extends View {

    private Paint paint;
    private RectF rect;

    /**
     * With no positions given, LinearGradient needs at least two colours; arrays passed to
     * setGradientColors must meet the same rule.
     */
    private int[] gradientColors = new int[]{Color.parseColor("#FFF09C"), Color.parseColor("#FF9CBE")};
    private float max = 100;
    private String bgColor = "#450E7D";
    private float borderWidth = 1;
    private float progressStroke = 0;

    private int width;
    private int height;

    private float progress;

    public BoxLotteryProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxLotteryProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        rect = new RectF();

        // The field is still 0 when the constructor calls init, so the stroke comes from the
        // progressStroke dimension until setProgressStroke replaces it.
        if (progressStroke == 0) {
            progressStroke = getResources().getDimension(R.dimen.progressStroke);
        }
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height turns each end into a semicircle.
        int r = height / 2;
        rect.set(0, 0, width, height);

        paint.setColor(Color.parseColor("#591D8E"));
        canvas.drawRoundRect(rect, r, r, paint);

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // value from setBgColor fails here at draw time.
        paint.setColor(Color.parseColor(bgColor));
        rect.set(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        canvas.drawRoundRect(rect, r, r, paint);

        if (progress == 0) {
            return;
        }
        // Example: width 200 and progress 50 of 100 give a ratio of 0.5 and a bar from x 3 to 97,
        // inset vertically by progressStroke.
        float ratio = progress / max;
        rect.set(3, progressStroke, width * ratio - 3, height - progressStroke);
        LinearGradient shader = new LinearGradient(progressStroke, progressStroke, (width - progressStroke) * ratio, height - progressStroke, gradientColors, null, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, r, r, paint);
        // A shader overrides the paint colour, so it is cleared before the next frame's plain
        // fills.
        paint.setShader(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width gives 0; height follows the spec only for EXACTLY, otherwise it is
        // the progressHeight dimension.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 0;
        }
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
     * This neither redraws nor re-clamps the stored progress, so set max before calling
     * setProgress.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress > max ? max : progress;
        invalidate();
    }

    public void setProgressStroke(float progressStroke) {
        this.progressStroke = progressStroke;
    }
}
