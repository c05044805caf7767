/*
 * Wraps a LinearLayout-rooted list screen with a title, a subtitle, a ShapeTextView action button,
 * a RecyclerView and an empty-state text view. Only bind is offered, so the caller inflates the
 * layout and passes its root. bind finds the five children in order and throws a
 * NullPointerException naming the first absent id. Otherwise it builds an instance whose fields
 * are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ListScreenBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ShapeTextView actionButton;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  private ListScreenBinding(final LinearLayout root, final TextView titleView,
      final TextView subtitleView, final ShapeTextView actionButton,
      final RecyclerView recyclerView, final TextView emptyView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  /**
   * The order of lookups decides which id is reported when several are absent: with both
   * list_action and list_empty gone, the message names list_action.
   */
  public static ListScreenBinding bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.list_title;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.list_subtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.list_action;
      final ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.list_recycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.list_empty;
      final TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // A root of another class throws ClassCastException here, after all five children were
      // found.
      return new ListScreenBinding((LinearLayout) rootView, titleView, subtitleView, actionButton,
          recyclerView, emptyView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
