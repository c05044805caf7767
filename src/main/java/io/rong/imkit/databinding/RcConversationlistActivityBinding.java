/*
 * Binds the container layout of the conversation list screen, whose root must be a LinearLayout
 * holding a RelativeLayout with id conversationlist. Both inflate overloads funnel into bind,
 * which returns an instance only when that child is found and otherwise throws a
 * NullPointerException naming the id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 会话列表容器页的布局类
 */
public final class RcConversationlistActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout conversationlist;

  private RcConversationlistActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout conversationlist) {
    this.rootView = rootView;
    this.conversationlist = conversationlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_conversationlist_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one required view, a missing conversationlist is the only case that reaches the
      // throw below.
      id = R.id.conversationlist;
      RelativeLayout conversationlist = ViewBindings.findChildViewById(rootView, id);
      if (conversationlist == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new RcConversationlistActivityBinding((LinearLayout) rootView, conversationlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
