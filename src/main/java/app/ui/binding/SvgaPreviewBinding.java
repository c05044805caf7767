/*
 * Binds the svgaPreview layout, a ConstraintLayout with three images, a name text and two SVGA
 * animation views, to six final fields. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each child by ID and throws on the first one absent, naming it by
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class SvgaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbImage;

  /**
   * animationView and effectView share a type, as do the three ImageViews, so swapping them at the
   * call in bind compiles but binds the wrong views.
   */
  private SvgaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animationView, @NonNull ImageView badgeImage,
      @NonNull ImageView coverImage, @NonNull SVGAImageView effectView,
      @NonNull TextView nameText, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.effectView = effectView;
    this.nameText = nameText;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.svgaPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.animationView;
      // Both animation views are SVGAImageView, so only the IDs animationView and effectView
      // decide which field gets which view.
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.effectView;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      return new SvgaPreviewBinding((ConstraintLayout) rootView, animationView, badgeImage,
          coverImage, effectView, nameText, thumbImage);
    }
    // Example: if effectView is the only absent child, all five earlier lookups pass, and id is
    // R.id.effectView when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
