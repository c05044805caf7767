/*
 * Wraps a date-picker layout whose root is a LinearLayout and holds typed references to four of
 * its child views. The static bind method looks up each child by id under the root in a fixed
 * order. It either returns a binding that holds all four or throws an exception naming the first
 * id it could not find. getRoot returns the same root view that bind received.
 */
package app.binding4;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView titleText;

  private DatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TextView endText, @NonNull TextView startText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.endText = endText;
    this.startText = startText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run datePicker, endText, startText, then dateTitleText, so if endText and startText
   * are both absent the exception names endText. The root is cast to LinearLayout only after every
   * child is found, so a root of another type shows up as a ClassCastException, not as a missing
   * view.
   */
  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The titleText field comes from R.id.dateTitleText, not R.id.titleText. A layout
      // using the plain titleText id fails this lookup.
      id = R.id.dateTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DatePickerBinding((LinearLayout) rootView, datePicker, endText, startText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
