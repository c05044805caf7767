/*
 * Gives typed, final references to the views of the edit_form layout, whose root must be a
 * LinearLayout. There are two ways to get an instance: inflate or inflateAttached inflate the
 * layout and then call bind, or a caller runs bind directly on a root that is already inflated.
 * bind looks up nineteen children in a fixed order and passes them to the private constructor, so
 * every public field is non-null once an instance exists. An absent child ends the lookup with a
 * NullPointerException naming its id. A child or root of the wrong class ends it with a
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Holds only view references and keeps no other state; instances come only from bind.
 */
public final class EditFormBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView iconView;

  public final TextView titleView;

  public final EditText input1;

  public final EditText input2;

  public final EditText input3;

  public final EditText input4;

  public final EditText input5;

  public final RelativeLayout row1;

  public final RelativeLayout row2;

  public final RelativeLayout row3;

  public final RelativeLayout row4;

  public final RelativeLayout row5;

  public final RelativeLayout row6;

  public final TextView value1;

  public final TextView value2;

  public final TextView value3;

  public final TextView value4;

  public final TextView value5;

  public final TextView value6;

  /**
   * Arguments are positional and many share a type (five EditTexts, six RelativeLayouts, seven
   * TextViews), so swapping two in the call from bind still compiles but wires fields to the wrong
   * views. iconView comes after input5 here although its field is declared first.
   */
  private EditFormBinding(final LinearLayout root, final TextView titleView, final EditText input1,
      final EditText input2, final EditText input3, final EditText input4, final EditText input5,
      final ImageView iconView, final RelativeLayout row1, final RelativeLayout row2,
      final RelativeLayout row3, final RelativeLayout row4, final RelativeLayout row5,
      final RelativeLayout row6, final TextView value1, final TextView value2,
      final TextView value3, final TextView value4, final TextView value5, final TextView value6) {
    this.root = root;
    this.titleView = titleView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.iconView = iconView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  /**
   * Each lookup searches the children of rootView for one id and assigns the result to its
   * declared type, which casts it. id always holds the id of the lookup in progress, so breaking
   * out of the labeled block leaves the failing id behind. Example: if form_input_3 is absent,
   * title, input1 and input2 resolve, id becomes R.id.form_input_3, the null check breaks, and the
   * message ends in :id/form_input_3.
   */
  public static EditFormBinding bind(final View rootView) {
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
      id = R.id.form_input_2;
      final EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }
      id = R.id.form_input_3;
      final EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }
      id = R.id.form_input_4;
      final EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }
      id = R.id.form_input_5;
      final EditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }
      id = R.id.icon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.form_row_1;
      final RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      id = R.id.form_row_2;
      final RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = R.id.form_row_3;
      final RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = R.id.form_row_4;
      final RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      id = R.id.form_row_5;
      final RelativeLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      // row6 is looked up under R.id.toolbar, so the view with that id in this layout must be a
      // RelativeLayout.
      id = R.id.toolbar;
      final RelativeLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      id = R.id.form_value_1;
      final TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }
      id = R.id.form_value_2;
      final TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }
      id = R.id.form_value_3;
      final TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }
      id = R.id.form_value_4;
      final TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }
      id = R.id.form_value_5;
      final TextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }
      id = R.id.form_value_6;
      final TextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }
      // The root cast happens only here, so a root that is not a LinearLayout fails after all
      // nineteen children were found.
      return new EditFormBinding((LinearLayout) rootView, titleView, input1, input2, input3, input4, input5, iconView, row1, row2, row3, row4, row5, row6, value1, value2, value3, value4, value5, value6);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the inflated root is not attached and the inflater has no parent to build
   * the root's layout params from.
   */
  public static EditFormBinding inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  public static EditFormBinding inflateAttached(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so inflate returns the
    // layout root itself rather than parent, which is what bind needs.
    final View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
