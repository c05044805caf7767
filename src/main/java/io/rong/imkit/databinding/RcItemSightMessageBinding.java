/*
 * Binds the rc_item_sight_message layout to typed fields: a progress bar, an RCMessageFrameLayout,
 * a duration text, a RelativeLayout with its icon, a CircleProgressView and two image views, all
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up all
 * eight children by ID before the binding is built. A binding is only created once every child is
 * found, so each public field is non-null. The first missing child ends the bind with an exception
 * naming its ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcItemSightMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar compressVideoBar;

  /**
   * Typed as RCMessageFrameLayout, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final RCMessageFrameLayout rcMessage;

  @NonNull
  public final TextView rcSightDuration;

  @NonNull
  public final RelativeLayout rcSightOperation;

  @NonNull
  public final ImageView rcSightOperationIcon;

  /**
   * Typed as CircleProgressView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final CircleProgressView rcSightProgress;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final ImageView rcSightThumb;

  private RcItemSightMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar compressVideoBar, @NonNull RCMessageFrameLayout rcMessage,
      @NonNull TextView rcSightDuration, @NonNull RelativeLayout rcSightOperation,
      @NonNull ImageView rcSightOperationIcon, @NonNull CircleProgressView rcSightProgress,
      @NonNull ImageView rcSightTag, @NonNull ImageView rcSightThumb) {
    this.rootView = rootView;
    this.compressVideoBar = compressVideoBar;
    this.rcMessage = rcMessage;
    this.rcSightDuration = rcSightDuration;
    this.rcSightOperation = rcSightOperation;
    this.rcSightOperationIcon = rcSightOperationIcon;
    this.rcSightProgress = rcSightProgress;
    this.rcSightTag = rcSightTag;
    this.rcSightThumb = rcSightThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // expects. The parent, when present, is used only for layout params until the addView below.
    View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
    // Setting attachToParent to true with a null parent is not allowed; parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSightMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Eight lookups run in this order: compressVideoBar, rc_message, rc_sight_duration,
    // rc_sight_operation, rc_sight_operation_icon, rc_sight_progress, rc_sight_tag,
    // rc_sight_thumb. For example, if rc_sight_progress is absent, the first five succeed, the
    // last two are skipped, and id ends as R.id.rc_sight_progress.
    missingId: {
      id = R.id.compressVideoBar;
      ProgressBar compressVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (compressVideoBar == null) {
        break missingId;
      }

      id = R.id.rc_message;
      RCMessageFrameLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_sight_duration;
      TextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation;
      RelativeLayout rcSightOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperation == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation_icon;
      ImageView rcSightOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperationIcon == null) {
        break missingId;
      }

      id = R.id.rc_sight_progress;
      CircleProgressView rcSightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Any other root class throws ClassCastException even
      // though every child was found.
      return new RcItemSightMessageBinding((LinearLayout) rootView, compressVideoBar, rcMessage,
          rcSightDuration, rcSightOperation, rcSightOperationIcon, rcSightProgress, rcSightTag,
          rcSightThumb);
    }
    // Only the break path reaches this point, where id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
