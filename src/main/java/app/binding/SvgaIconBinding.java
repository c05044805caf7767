/*
 * Binds a view whose root is a RelativeLayout to an ImageView and an SVGAImageView, found by
 * R.id.imageIcon and R.id.iconSvgaEffect. bind throws with the resource name of the first one
 * missing; getRoot returns the bound view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class SvgaIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageIcon;

    /**
     * Filled from R.id.iconSvgaEffect, while HomeTabBinding.svgaEffect uses R.id.homeSvgaEffect.
     */
    @NonNull
    public final SVGAImageView svgaEffect;

    private SvgaIconBinding(@NonNull RelativeLayout root,
                            @NonNull ImageView imageIcon,
                            @NonNull SVGAImageView svgaEffect) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.svgaEffect = svgaEffect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SvgaIconBinding bind(@NonNull View view) {
        int id;
        id = R.id.imageIcon;
        ImageView imageIcon = ViewBindings.findChildViewById(view, id);
        if (imageIcon != null) {
            id = R.id.iconSvgaEffect;
            SVGAImageView svgaEffect = ViewBindings.findChildViewById(view, id);
            if (svgaEffect != null) {
                // The cast to RelativeLayout runs only after both children are found; another root
                // class throws ClassCastException here.
                return new SvgaIconBinding((RelativeLayout) view, imageIcon, svgaEffect);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
