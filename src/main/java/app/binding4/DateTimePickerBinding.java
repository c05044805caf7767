/*
 * Looks up the five required child views of a layout whose root is a LinearLayout and keeps them
 * in public final fields, so callers reach the date picker, the time picker and three text views
 * without searching by id again. A binding comes only from bind, which checks each view in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor just stores what bind found, and getRoot hands back the root.
 */
package app.binding4;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class DateTimePickerBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    /**
     * Lookups run in the order written, so a layout lacking both R.id.datePicker and
     * R.id.timePicker reports R.id.datePicker. The root is cast to LinearLayout only after every
     * child is found, which assumes rootView is the layout's own root and not one of its children.
     */
    public static DateTimePickerBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.datePicker;
        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, viewId);
        if (datePicker == null) break;

        viewId = R.id.startLabel;
        TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (startLabel == null) break;

        viewId = R.id.endLabel;
        TextView endLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (endLabel == null) break;

        viewId = R.id.timePicker;
        TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, viewId);
        if (timePicker == null) break;

        // R.id.bottomView is a TextView here but an ImageView in EditDialogBinding. The cast
        // must match the layout being bound.
        viewId = R.id.bottomView;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (hintText == null) break;

        return new DateTimePickerBinding((LinearLayout) rootView, datePicker, startLabel, endLabel, timePicker, hintText);
      } while (false);
      // getResourceName turns the int id held in viewId into its full resource name, so the
      // message says which view is absent instead of showing a bare number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    private DateTimePickerBinding(@NonNull LinearLayout rootView, DatePicker datePicker, TextView startLabel, TextView endLabel, TimePicker timePicker, TextView hintText) {
      this.rootLayout = rootView;
      this.datePicker = datePicker;
      this.startLabel = startLabel;
      this.endLabel = endLabel;
      this.timePicker = timePicker;
      this.hintText = hintText;
    }

    public final TextView hintText;

    public final TextView startLabel;

    public final TimePicker timePicker;

    public final TextView endLabel;

    public final DatePicker datePicker;

    @Override
    public LinearLayout getRoot() {
      return rootLayout;
    }

}
