/*
 * Binds a ConstraintLayout with fourteen required children: six image views, three relative
 * layouts, four text views and one ShapeTextView. inflate and inflateWithParent build it from
 * R.layout.a0 and call bind. bind checks the ids s, t, y0, z0, A0, D2, N2, U4, Z4, t5, K6, L6, xe,
 * ye in that order, each check nested inside the previous one. A single throw after the nest
 * reports the first id that came back null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * From R.id.s, the first child bind looks for; imageView2 comes from R.id.y0.
     */
    public final ImageView imageView;

    /**
     * From R.id.t; relativeLayout2 and relativeLayout3 come from R.id.z0 and R.id.ye.
     */
    public final RelativeLayout relativeLayout;

    public final ImageView imageView2;

    public final RelativeLayout relativeLayout2;

    public final TextView textView;

    /**
     * From R.id.D2, the only ShapeTextView among the children.
     */
    public final ShapeTextView shapeTextView;

    public final TextView textView2;

    /**
     * imageView3, imageView4 and imageView5 come from R.id.U4, R.id.Z4 and R.id.t5, in that order.
     */
    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    /**
     * From R.id.K6; textView4 comes from R.id.L6.
     */
    public final TextView textView3;

    public final TextView textView4;

    /**
     * From R.id.xe, checked second to last.
     */
    public final ImageView imageView6;

    public final RelativeLayout relativeLayout3;

    /**
     * Stores the views exactly as bind found them; the constructor is private, so bind is the only
     * way to build an instance.
     */
    private ProfileDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, RelativeLayout relativeLayout2, TextView textView, ShapeTextView shapeTextView, TextView textView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView3, TextView textView4, ImageView imageView6, RelativeLayout relativeLayout3) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.imageView2 = imageView2;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
        this.shapeTextView = shapeTextView;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView6 = imageView6;
        this.relativeLayout3 = relativeLayout3;
    }

    public static ProfileDetailBinding bind(View view) {
        // Each branch first stores its id and then searches, so when the chain breaks the id
        // variable still names the failed lookup. Example: if the first six children exist but
        // R.id.N2 does not, the N2 check fails, nothing after it runs, and the message carries the
        // resource name of R.id.N2.
        int id = R.id.s;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.t;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.y0;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.z0;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = R.id.A0;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.D2;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                            if (shapeTextView != null) {
                                id = R.id.N2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.U4;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView3 != null) {
                                        id = R.id.Z4;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView4 != null) {
                                            id = R.id.t5;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView5 != null) {
                                                id = R.id.K6;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.L6;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.xe;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageView6 != null) {
                                                            id = R.id.ye;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (relativeLayout3 != null) {
                                                                // Runs only when all fourteen lookups succeeded, so
                                                                // no public field is null; a root of another type
                                                                // throws ClassCastException at the cast.
                                                                return new ProfileDetailBinding((ConstraintLayout) view, imageView, relativeLayout, imageView2, relativeLayout2, textView, shapeTextView, textView2, imageView3, imageView4, imageView5, textView3, textView4, imageView6, relativeLayout3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves every failed branch; the message joins the fixed prefix with the
        // package:type/entry name of the stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProfileDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so no container layout params are applied to the root.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ProfileDetailBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; addView attaches
        // the view afterwards, and bind runs whether or not it was attached.
        View inflate = layoutInflater.inflate(R.layout.a0, viewGroup, false);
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
