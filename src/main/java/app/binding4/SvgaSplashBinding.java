/*
 * Holds an existing RelativeLayout and the SVGA image view found under it; callers pass a view
 * they inflated themselves, since only bind is offered.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a RelativeLayout whose only required child is the SVGA view under R.id.T9,
 * checked the same way as in SvgaOverlayBinding.
 */
public final class SvgaSplashBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final SVGAImageView svgaImageView;

    private SvgaSplashBinding(RelativeLayout relativeLayout, SVGAImageView SVGAImageView) {
        this.rootView = relativeLayout;
        this.svgaImageView = SVGAImageView;
    }

    public static SvgaSplashBinding bind(View view) {
        // With one lookup there is no running id; a null result leads straight to the throw below
        // naming T9.
        SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.T9);
        if (SVGAImageView != null) {
            // The RelativeLayout cast runs only after T9 is found, so a root of another type
            // surfaces as ClassCastException here.
            return new SvgaSplashBinding((RelativeLayout) view, SVGAImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.T9)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
