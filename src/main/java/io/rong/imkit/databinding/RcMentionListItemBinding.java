/*
 * Binds the rc_mention_list_item layout: a LinearLayout root with a letter TextView, an inner
 * memberItem LinearLayout, a user-name TextView and a portrait ImageView. Both inflate overloads
 * feed the inflated root to bind. bind looks up the four children in a fixed order and constructs
 * the instance only when none is missing, so every exposed field is non-null.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcMentionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letter;

  /**
   * An inner LinearLayout located by id; it is distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout memberItem;

  @NonNull
  public final TextView rcUserName;

  @NonNull
  public final ImageView rcUserPortrait;

  private RcMentionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letter,
      @NonNull LinearLayout memberItem, @NonNull TextView rcUserName,
      @NonNull ImageView rcUserPortrait) {
    this.rootView = rootView;
    this.letter = letter;
    this.memberItem = memberItem;
    this.rcUserName = rcUserName;
    this.rcUserPortrait = rcUserPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's declared layout size is not turned into
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.rc_mention_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMentionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order letter, memberItem, rc_user_name, rc_user_portrait. id is reassigned
    // before each one, so it always names the first child that was not found.
    missingId: {
      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.memberItem;
      // A view with this id that is not a LinearLayout triggers a ClassCastException on this
      // assignment.
      LinearLayout memberItem = ViewBindings.findChildViewById(rootView, id);
      if (memberItem == null) {
        break missingId;
      }

      id = R.id.rc_user_name;
      TextView rcUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcUserName == null) {
        break missingId;
      }

      id = R.id.rc_user_portrait;
      ImageView rcUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcUserPortrait == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new RcMentionListItemBinding((LinearLayout) rootView, letter, memberItem, rcUserName,
          rcUserPortrait);
    }
    // With only the portrait absent, for example, the message ends in id/rc_user_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
