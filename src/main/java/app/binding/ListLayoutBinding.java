/*
 * Binds a tree whose root is a LinearLayout to ten children: a header row, two images, several
 * TextViews, a RelativeLayout and a RecyclerView. bind finds them by ID in declaration order and
 * stops at the first absent one, throwing a NullPointerException with its resource name. The
 * private constructor only stores the views. The public fields and getRoot are how callers reach
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type the root is cast to in bind.
   */
  private final LinearLayout root;

  public final LinearLayout header;

  public final ImageView avatar;

  public final ImageView icon;

  public final TextView title;

  /**
   * A RelativeLayout, unlike the TextViews around it, so the list_empty_state ID must belong to a
   * RelativeLayout or the assignment throws ClassCastException.
   */
  public final RelativeLayout emptyState;

  public final TextView subtitle;

  public final TextView status;

  public final TextView footer;

  public final RecyclerView list;

  public final TextView caption;

  private ListLayoutBinding(LinearLayout root, LinearLayout header, ImageView avatar,
      ImageView icon, TextView title, RelativeLayout emptyState, TextView subtitle,
      TextView status, TextView footer, RecyclerView list, TextView caption) {
    this.root = root;
    this.header = header;
    this.avatar = avatar;
    this.icon = icon;
    this.title = title;
    this.emptyState = emptyState;
    this.subtitle = subtitle;
    this.status = status;
    this.footer = footer;
    this.list = list;
    this.caption = caption;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListLayoutBinding bind(View rootView) {
    // Kept outside the labeled block so that its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.list_header;
      // Lookups run in the order header, avatar, icon, title, empty state, subtitle, status,
      // footer, list, caption. Only the first absent one is ever reported.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list_empty_state;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.list_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.list_footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      // The list is looked up under list_recycler and stored in the field named list.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Reached only when all ten children are non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListLayoutBinding((LinearLayout) rootView, header, avatar, icon, title, emptyState,
          subtitle, status, footer, list, caption);
    }
    // Example: if list_header through list_footer are found but list_recycler is not, id is
    // list_recycler, and the message ends in "id/list_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
