/*
 * Binds the views of a layout whose root is a RelativeLayout holding two images, a second
 * RelativeLayout, a recycler list and four text views. bind is the only way to build an instance.
 * It resolves the children one id at a time in a fixed order and stops at the first one that is
 * missing, reporting it by resource name. Otherwise it returns a binding whose final fields keep
 * every view. The panelLeft field and the private root hold the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class GiftPanelBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout panelLeft;

  @NonNull
  public final RelativeLayout panelRight;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameter order differs from field order, and bind passes its arguments by position. If either
   * list is reordered, the call in bind must be changed to match, or views of the same type land
   * in the wrong fields.
   */
  private GiftPanelBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull RelativeLayout panelLeft,
      @NonNull RelativeLayout panelRight, @NonNull RecyclerView list, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.list = list;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding2 bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Only the first missing view in this sequence is reported. For example, if panel_right and
    // panel_title are both absent, id still holds R.id.panel_right when the block breaks.
    missingId: {
      id = R.id.panel_image_first;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.panel_image_second;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so there is no id to check or report. A
      // root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout panelLeft = (RelativeLayout) rootView;

      id = R.id.panel_right;
      RelativeLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.panel_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.panel_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.panel_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.panel_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new GiftPanelBinding2((RelativeLayout) rootView, firstImage, secondImage, panelLeft,
          panelRight, list, titleView, subtitleView, priceView, footerView);
    }
    // Reached only through a break, so id holds the last id tried, and its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
