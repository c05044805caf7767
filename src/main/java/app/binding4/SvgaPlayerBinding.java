/*
 * Wraps an existing view whose RelativeLayout root contains one SVGAImageView under the svgaImage
 * ID, the same ID SvgaFrameBinding looks up. bind throws NullPointerException naming that ID if
 * the view is absent, and ClassCastException if the root is not a RelativeLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaPlayerBinding implements ViewBinding {
  private final RelativeLayout root;

  public final SVGAImageView svgaImageView;

  private SvgaPlayerBinding(RelativeLayout root, SVGAImageView svgaImageView) {
    this.root = root;
    this.svgaImageView = svgaImageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static SvgaPlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.svgaImage;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      return new SvgaPlayerBinding((RelativeLayout) rootView, svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
