/*
 * Binds the anchor room layout, whose RelativeLayout root holds a background image, a background
 * video view, a top layout and two included sub-layouts. For each sub-layout, bind finds its root
 * by id and hands it to that sub-layout's own binding class. The result therefore nests an
 * AnchorRoomCompereBinding and an AnchorRoomGuestBinding. A missing view at either level ends in a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.RoomBackVideoView;

import com.MelnoVel.app.R;

public final class AnchorRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView anchorRoomBg;

  @NonNull
  public final RoomBackVideoView anchorRoomBgVideoPlayView;

  @NonNull
  public final RelativeLayout anchorRoomTopLayout;

  @NonNull
  public final AnchorRoomCompereBinding anchorRoomCompere;

  @NonNull
  public final AnchorRoomGuestBinding anchorRoomGuest;

  private AnchorRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView anchorRoomBg,
      @NonNull RoomBackVideoView anchorRoomBgVideoPlayView,
      @NonNull RelativeLayout anchorRoomTopLayout,
      @NonNull AnchorRoomCompereBinding anchorRoomCompere,
      @NonNull AnchorRoomGuestBinding anchorRoomGuest) {
    this.rootView = rootView;
    this.anchorRoomBg = anchorRoomBg;
    this.anchorRoomBgVideoPlayView = anchorRoomBgVideoPlayView;
    this.anchorRoomTopLayout = anchorRoomTopLayout;
    this.anchorRoomCompere = anchorRoomCompere;
    this.anchorRoomGuest = anchorRoomGuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchorRoomBg;
      ImageView anchorRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomBg == null) {
        break missingId;
      }

      id = R.id.anchorRoomBgVideoPlayView;
      RoomBackVideoView anchorRoomBgVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomBgVideoPlayView == null) {
        break missingId;
      }

      id = R.id.anchorRoomTopLayout;
      RelativeLayout anchorRoomTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomTopLayout == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompere;
      // Only the included layout's root view is looked up here. Its children are checked inside
      // AnchorRoomCompereBinding.bind, which throws its own exception naming an inner id rather
      // than returning to the missingId block.
      View anchorRoomCompereView = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereView == null) {
        break missingId;
      }
      AnchorRoomCompereBinding anchorRoomCompere = AnchorRoomCompereBinding.bind(anchorRoomCompereView);

      id = R.id.anchorRoomGuest;
      View anchorRoomGuestView = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestView == null) {
        break missingId;
      }
      // Same delegation for the guest sub-layout. It runs after the compere binding, so a compere
      // failure surfaces first.
      AnchorRoomGuestBinding anchorRoomGuest = AnchorRoomGuestBinding.bind(anchorRoomGuestView);

      return new AnchorRoomBinding((RelativeLayout) rootView, anchorRoomBg,
          anchorRoomBgVideoPlayView, anchorRoomTopLayout, anchorRoomCompere, anchorRoomGuest);
    }
    // Reached only by break, so id is the outer id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
