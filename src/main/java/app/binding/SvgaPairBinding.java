/*
 * Binds two SVGAImageView children, R.id.iv_left and then R.id.iv_right, of a
 * ConstraintLayout-rooted view. bind throws an exception naming the first missing ID; otherwise it
 * returns a holder whose getRoot is the root that was passed in.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final SVGAImageView animationFirst;

    public final SVGAImageView animationSecond;

    private SvgaPairBinding(ConstraintLayout root, SVGAImageView animationFirst, SVGAImageView animationSecond) {
        this.root = root;
        this.animationFirst = animationFirst;
        this.animationSecond = animationSecond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * If R.id.iv_left is absent, R.id.iv_right is never searched and the message names iv_left.
     * The root is cast to ConstraintLayout only after both views are found.
     */
    public static SvgaPairBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_left;
            SVGAImageView animationFirst = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (animationFirst != null) {
                id = R.id.iv_right;
                SVGAImageView animationSecond = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                if (animationSecond != null) {
                    return new SvgaPairBinding((ConstraintLayout) rootView, animationFirst, animationSecond);
                }
            }
            // id still holds whichever of the two lookups returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
