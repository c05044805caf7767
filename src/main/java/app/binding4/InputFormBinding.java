/*
 * Binds a ConstraintLayout with two image views, a ShapeLinearLayout, a ShapeRelativeLayout, an
 * EditText and two text views. inflate or inflateWithParent create it from R.layout.b0 and pass it
 * to bind. bind looks up z, Y, X6, Y6, sa, ac, cd in that order and throws for the first one
 * absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ShapeLinearLayout shapeLinearLayout;

    /**
     * From R.id.X6, which must be a ShapeRelativeLayout in this layout or the cast in bind throws
     * ClassCastException.
     */
    public final ShapeRelativeLayout shapeRelativeLayout;

    /**
     * From R.id.Y6; the only EditText here.
     */
    public final EditText editText;

    public final TextView textView;

    public final TextView textView2;

    /**
     * From R.id.cd, bound as an ImageView in this layout.
     */
    public final ImageView imageView2;

    private InputFormBinding(ConstraintLayout constraintLayout, ImageView imageView, ShapeLinearLayout shapeLinearLayout, ShapeRelativeLayout shapeRelativeLayout, EditText editText, TextView textView, TextView textView2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.shapeRelativeLayout = shapeRelativeLayout;
        this.editText = editText;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
    }

    public static InputFormBinding bind(View view) {
        // The running id always holds the lookup in progress, so the single throw at the end
        // reports whichever of the seven ids came back null first.
        int id = R.id.z;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.Y;
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
            if (shapeLinearLayout != null) {
                id = R.id.X6;
                ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) ViewBindings.findChildViewById(view, id);
                if (shapeRelativeLayout != null) {
                    id = R.id.Y6;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.sa;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.ac;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.cd;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    // Reached only with all seven children found; the root is cast
                                    // to ConstraintLayout only at this point.
                                    return new InputFormBinding((ConstraintLayout) view, imageView, shapeLinearLayout, shapeRelativeLayout, editText, textView, textView2, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static InputFormBinding inflate(LayoutInflater layoutInflater) {
        // Same as inflateWithParent with no parent and no attach.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static InputFormBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, then added by hand only when attachToParent is true, and bound in
        // both cases; with attachToParent true, a null viewGroup makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.b0, viewGroup, false);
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
