/*
 * Draws a circular progress ring. A full-circle track in trackColor comes first, then two arcs in
 * progressColor that start at 12 o'clock and run clockwise, one for currentProgress and one for
 * targetProgress. setProgressNum sets both values and redraws at once. setProgress animates only
 * currentProgress over 870 ms and leaves targetProgress unchanged, so whichever arc is longer is
 * what shows. Stroke width and colours are read from XML attributes in the constructor before the
 * paints are built from them.
 */
package com.melnovel.common.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.raltedor.toolkit.log.LogUtils;

import com.MelnoVel.app.R;

public class ProgressBarView extends View {
    private int strokeWidth;
    private int trackColor;
    private int progressColor;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Progress value that maps to a full 360° sweep. It should be nonzero, since it is the divisor
     * of both sweeps.
     */
    private int maxNum = 100;
    /**
     * Drawn by drawTarget. Only setProgressNum changes it.
     */
    private float targetProgress;
    private ValueAnimator animator;
    /**
     * Drawn by drawProgress. It is set directly by setProgressNum and frame by frame by the
     * setProgress animator.
     */
    private float currentProgress;

    public interface OnProgressChangedListener {
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void drawBackground(Canvas canvas) {
        // Insetting by the full stroke width keeps the stroke, which is centred on the oval,
        // inside the view bounds with half a stroke to spare.
        int offset = strokeWidth;
        RectF rect = new RectF(offset, offset,
                getWidth() - offset, getHeight() - offset);
        canvas.drawArc(rect, 0, 360, false, backgroundPaint);
    }

    private void drawProgress(Canvas canvas) {
        int offset = strokeWidth;
        RectF rect = new RectF(offset, offset,
                getWidth() - offset, getHeight() - offset);
        float startAngle = -90;
        // Example: progress 25 of 100 gives 360*0.25 = 90°, a quarter ring ending at 3 o'clock.
        // Float division keeps the fractions of animated values.
        float sweepAngle = 360 * (currentProgress / maxNum);
        canvas.drawArc(rect, startAngle, sweepAngle, false, progressPaint);
    }

    private void drawTarget(Canvas canvas) {
        int offset = strokeWidth;
        RectF rect = new RectF(offset, offset,
                getWidth() - offset, getHeight() - offset);
        float startAngle = -90;
        float sweepAngle = 360 * (targetProgress / maxNum);
        canvas.drawArc(rect, startAngle, sweepAngle, false, progressPaint);
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(trackColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        /*设置线条端点的样式为半圆形*/
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @SuppressLint("ResourceAsColor")
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.progressBarView);
        // getDimension returns pixels. The fallback of 8 is also in pixels and is truncated to an
        // int.
        strokeWidth = (int) array.getDimension(R.styleable.progressBarView_progressBarViewStrokeWidth, 8);
        trackColor = array.getColor(R.styleable.progressBarView_progressBarViewTrackColor, Color.parseColor("#38ffffff"));
        progressColor = array.getColor(R.styleable.progressBarView_progressBarViewProgressColor, Color.parseColor("#FF5959"));
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The call order sets the layering: the track first, then both arcs on top of it.
        drawBackground(canvas);
        drawProgress(canvas);
        drawTarget(canvas);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setProgressNum(int progress) {
        /*非动画*/
        targetProgress = progress;
        currentProgress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Cancelling the previous animator stops its listener from writing currentProgress
        // alongside the new one.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress);

        animator.setDuration(870);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame copies the animated value into currentProgress and requests a redraw.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (float) animation.getAnimatedValue();
                LogUtils.i("TAG", "onAnimationUpdate: " + currentProgress);
                invalidate();
            }
        });
        animator.start();
    }
}
