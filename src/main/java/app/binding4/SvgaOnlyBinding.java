/*
 * Wraps a RelativeLayout root and its single SVGA animation view, found under R.id.svgaPlayerView.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaOnlyBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * With only one view to check, bind throws directly instead of using the do/while (false)
     * block, and the message can only name R.id.svgaPlayerView. The root is cast to RelativeLayout
     * only after that view is found.
     */
    public static SvgaOnlyBinding bind(@NonNull View rootView) {
        int viewId;

        viewId = R.id.svgaPlayerView;
        SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (svgaView == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

          return new SvgaOnlyBinding((RelativeLayout) rootView, svgaView);
        }

    private SvgaOnlyBinding(@NonNull RelativeLayout rootView, SVGAImageView svgaView) {
      this.rootLayout = rootView;
      this.svgaView = svgaView;
    }

    public final SVGAImageView svgaView;

    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }

}
