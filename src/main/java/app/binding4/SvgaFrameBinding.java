/*
 * Binds a FrameLayout that holds an SVGAImageView and an ImageView, either by inflating the
 * svgaFrame layout or through bind on an existing view. bind checks both children, throws on the
 * first absent one, and then constructs the binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaFrameBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView imageView;

  public final SVGAImageView svgaImageView;

  private SvgaFrameBinding(FrameLayout root, ImageView imageView,
      SVGAImageView svgaImageView) {
    this.root = root;
    this.imageView = imageView;
    this.svgaImageView = svgaImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Callers must pass all three arguments. A null parent is allowed only when attachToParent is
   * false, since addView would otherwise throw NullPointerException.
   */
  public static SvgaFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.svgaFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SvgaFrameBinding bind(View rootView) {
    int id;
    missingId: {
      // The SVGA view is looked up before the ImageView, the reverse of the constructor's argument
      // order, so when both are absent the error names svgaImage.
      id = R.id.svgaImage;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.svgaFrameImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new SvgaFrameBinding((FrameLayout) rootView, imageView, svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
