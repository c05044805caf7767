/*
 * Binds the destruct-image dialog layout to typed fields: a LinearLayout root with album, sight
 * and cancel text views and a horizontal divider. Both inflate overloads funnel into bind. bind
 * resolves every child by ID before construction, so the public final fields are never null, and
 * it throws naming the first ID it cannot find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcDialogDestructImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSight;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so the only way in is bind, after the four lookups succeed.
   */
  private RcDialogDestructImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvSight, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvSight = tvSight;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params. It is attached separately
    // below, and only when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.rc_dialog_destruct_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogDestructImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Children are checked in the order album, cancel, sight, divider. With tv_cancel and tv_sight
    // both missing, the break happens while id holds tv_cancel, so that is the one reported.
    missingId: {
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sight;
      TextView tvSight = ViewBindings.findChildViewById(rootView, id);
      if (tvSight == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // The constructor is reached only when no lookup returned null.
      return new RcDialogDestructImageBinding((LinearLayout) rootView, tvAlbum, tvCancel, tvSight,
          viewHorizontal);
    }
    // The ID is turned into its full resource name for the message, for example
    // "<package>:id/tv_album".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
