package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the kit's the letter index bar (a view the kit's layouts name): a plain View. */
public class SideBar extends View {
    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
