// Stand-in for the shape-view library's TextColorBuilder (ShapeView API; no registry here serves it): a text
// view's text painted with a left-to-right colour gradient, applied by intoTextColor.
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorBuilder {
    private final TextView textView;
    private int[] gradientColors;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
    }

    public TextColorBuilder setTextGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    public void intoTextColor() {
        Shader shader = null;
        if (gradientColors != null) {
            float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
            shader = new LinearGradient(0, 0, Math.max(1, width), 0, gradientColors, null, Shader.TileMode.CLAMP);
        }
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }
}
