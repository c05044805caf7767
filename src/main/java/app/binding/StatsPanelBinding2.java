/*
 * Binds a tree whose root is a LinearLayout to a RecyclerView, an AppCompatImageView, a
 * RelativeLayout panel and six AppCompatTextViews. bind finds each by ID in a fixed order, throws
 * a NullPointerException naming the first missing ID, and otherwise builds the binding through the
 * private constructor. Some field names differ from the IDs they are read from, so the ID passed
 * in bind, not the field name, decides which view a field holds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class StatsPanelBinding2 implements ViewBinding {
  private final LinearLayout root;

  /**
   * Filled from item_list, the first ID bind checks.
   */
  public final RecyclerView itemList;

  public final AppCompatImageView iconView;

  /**
   * Read from the stats_panel ID, not from an ID named content_panel.
   */
  public final RelativeLayout contentPanel;

  public final AppCompatTextView nameText;

  /**
   * Read from the value_text ID. TabbedPagerBinding reads the same ID into a ShapeTextView, within
   * its own root.
   */
  public final AppCompatTextView priceText;

  public final AppCompatTextView countText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView noteText;

  private StatsPanelBinding2(LinearLayout root, RecyclerView itemList, AppCompatImageView iconView,
      RelativeLayout contentPanel, AppCompatTextView nameText, AppCompatTextView priceText,
      AppCompatTextView countText, AppCompatTextView dateText, AppCompatTextView statusText,
      AppCompatTextView noteText) {
    this.root = root;
    this.itemList = itemList;
    this.iconView = iconView;
    this.contentPanel = contentPanel;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static StatsPanelBinding2 bind(View rootView) {
    // Set before each lookup, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The generic lookup casts on assignment, so this ID must hold an AppCompatImageView or a
      // subclass of it. A plain ImageView would throw ClassCastException.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.stats_panel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // All nine children are present at this point. The root is cast to LinearLayout only now,
      // after the lookups.
      return new StatsPanelBinding2((LinearLayout) rootView, itemList, iconView, contentPanel,
          nameText, priceText, countText, dateText, statusText, noteText);
    }
    // Example: if every ID through status_text is found but note_text is missing, bind reaches
    // this line with id equal to note_text, and the message ends in "id/note_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
