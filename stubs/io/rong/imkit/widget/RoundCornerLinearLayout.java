package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the kit's a rounded linear layout (a view the kit's layouts name): a plain LinearLayout. */
public class RoundCornerLinearLayout extends LinearLayout {
    public RoundCornerLinearLayout(Context context) {
        super(context);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
