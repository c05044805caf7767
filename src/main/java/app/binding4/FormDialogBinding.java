/*
 * Binds a ConstraintLayout holding text views, an editable ShapeEditText and a ShapeLinearLayout,
 * giving each a typed field. inflate and inflateWithParent create the view from R.layout.y and
 * both hand it to bind. bind walks the ids v0, V0, k1, p1, m6, X6, sa, Oa in that order and
 * returns only when every one is present.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ConstraintLayout root with eight required children. R.id.X6 and R.id.sa are also looked up
 * by InputFormBinding as other view types; each lookup searches only the view passed in.
 */
public final class FormDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * From R.id.v0, the first lookup in bind; shapeTextView2 comes from R.id.p1.
     */
    public final ShapeTextView shapeTextView;

    public final TextView textView;

    /**
     * From R.id.k1; the only editable child of this binding.
     */
    public final ShapeEditText shapeEditText;

    public final ShapeTextView shapeTextView2;

    public final TextView textView2;

    /**
     * From R.id.X6, which must be a ShapeLinearLayout in this layout or the cast throws
     * ClassCastException.
     */
    public final ShapeLinearLayout shapeLinearLayout;

    public final TextView textView3;

    public final TextView textView4;

    private FormDialogBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, TextView textView, ShapeEditText shapeEditText, ShapeTextView shapeTextView2, TextView textView2, ShapeLinearLayout shapeLinearLayout, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.shapeTextView = shapeTextView;
        this.textView = textView;
        this.shapeEditText = shapeEditText;
        this.shapeTextView2 = shapeTextView2;
        this.textView2 = textView2;
        this.shapeLinearLayout = shapeLinearLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static FormDialogBinding bind(View view) {
        // Each step stores the id before searching, so the throw after the chain names the lookup
        // that returned null. For example, with v0 and V0 present but k1 absent, the message ends
        // in the resource name of R.id.k1.
        int id = R.id.v0;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        if (shapeTextView != null) {
            id = R.id.V0;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.k1;
                ShapeEditText shapeEditText = (ShapeEditText) ViewBindings.findChildViewById(view, id);
                if (shapeEditText != null) {
                    id = R.id.p1;
                    ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                    if (shapeTextView2 != null) {
                        id = R.id.m6;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.X6;
                            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (shapeLinearLayout != null) {
                                id = R.id.sa;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.Oa;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // All eight children are non-null when the constructor
                                        // runs, so every public field is set; the root cast can
                                        // still throw ClassCastException.
                                        return new FormDialogBinding((ConstraintLayout) view, shapeTextView, textView, shapeEditText, shapeTextView2, textView2, shapeLinearLayout, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the stored id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormDialogBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static FormDialogBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the parent shape the layout params
        // without adding the view. addView below does the attaching and needs viewGroup non-null.
        View inflate = layoutInflater.inflate(R.layout.y, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
