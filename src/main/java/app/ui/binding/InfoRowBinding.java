/*
 * Binds an already inflated info row, whose root must be a LinearLayout, to four typed child
 * fields. There is no inflate method, so callers inflate the layout themselves and pass its root
 * to bind. bind looks up the children in a fixed order and throws when one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class InfoRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The fields carry section names but are bound from info_title, info_subtitle, info_image and
     * info_value, in that order.
     */
    public final TextView sectionTitle;
    public final TextView sectionSubtitle;
    public final ImageView sectionImage;
    public final TextView sectionValue;

    private InfoRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2,
            ImageView imageView, TextView textView3) {
        this.rootView = linearLayout;
        this.sectionTitle = textView;
        this.sectionSubtitle = textView2;
        this.sectionImage = imageView;
        this.sectionValue = textView3;
    }

    /**
     * The root is cast only after all four lookups succeed. A root of another type raises
     * ClassCastException instead of the missing-view error.
     */
    public static InfoRowBinding bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.info_title;
        TextView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.info_subtitle;
            TextView view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.info_image;
                ImageView view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.info_value;
                    TextView view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        return new InfoRowBinding((LinearLayout) view, view2, view3, view4, view5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
