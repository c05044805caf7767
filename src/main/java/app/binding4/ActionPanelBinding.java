/*
 * Wraps a ConstraintLayout holding a ShapeButton, a TextView and a LinearLayout so callers reach
 * them as typed fields. inflate and inflateWithParent create the view from R.layout.z and both end
 * in bind, or a caller can pass an existing view straight to bind. bind stops at the first child
 * it cannot find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeButton;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeButton shapeButton;

    public final TextView textView;

    public final LinearLayout linearLayout;

    private ActionPanelBinding(ConstraintLayout constraintLayout, ShapeButton shapeButton, TextView textView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.shapeButton = shapeButton;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    public static ActionPanelBinding bind(View view) {
        // id is reassigned before each lookup, so a missing child is named exactly in the
        // exception below. Lookups run f0, qd, Nd, and a missing f0 ends the chain at once.
        int id = R.id.f0;
        ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, id);
        if (shapeButton != null) {
            id = R.id.qd;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.Nd;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // The root cast runs only after all three children are found; a root that is
                    // not a ConstraintLayout throws ClassCastException here.
                    return new ActionPanelBinding((ConstraintLayout) view, shapeButton, textView, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActionPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActionPanelBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the new view itself is returned while viewGroup still supplies
        // its layout params; addView attaches it and needs a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.z, viewGroup, false);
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
