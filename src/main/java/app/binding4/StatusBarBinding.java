/*
 * Binds an already inflated LinearLayout holding text views, image views, an AppCompat image view,
 * an AppCompat text view and an SVGA image view, exposing each as a typed field. Only bind exists,
 * so inflation is the caller's job. bind runs nine nested lookups and either returns a fully
 * populated binding or throws for the first id it cannot find.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * LinearLayout root with nine required children. R.id.cd is a TextView here but an ImageView in
 * InputFormBinding; the type depends on the layout being bound.
 */
public final class StatusBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * From R.id.T; textView2 comes from R.id.X.
     */
    public final TextView textView;

    public final TextView textView2;

    /**
     * imageView and imageView2 come from R.id.B1 and R.id.C1.
     */
    public final ImageView imageView;

    public final ImageView imageView2;

    public final AppCompatImageView appCompatImageView;

    /**
     * From R.id.T9, the same id the SVGA overlay and splash bindings require in their own layouts.
     */
    public final SVGAImageView svgaImageView;

    /**
     * From R.id.vb; textView4 comes from R.id.cd.
     */
    public final TextView textView3;

    public final TextView textView4;

    /**
     * From R.id.dd, the last child checked.
     */
    public final AppCompatTextView appCompatTextView;

    private StatusBarBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, AppCompatImageView appCompatImageView, SVGAImageView SVGAImageView, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.appCompatImageView = appCompatImageView;
        this.svgaImageView = SVGAImageView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.appCompatTextView = appCompatTextView;
    }

    public static StatusBarBinding bind(View view) {
        // id tracks the current lookup, so the thrown message names where the chain stopped. For
        // instance, if T, X and B1 resolve but C1 does not, the message ends with the resource
        // name of R.id.C1, and M4 onward are never searched.
        int id = R.id.T;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.X;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.B1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.C1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.M4;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            id = R.id.T9;
                            SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                            if (SVGAImageView != null) {
                                id = R.id.vb;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.cd;
                                    // Cast to TextView here; a view of another type under cd in
                                    // this layout throws ClassCastException rather than the
                                    // missing-view exception.
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.dd;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView != null) {
                                            // The LinearLayout cast of the root happens only after
                                            // all nine children are found.
                                            return new StatusBarBinding((LinearLayout) view, textView, textView2, imageView, imageView2, appCompatImageView, SVGAImageView, textView3, textView4, appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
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
