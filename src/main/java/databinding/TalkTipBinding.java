/*
 * Wraps the talk tip layout: bind finds its animation view and close button among the root's
 * descendants and keeps them with the root. No inflate is offered, so the caller inflates the
 * layout and passes its root, which must be a RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class TalkTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final ImageView closeButton;

  private TalkTipBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView svgaView,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names svgaView.
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Built only when both lookups succeed, so neither field is ever null.
      return new TalkTipBinding((RelativeLayout) rootView, svgaView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
