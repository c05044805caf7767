/*
 * Inflates or wraps the conversation screen layout and resolves its child views into final public
 * fields, so callers reach each view without repeated lookups. Both inflate overloads end in bind.
 * bind checks every required id in a fixed order and calls the private constructor only after all
 * of them are found, so a returned instance never holds a null field. A missing view stops the
 * lookup at that id and raises a NullPointerException naming it. A root that is not a
 * ConstraintLayout fails on the cast instead. Each field is set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 会话界面的布局类
 */
public final class RcConversationFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView HiRecyclerView;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final ImageView rcFollowImage;

  @NonNull
  public final TextView rcMentionMessageCount;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView rcUnreadMessageCount;

  /**
   * Not looked up by id: bind assigns the root view itself here, so rootCL and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView HiRecyclerView, @NonNull RongExtension rcExtension,
      @NonNull ImageView rcFollowImage, @NonNull TextView rcMentionMessageCount,
      @NonNull RecyclerView rcMessageList, @NonNull TextView rcNewMessageNumber,
      @NonNull LinearLayout rcNotificationContainer, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull TextView rcUnreadMessageCount, @NonNull ConstraintLayout rootCL,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.HiRecyclerView = HiRecyclerView;
    this.rcExtension = rcExtension;
    this.rcFollowImage = rcFollowImage;
    this.rcMentionMessageCount = rcMentionMessageCount;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.rootCL = rootCL;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The view is added by hand below so that bind
    // receives the layout root itself rather than the parent, which LayoutInflater.inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order written here, and id always holds the one being tried. If
      // both rc_extension and rc_refresh were absent, the message would name rc_extension only.
      id = R.id.HiRecyclerView;
      RecyclerView HiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HiRecyclerView == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_follow_image;
      ImageView rcFollowImage = ViewBindings.findChildViewById(rootView, id);
      if (rcFollowImage == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      TextView rcMentionMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of any other type throws ClassCastException here,
      // before top_layout is checked.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new RcConversationFragmentBinding((ConstraintLayout) rootView, HiRecyclerView,
          rcExtension, rcFollowImage, rcMentionMessageCount, rcMessageList, rcNewMessageNumber,
          rcNotificationContainer, rcRefresh, rcUnreadMessageCount, rootCL, topLayout);
    }
    // getResourceName gives the package:id/name form. For example, a missing rc_follow_image
    // yields "Missing required view with ID: " followed by a name ending in id/rc_follow_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
