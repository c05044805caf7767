/*
 * Gives typed handles to the views of the profile_form layout, which has a ConstraintLayout root
 * and a nested ConstraintLayout container. inflate and inflateAttached inflate the layout and pass
 * its root to bind. bind resolves seventeen children in a fixed order and stops at the first
 * absent one with a NullPointerException naming its id; otherwise it calls the private
 * constructor, so every field is non-null afterwards. Some ids come from the form_ set that
 * edit_form also binds and others from a profile_ set, so a field's number does not tell which id
 * it was read from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ProfileFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView iconView;

  public final TextView titleView;

  public final EditText input1;

  public final EditText input2;

  public final RelativeLayout row1;

  public final RelativeLayout row2;

  public final RelativeLayout row3;

  public final RelativeLayout row4;

  public final TextView value1;

  public final TextView value2;

  public final TextView value3;

  public final TextView value4;

  public final TextView value5;

  public final TextView value6;

  public final TextView value7;

  public final ImageView badgeView;

  public final ConstraintLayout container;

  /**
   * Positional and type-repetitive: four RelativeLayouts and then seven TextViews sit side by
   * side, so an argument swap in bind compiles and silently misassigns fields.
   */
  private ProfileFormBinding(final ConstraintLayout root, final TextView titleView,
      final EditText input1, final EditText input2, final ImageView iconView,
      final ImageView badgeView, final ConstraintLayout container, final RelativeLayout row1,
      final RelativeLayout row2, final RelativeLayout row3, final RelativeLayout row4,
      final TextView value1, final TextView value2, final TextView value3, final TextView value4,
      final TextView value5, final TextView value6, final TextView value7) {
    this.root = root;
    this.titleView = titleView;
    this.input1 = input1;
    this.input2 = input2;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.container = container;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
  }

  /**
   * Besides its profile_ ids, the profile_form layout must declare form_title, form_input_1, icon,
   * form_value_1 and form_value_5, which edit_form's binding also looks up. Example: with
   * profile_badge absent, the first four lookups succeed, id is left at R.id.profile_badge, and
   * the message ends in :id/profile_badge.
   */
  public static ProfileFormBinding bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.form_title;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.form_input_1;
      final EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }
      id = R.id.profile_input_2;
      final EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }
      id = R.id.icon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.profile_badge;
      final ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.profile_container;
      // The container is a ConstraintLayout inside the ConstraintLayout root; the search covers
      // only the root's children, so this id must sit on a descendant, not on the root itself.
      final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.profile_row_1;
      final RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      id = R.id.profile_row_2;
      final RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = R.id.profile_row_3;
      final RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = R.id.profile_row_4;
      final RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      id = R.id.form_value_1;
      final TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }
      id = R.id.profile_value_2;
      final TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }
      id = R.id.profile_value_3;
      final TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }
      // Field numbers do not follow id names: value4 is read from R.id.form_value_5.
      id = R.id.form_value_5;
      final TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }
      id = R.id.profile_value_5;
      final TextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }
      id = R.id.profile_value_6;
      final TextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }
      id = R.id.profile_value_7;
      final TextView value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }
      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seventeen children resolved.
      return new ProfileFormBinding((ConstraintLayout) rootView, titleView, input1, input2, iconView, badgeView, container, row1, row2, row3, row4, value1, value2, value3, value4, value5, value6, value7);
    }
    // Only a break reaches here, with id still set to the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent nothing is attached, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static ProfileFormBinding inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  public static ProfileFormBinding inflateAttached(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so even when the caller asks to attach,
    // the returned view is the layout root that bind expects.
    final View root = inflater.inflate(R.layout.profile_form, parent, false);
    if (attachToParent) {
      // Attachment happens before binding, so a failing bind leaves the root in parent; parent
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
