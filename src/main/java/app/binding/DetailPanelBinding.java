/*
 * Turns an already-inflated view tree whose root is a RelativeLayout into typed references to its
 * thirteen child views. bind looks each child up by resource ID in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID. When every lookup
 * succeeds, bind hands the views to the private constructor. Callers then read the public final
 * fields or call getRoot. Nothing here inflates, creates or modifies views; it only finds and
 * holds them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DetailPanelBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose narrowed RelativeLayout return type saves callers
   * a cast.
   */
  private final RelativeLayout root;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout detailRow;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final ImageView badgeIcon;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  /**
   * Unlike most fields, this one is filled from the recycler_view ID, not from an ID that matches
   * the field name.
   */
  public final RecyclerView itemList;

  /**
   * Private, so bind is the only way to get an instance, and every child field it receives has
   * already passed bind's null check.
   */
  private DetailPanelBinding(RelativeLayout root, ImageView iconPrimary, ImageView iconSecondary,
      TextView titleView, TextView subtitleView, LinearLayout detailRow, RelativeLayout leftPanel,
      RelativeLayout rightPanel, ImageView badgeIcon, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      RecyclerView itemList) {
    this.root = root;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailRow = detailRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.badgeIcon = badgeIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.itemList = itemList;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static DetailPanelBinding bind(View rootView) {
    // Each step assigns id before its lookup, so after a break id holds the ID of the view that
    // was not found.
    int id;
    // The labeled block ends in a return, so control reaches the error path below only through one
    // of the breaks.
    missingId: {
      id = R.id.icon_primary;
      // findChildViewById is generic, so the view is cast to the declared type on assignment. A
      // view of a different class under this ID throws ClassCastException instead of taking the
      // break.
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.icon_secondary;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.left_panel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new DetailPanelBinding((RelativeLayout) rootView, iconPrimary, iconSecondary,
          titleView, subtitleView, detailRow, leftPanel, rightPanel, badgeIcon, labelOne, labelTwo,
          labelThree, labelFour, itemList);
    }
    // Example: if icon_primary and every ID up to label_two are found but label_three is missing,
    // id is label_three here. getResourceName returns the package:type/entry form, so the message
    // ends in "id/label_three". Only the first missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
