package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the kit's a file upload progress bar (a view the kit's layouts name): a plain View. */
public class FileRectangleProgress extends View {
    public FileRectangleProgress(Context context) {
        super(context);
    }

    public FileRectangleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
