/*
 * Collects the nine child views of a layout whose root is a LinearLayout, including a
 * FansGroupPlateView from the common widget package. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind looks each child up in a fixed order and
 * builds the holder only when all nine are present. A missing id ends the method with a
 * NullPointerException naming that id, and a wrong view class ends it with a ClassCastException at
 * the matching assignment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.FansGroupPlateView;

import com.MelnoVel.app.R;

/**
 * Instances exist only through bind, because the constructor is private; this is what guarantees
 * that every field below is non-null.
 */
public final class JoinFansDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvJoinPrice;

  @NonNull
  public final FansGroupPlateView fansBadge;

  private JoinFansDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExplain,
      @NonNull ImageView ivJoin, @NonNull TextView tvMemberCount, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvInviteTip, @NonNull TextView tvUserName, @NonNull ImageView ivAvatar,
      @NonNull TextView tvJoinPrice, @NonNull FansGroupPlateView fansBadge) {
    this.rootView = rootView;
    this.ivExplain = ivExplain;
    this.ivJoin = ivJoin;
    this.tvMemberCount = tvMemberCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvInviteTip = tvInviteTip;
    this.tvUserName = tvUserName;
    this.ivAvatar = ivAvatar;
    this.tvJoinPrice = tvJoinPrice;
    this.fansBadge = fansBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinFansDialogBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. For example, if tvUserName is the only missing view, the
    // first five succeed, the block is left at the sixth, and ivAvatar, tvJoinPrice and fansBadge
    // are not searched.
    missingId: {
      id = R.id.ivExplain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvInviteTip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvJoinPrice;
      TextView tvJoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPrice == null) {
        break missingId;
      }

      id = R.id.fansBadge;
      // The view with this id must be a FansGroupPlateView or a subclass; a plain View with the
      // same id makes this assignment throw ClassCastException.
      FansGroupPlateView fansBadge = ViewBindings.findChildViewById(rootView, id);
      if (fansBadge == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new JoinFansDialogBinding((LinearLayout) rootView, ivExplain, ivJoin, tvMemberCount,
          tvOriginalPrice, tvInviteTip, tvUserName, ivAvatar, tvJoinPrice, fansBadge);
    }
    // The thrown message contains the full resource name of the first missing view, not its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
