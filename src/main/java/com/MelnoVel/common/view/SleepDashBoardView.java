/*
 * Draws a 270-degree gauge ring that is open at the bottom, a gradient progress arc over it, and a
 * dot at the arc's end. progress runs from 0 to 100, and drawBackground and drawIndicator both
 * turn it into a sweep angle measured clockwise from 135 degrees. onSizeChanged must run first to
 * set width, height and the gradient shader on progressPaint. setSleepProgress animates progress
 * from 0 through the public setProgress setter, and each step redraws the view.
 */
package com.melnovel.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import v4.ProgressInterpolator;

public class SleepDashBoardView extends View {

    private float width = 0;
    private float height = 0;
    private float progress = 0;
    /**
     * Field initialisers run before the constructor body, so these pixel sizes exist when the
     * paints are set up.
     */
    private final int strokeWidth = dp(4);
    private final int shadowWidth = dp(1);
    private final Paint progressPaint, backgroundPaint, shadowPaint;
    /**
     * Passed to SweepGradient with null positions, so these stops are spread evenly around the
     * full circle.
     */
    private final int[] gradientColors = {
            Color.parseColor("#FF8D69"),
            Color.parseColor("#FF8D69"),
            Color.parseColor("#FF8D69"),
            Color.parseColor("#FF8D69"),
            Color.parseColor("#FFB135"),
            Color.parseColor("#FFB135"),
            Color.parseColor("#FFC01F"),
            Color.parseColor("#FFC01F")
    };

    public SleepDashBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#492A72"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);


        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#00131F56"));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(shadowWidth);


        Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.parseColor("#00131F56"));
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, dp(1) = (int)(1.5 + 0.5) = 2 and dp(4) =
     * (int)(6 + 0.5) = 6.
     */
    public int dp(float value) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    private void drawBackground(Canvas canvas) {
        // Maps progress 0–100 onto 0–270 degrees: 50 gives 135 degrees, which runs from the
        // bottom-left start at 135 to the top at 270.
        float sweepAngle = progress * 270f / 100;
        // Insets the arc by the stroke width plus the shadow width, so the round-capped stroke
        // stays inside the view bounds.
        float padding = strokeWidth + shadowWidth;

        canvas.drawArc(padding, padding, width - padding, height - padding, 135, 270, false, backgroundPaint);
        canvas.drawArc(padding, padding, width - padding, height - padding, 135, sweepAngle, false, progressPaint);
    }

    private void drawIndicator(Canvas canvas) {
        Path path = new Path();
        float sweepAngle = progress * 270f / 100;
        float padding = strokeWidth + shadowWidth;
        path.addArc(padding, padding, width - padding, height - padding, 135, sweepAngle);

        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] ps = {0, 0};
        // A point one unit short of the arc's full length gives the centre of the end dot; ps
        // receives its x and y.
        pathMeasure.getPosTan(pathMeasure.getLength() - 1, ps, null);

        shadowPaint.setColor(Color.parseColor("#00131F56"));
        shadowPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(ps[0], ps[1], strokeWidth - shadowWidth, shadowPaint);

        shadowPaint.setColor(Color.parseColor("#00131F56"));
        shadowPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(ps[0], ps[1], strokeWidth - shadowWidth, shadowPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.width = getWidth();
        this.height = getHeight();
        // Integer halving of the size: a view 301 px wide centres the gradient at x 150.
        float x = getWidth() >> 1;
        float y = getHeight() >> 1;
        SweepGradient shader = new SweepGradient(x, y, gradientColors, null);
        Matrix gradientMatrix = new Matrix();
        // SweepGradient starts at 0 degrees (3 o'clock); rotating 90 degrees about the centre
        // moves its start to the bottom, inside the 45–135 degree gap the ring leaves open, so the
        // colour seam never lands on the arc.
        gradientMatrix.setRotate(90, x, y);
        shader.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(shader);

    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSleepProgress(float progressTo) {
        // ObjectAnimator finds setProgress(float) by the name "progress", so renaming that setter
        // breaks the animation; each run restarts from 0 and lasts 2000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress",0, progressTo);
        animator.setDuration(2000);
        animator.setInterpolator(new ProgressInterpolator());
        animator.start();
    }
}
