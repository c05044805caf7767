/*
 * TextView that draws its text as an outline: a bold stroked pass in strokeColor, then a plain
 * fill pass in fillColor on top at the same baseline. Colours and width come from the
 * StrokeTextView styleable attributes when present, otherwise white, white and 4 px, and setColors
 * and setStrokeWidth trigger a redraw. onDraw does not call super, so the text is drawn as one
 * line starting at x 0 and centred vertically.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.MelnoVel.app.R;

public class StrokeTextView extends AppCompatTextView {

    /**
     * The view's own paint from getPaint; onDraw changes its colour, stroke width, style and bold
     * flag on every draw, so each pass sets all of them itself.
     */
    private final TextPaint textPaint;
    private int fillColor = Color.WHITE;
    private int strokeColor = Color.WHITE;
    private float strokeWidth = 4;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = getPaint();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if(attrs != null){
            Context context = getContext();
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            fillColor = ta.getColor(R.styleable.StrokeTextView_fillColor, fillColor);
            strokeColor = ta.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor);
            // getDimension returns pixels, converting any dp or sp unit given in the attribute.
            strokeWidth = ta.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth);
            ta.recycle();
        }
    }

    public void setColors(int fillColor, int strokeColor){
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Baseline that centres the ascent-to-descent box: for height 100, ascent -40 and descent
        // 10, textHeight is 50 and textY = 50 - 10 + 25 = 65.
        float textY = getHeight() / 2.0f - fontMetrics.descent + textHeight / 2;

        // 画边框
        textPaint.setColor(strokeColor);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Fake bold thickens the outline pass; it is turned off before the fill pass, so the fill
        // keeps normal weight inside the outline.
        textPaint.setFakeBoldText(true);
        canvas.drawText(text, 0, textY, textPaint);

        // 画原文字
        textPaint.setColor(fillColor);
        textPaint.setStrokeWidth(0);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setFakeBoldText(false);
        canvas.drawText(text, 0, textY, textPaint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
