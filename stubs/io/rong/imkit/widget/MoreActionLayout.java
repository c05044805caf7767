package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the kit's the more-actions row (a view the kit's layouts name): a plain LinearLayout. */
public class MoreActionLayout extends LinearLayout {
    public MoreActionLayout(Context context) {
        super(context);
    }

    public MoreActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
