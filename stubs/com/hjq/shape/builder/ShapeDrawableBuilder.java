// Stand-in for the shape-view library's ShapeDrawableBuilder (ShapeView API; no registry here serves it): the
// background of a shape view, a rounded rectangle with a solid or gradient fill and a solid or gradient stroke,
// set from the view's XML attributes and from these calls, and put on the view by intoBackground.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private int[] solidGradientColors;
    private int solidGradientOrientation;
    private int strokeColor;
    private int[] strokeGradientColors;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Only the solid, solid-gradient, stroke, stroke-width and radius attributes are read, so
        // the library's other ShapeView attributes, such as the shape type, per-state colours and
        // shadow, leave no mark on the background in this stub.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor)) {
            solidGradientColors = new int[]{a.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0),
                    a.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0)};
        }
        solidGradientOrientation = a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        boolean any = a.getIndexCount() > 0;
        a.recycle();
        if (any) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        return setSolidGradientColors(new int[]{startColor, endColor});
    }

    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        solidGradientColors = colors;
        return this;
    }

    /** The gradient's angle in degrees, a multiple of 45: 0 runs left to right, 90 bottom to top. */
    public ShapeDrawableBuilder setSolidGradientOrientation(int orientation) {
        solidGradientOrientation = orientation;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        strokeGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int endColor) {
        strokeGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public void intoBackground() {
        GradientDrawable fill = shape(solidColor, solidGradientColors, radius);
        if (strokeWidth <= 0) {
            view.setBackground(fill);
        } else if (strokeGradientColors == null) {
            fill.setStroke(strokeWidth, strokeColor);
            view.setBackground(fill);
        } else {
            // A gradient ring: the gradient shape with the fill laid over it, inset by the stroke width.
            fill.setCornerRadius(Math.max(0, radius - strokeWidth));
            LayerDrawable layers = new LayerDrawable(new Drawable[]{shape(0, strokeGradientColors, radius), fill});
            layers.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            view.setBackground(layers);
        }
    }

    /**
     * Every shape here is a rectangle with rounded corners, where the library can also draw ovals,
     * lines and rings by shape type.
     */
    private GradientDrawable shape(int color, int[] gradient, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        if (gradient != null) {
            drawable.setColors(gradient);
            drawable.setOrientation(orientation(solidGradientOrientation));
        } else {
            drawable.setColor(color);
        }
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int degrees) {
        switch (((degrees % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
