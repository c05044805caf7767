/*
 * Binds a tree whose root is a LinearLayout to three RecyclerViews, two row layouts and two
 * TextViews. bind looks them up by ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. When every lookup succeeds, it builds the binding through the
 * private constructor, and callers read the public final fields or getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class TwoListBinding implements ViewBinding {
  /**
   * Private, reached only through getRoot, which returns it typed as the LinearLayout that bind
   * casts the root to.
   */
  private final LinearLayout root;

  public final RecyclerView topList;

  public final RecyclerView bottomList;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  /**
   * A third RecyclerView, checked after both row layouts even though it is declared with the other
   * lists' type.
   */
  public final RecyclerView thirdList;

  public final TextView messageText;

  public final TextView footerText;

  private TwoListBinding(LinearLayout root, RecyclerView topList, RecyclerView bottomList,
      LinearLayout firstRow, LinearLayout secondRow, RecyclerView thirdList, TextView messageText,
      TextView footerText) {
    this.root = root;
    this.topList = topList;
    this.bottomList = bottomList;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdList = thirdList;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TwoListBinding bind(View rootView) {
    // Set before each lookup, so after a break it still identifies the absent view.
    int id;
    missingId: {
      id = R.id.top_list;
      // The generic lookup casts on assignment, so top_list must be a RecyclerView or a subclass,
      // or ClassCastException is thrown instead of the break.
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_list;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new TwoListBinding((LinearLayout) rootView, topList, bottomList, firstRow, secondRow,
          thirdList, messageText, footerText);
    }
    // Example: if top_list and bottom_list are found but first_row is missing, id is first_row,
    // the message ends in "id/first_row", and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
