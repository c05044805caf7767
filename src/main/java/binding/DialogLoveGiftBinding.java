/*
 * Gives typed access to fifteen required children of a LinearLayout root: four image views, five
 * text views, two RecyclerViews, two LinearLayouts, an EditText and a plain View. There is no
 * inflate(), so callers inflate the layout and pass its root to bind(). bind() resolves every
 * child in field order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find. The fields are final and set only there, so any instance
 * has all fifteen views.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DialogLoveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Typed as a plain View, so any widget with this id passes; only its presence is checked.
   */
  @NonNull
  public final View viewRule;

  /**
   * The view with this id must be a LinearLayout or a subclass, or the assignment in bind() throws
   * ClassCastException; the same holds for layoutUser.
   */
  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDefaultContent;

  /**
   * Private; bind() is its only caller and passes the views in field order.
   */
  private DialogLoveGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
      @NonNull View viewRule, @NonNull LinearLayout llSend, @NonNull EditText etContent,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvGuest, @NonNull LinearLayout layoutUser,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserName,
      @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivRightAvatar,
      @NonNull TextView tvLeftName, @NonNull TextView tvRightName, @NonNull TextView tvPrice,
      @NonNull TextView tvDefaultContent) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.viewRule = viewRule;
    this.llSend = llSend;
    this.etContent = etContent;
    this.rvGift = rvGift;
    this.rvGuest = rvGuest;
    this.layoutUser = layoutUser;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvPrice = tvPrice;
    this.tvDefaultContent = tvDefaultContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveGiftBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.ivSelectAll;
      // findChildViewById searches below rootView and does not match rootView itself, so only a
      // descendant can satisfy a lookup.
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.viewRule;
      View viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.etContent;
      // An EditText is required, so a plain TextView under this id fails the assignment with
      // ClassCastException.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvGuest;
      RecyclerView rvGuest = ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      // layoutUser is required like every other view: a layout without it fails the whole bind.
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all fifteen were found.
      id = R.id.tvDefaultContent;
      TextView tvDefaultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogLoveGiftBinding((LinearLayout) rootView, ivSelectAll, viewRule, llSend,
          etContent, rvGift, rvGuest, layoutUser, ivUserAvatar, tvUserName, ivLeftAvatar,
          ivRightAvatar, tvLeftName, tvRightName, tvPrice, tvDefaultContent);
    }
    // getResourceName gives package:type/name, so a missing tvPrice yields a message ending in
    // :id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
