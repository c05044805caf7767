package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the kit's a progress circle (a view the kit's layouts name): a plain View. */
public class CircleProgressView extends View {
    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
