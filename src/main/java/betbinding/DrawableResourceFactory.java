/*
 * A view binding over a RelativeLayout root with six required children: four image views, a text
 * view and an SVGAImageView. bind() is the only way to build it. It finds each child by id below
 * the root and returns the binding, or throws a NullPointerException naming the first id it could
 * not find. There is no inflate(), so callers inflate the layout and bind its root.
 */
package betbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class DrawableResourceFactory implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The layout's view for this id must be an SVGAImageView from the svgaplayer library, or the
   * assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivEffect;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final ImageView confirmBtn;

  private DrawableResourceFactory(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull SVGAImageView ivEffect, @NonNull ImageView ivGift,
      @NonNull TextView tvGiftNum, @NonNull ImageView confirmBtn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivEffect = ivEffect;
    this.ivGift = ivGift;
    this.tvGiftNum = tvGiftNum;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawableResourceFactory bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw, with id left at the view that was missing;
    // ivClose is checked first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      SVGAImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Reached only once all six are found; the cast needs a RelativeLayout root.
      return new DrawableResourceFactory((RelativeLayout) rootView, ivClose, ivTitle, ivEffect,
          ivGift, tvGiftNum, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
