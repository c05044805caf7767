/*
 * Binds an inflated layout with a RelativeLayout root to its close button, SVGA animation view,
 * gift icon, and title and price texts. The only entry point is bind, which needs all five
 * children under the root. The first one missing stops the lookups and becomes the reported id.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class RoomCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final ImageView giftIconImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView priceTv;

  private RoomCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull SVGAImageView animationView, @NonNull ImageView giftIconImg,
      @NonNull TextView titleTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.giftIconImg = giftIconImg;
    this.titleTv = titleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order closeButton, animationView, giftIconImg, titleTv, priceTv.
    // A layout lacking both giftIconImg and priceTv is reported as missing giftIconImg.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.animationView;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.giftIconImg;
      ImageView giftIconImg = ViewBindings.findChildViewById(rootView, id);
      if (giftIconImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new RoomCollectionBinding((RelativeLayout) rootView, closeButton, animationView,
          giftIconImg, titleTv, priceTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
