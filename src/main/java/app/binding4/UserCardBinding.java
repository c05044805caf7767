/*
 * Binds an already inflated ShapeConstraintLayout holding image views, text views, an SVGA image
 * view, a ShapeTextView, a LinearLayout and a CircleImageView. Only bind is offered. It checks B,
 * X1, f8, X8, T8, m9, za, Ia and Yd in order, and either returns every child as a non-null field
 * or throws naming the first missing id.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovel.common.utils.CircleImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCardBinding implements ViewBinding {
    private final ShapeConstraintLayout rootView;

    /**
     * From R.id.B; imageView2 comes from R.id.X8.
     */
    public final ImageView imageView;

    public final TextView textView;

    /**
     * From R.id.f8, the third lookup.
     */
    public final SVGAImageView svgaImageView;

    public final ImageView imageView2;

    /**
     * From R.id.T8; textView comes from R.id.X1 and textView3 from R.id.Ia.
     */
    public final TextView textView2;

    public final ShapeTextView shapeTextView;

    /**
     * From R.id.za, bound as a plain LinearLayout.
     */
    public final LinearLayout linearLayout;

    public final TextView textView3;

    /**
     * From R.id.Yd, the last of the nine lookups.
     */
    public final CircleImageView circleImageView;

    private UserCardBinding(ShapeConstraintLayout shapeConstraintLayout, ImageView imageView, TextView textView, SVGAImageView SVGAImageView, ImageView imageView2, TextView textView2, ShapeTextView shapeTextView, LinearLayout linearLayout, TextView textView3, CircleImageView circleImageView) {
        this.rootView = shapeConstraintLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.svgaImageView = SVGAImageView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.shapeTextView = shapeTextView;
        this.linearLayout = linearLayout;
        this.textView3 = textView3;
        this.circleImageView = circleImageView;
    }

    public static UserCardBinding bind(View view) {
        // id is updated before every search so the single throw at the end can report it. For
        // example, with B and X1 present and f8 missing, the SVGA check fails, the rest are
        // skipped, and the message names R.id.f8.
        int id = R.id.B;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.X1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.f8;
                SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                if (SVGAImageView != null) {
                    id = R.id.X8;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.T8;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.m9;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                            if (shapeTextView != null) {
                                id = R.id.za;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.Ia;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.Yd;
                                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                                        if (circleImageView != null) {
                                            // Reached only when all nine lookups returned views;
                                            // the root must be a ShapeConstraintLayout or this
                                            // cast throws ClassCastException.
                                            return new UserCardBinding((ShapeConstraintLayout) view, imageView, textView, SVGAImageView, imageView2, textView2, shapeTextView, linearLayout, textView3, circleImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored id to a package:type/entry string, which is appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
