/*
 * Draws a row of dots, one per page of a ViewPager, with a selected dot that slides between them
 * as the pager scrolls. setupWithViewPager reads the page count and registers pageListener, whose
 * callbacks store the current position and offset and invalidate the view; onDraw then places the
 * selected dot from those two values. Dot size, spacing and drawables come from the chained
 * setters, and one of the drawable setters must be called before the view draws.
 */
package com.melnovel.common.utils.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 指示器
 * 带有移动指示器
 */
public class PageIndicatorView extends View {

    private int currentPosition;
    private int pageCount;
    private int dotWidth;
    private int dotHeight;
    private int dotSpacing;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private float positionOffset = 0f;
    /**
     * Total width of the dot row, computed in onMeasure and used by onDraw to center the row.
     */
    int indicatorWidth = 0;
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            PageIndicatorView.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            positionOffset = 0.0f;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public PageIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    Drawable createDot(int color) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        Paint paint = dot.getPaint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        return dot;
    }

    public PageIndicatorView setDotColors(int normalColor, int selectedColor) {
        this.normalDrawable = createDot(normalColor);
        this.selectedDrawable = createDot(selectedColor);
        return this;
    }

    public PageIndicatorView setDotDrawables(Drawable normal, Drawable selected) {
        this.normalDrawable = normal;
        this.selectedDrawable = selected;
        return this;
    }

    public PageIndicatorView setDotSpacing(int spacing) {
        this.dotSpacing = spacing;
        return this;
    }

    public PageIndicatorView setDotSize(int width, int height) {
        this.dotWidth = width;
        this.dotHeight = height;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, 31);
        int spacing = dotWidth + dotSpacing;
        // Centers the row horizontally and the dots vertically within the view.
        int left = (getWidth() - indicatorWidth) / 2;
        int top = (getHeight() - dotHeight) / 2;
        normalDrawable.setBounds(0, 0, dotWidth, dotHeight);
        selectedDrawable.setBounds(0, 0, dotWidth, dotHeight);
        for (int i = 0; i < pageCount; i++) {
            canvas.save();
            canvas.translate(i * spacing + left, top);
            normalDrawable.draw(canvas);
            canvas.restore();
        }
        canvas.save();
        // The selected dot moves in proportion to the offset: with dotWidth 10 and dotSpacing 6,
        // position 1 at offset 0.5 puts it at left + 1.5 * 16 = left + 24, halfway between the
        // second and third dots.
        canvas.translate(left + (currentPosition + positionOffset) * spacing, top);
        selectedDrawable.draw(canvas);
        canvas.restore();
        canvas.restoreToCount(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageCount > 1) {
            // With 3 pages, dotWidth 10 and dotSpacing 6 this gives 16 * 3 - 6 = 42, with no gap
            // after the last dot.
            indicatorWidth = (dotWidth + dotSpacing) * pageCount - dotSpacing;
        } else if (pageCount == 1) {
            indicatorWidth = dotWidth;
        } else {
            indicatorWidth = 0;
        }
        // The view takes the width of the dot row and the height of one dot, whatever the parent's
        // specs ask for.
        setMeasuredDimension(indicatorWidth, dotHeight);
    }

    public void setPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    public void setupWithViewPager(ViewPager pager) {
        // The count is read only here and needs the pager to have an adapter already, so a change
        // in page count is shown only after this is called again.
        pageCount = pager.getAdapter().getCount();
        // Removing first keeps repeated setup calls from registering the listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The page count determines the measured width, so a new layout pass is requested.
        requestLayout();
    }
}
