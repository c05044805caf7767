/*
 * Draws colored dots over a standard SeekBar at positions given in progress units. Each onMeasure
 * calls computeLayout, which caches the padding, the measured height and the pixels per progress
 * unit. onDraw draws the normal bar first and then the dots using those cached values. drawTicks
 * draws nothing while ticks is null or empty.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.MelnoVel.app.R;

import java.util.List;

public class TickSeekBar extends AppCompatSeekBar {

    private boolean showTicks;

    private float tickSpacing;

    private Paint paint;

    private float startX;

    private float endX;

    private float tickTop;

    private int tickHeight;

    private int leftPadding;

    private int maxProgress;

    private List<Tick> ticks;

    private int tickWidth;

    private int measuredHeight;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeLayout();
    }

    private void drawTicks(Canvas canvas) {
        if (ticks == null || ticks.size() == 0) {
            return;
        }
        for (int i = 0; i < ticks.size(); i++) {
            // Position is in progress units, so it is scaled by pixels per unit. For example, 400
            // px over a max of 100 gives 4 px per unit, which puts position 25 at 100 px past the
            // left padding.
            float x = leftPadding + tickSpacing * ticks.get(i).getPosition();
            // With zero top padding, a height of 48 and a tick width of 16, y is 0 + 24 - 8 = 16,
            // and the circle is drawn at y + 8 = 24, the vertical middle.
            float y = tickTop + measuredHeight / 2.0F - tickWidth / 2.0F;
            // Each Tick holds a color resource ID, which is resolved to a color on every draw.
            paint.setColor(getResources().getColor(ticks.get(i).getColor()));
            // Integer halves give a radius of 8 for 16x16 ticks; the center sits half a tick width
            // left of x, so the dot spans x - 16 to x.
            canvas.drawCircle(x - tickWidth / 2, y + tickHeight / 2, Math.min(tickWidth / 2, tickHeight / 2), paint);
        }
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        // With no attributes the tick size stays 0, so every dot is drawn with radius 0.
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar);

        // The tick size and visibility are fixed here, and no value is read from the styled array
        // before it is recycled.
        tickWidth = 16;
        tickHeight = 16;
        showTicks = true;

        attributes.recycle();
    }

    private void computeLayout() {
        int width = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        leftPadding = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        int availableWidth = width - leftPadding - paddingRight;
        maxProgress = getMax();
        // This is pixels per progress unit; a max of 0 makes this float division give Infinity or
        // NaN.
        tickSpacing = (float) availableWidth / maxProgress;
        tickTop = paddingTop;
        startX = getPaddingLeft();
        endX = getMeasuredWidth() - getPaddingRight();

    }

    private void initPaint() {
        // One Paint is created and reused for every dot, with only its color changed per tick.
        if (paint == null) {
            paint = new Paint();
        }
        paint.setAntiAlias(true);
    }

    public static class Tick {

        //刻度的位置，0～Max（例如：0~100和0~500），而不是像素，此值决定了刻度的显示位置。
        private float position;

        //刻度的颜色资源ID
        private int color;

        public int getColor() {
            return color;
        }

        public float getPosition() {
            return position;
        }
    }
}
