/*
 * Binds the shape_card layout to typed fields: a ConstraintLayout root with a badge, title,
 * subtitle, tag, image and two shape-styled views. inflate and inflateWithParent inflate
 * R.layout.shape_card and hand its root to bind. bind performs seven lookups in field order and
 * builds the binding only when all of them succeed, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ShapeCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView shapeBadge;
    /**
     * Declared as ShapeLinearLayout, and shapePrimary as ShapeTextView, from the shape library. A
     * plain LinearLayout or TextView under these IDs makes bind throw ClassCastException at the
     * lookup.
     */
    public final ShapeLinearLayout shapeMainLayout;
    public final ShapeTextView shapePrimary;
    public final TextView shapeSubtitle;
    public final TextView shapeTag;
    public final TextView shapeTitle;
    public final ImageView shapeVisual;

    private ShapeCardBinding(ConstraintLayout constraintLayout, TextView textView,
            ShapeLinearLayout shapeLinearLayout, ShapeTextView shapeTextView,
            TextView textView2, TextView textView3, TextView textView4, ImageView imageView) {
        this.rootView = constraintLayout;
        this.shapeBadge = textView;
        this.shapeMainLayout = shapeLinearLayout;
        this.shapePrimary = shapeTextView;
        this.shapeSubtitle = textView2;
        this.shapeTag = textView3;
        this.shapeTitle = textView4;
        this.shapeVisual = imageView;
    }

    /**
     * Each failed lookup leaves id at that view's ID. Example: with shape_badge, shape_main_layout
     * and shape_primary present but shape_subtitle absent, the message ends with shape_subtitle's
     * resource name, and shape_tag through shape_visual are never searched. The root cast waits
     * until all seven lookups are done.
     */
    public static ShapeCardBinding bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.shape_badge;
        TextView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.shape_main_layout;
            ShapeLinearLayout view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.shape_primary;
                ShapeTextView view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.shape_subtitle;
                    TextView view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.shape_tag;
                        TextView view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            id = R.id.shape_title;
                            TextView view7 = ViewBindings.findChildViewById(view, id);
                            if (view7 != null) {
                                id = R.id.shape_visual;
                                ImageView view8 = ViewBindings.findChildViewById(view, id);
                                if (view8 != null) {
                                    return new ShapeCardBinding((ConstraintLayout) view, view2, view3, view4, view5, view6, view7, view8);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ShapeCardBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent, so root-level layout_ attributes in shape_card's XML are dropped for
        // lack of a parent to build LayoutParams.
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false, so bind receives the card root and not the parent. z true needs a
     * non-null viewGroup because addView is called on it.
     */
    public static ShapeCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.shape_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
