/*
 * Binds a title text view and an SVGA animation view under a RelativeLayout root. bind checks the
 * title first, so a layout missing both views reports R.id.svgaTitleText.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaTextBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * Uses its own ids, svgaTitleText and svgaAnimView, not R.id.svgaPlayerView as in
     * SvgaOnlyBinding or R.id.svgaView as in SvgaItemBinding2. Each of these bindings therefore
     * fits only a layout that declares its own ids.
     */
    public static SvgaTextBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.svgaTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) break;

        viewId = R.id.svgaAnimView;
        SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (svgaView == null) break;

        return new SvgaTextBinding((RelativeLayout) rootView, titleText, svgaView);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    private SvgaTextBinding(@NonNull RelativeLayout rootView, TextView titleText, SVGAImageView svgaView) {
      this.rootLayout = rootView;
      this.titleText = titleText;
      this.svgaView = svgaView;
    }

    public final TextView titleText;

    /**
     * Held as found; the binding does not load or start the animation.
     */
    public final SVGAImageView svgaView;

    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }

}
