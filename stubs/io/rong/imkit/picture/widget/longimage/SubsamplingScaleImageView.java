package io.rong.imkit.picture.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the kit's a long image view (a view the kit's layouts name): a plain View. */
public class SubsamplingScaleImageView extends View {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
