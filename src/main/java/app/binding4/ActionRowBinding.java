/*
 * Holds typed references to the twelve child views of an action row: three icons, three row
 * containers and six labels, all beneath a LinearLayout root. Callers use fields instead of
 * repeated id lookups. The static bind method is the only factory here. It looks up each child by
 * resource id beneath a given root, then either passes every found view to the private constructor
 * or throws with the name of the id it could not find. A built instance keeps no state beyond
 * these final references.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ActionRowBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot, which returns it typed as LinearLayout rather than
     * plain View.
     */
    private final LinearLayout rootView;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final LinearLayout rowOne;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelOne;

    public final TextView labelSix;

    public final TextView labelThree;

    public final TextView labelTwo;

    /**
     * Arguments come in a different order from the lookups in bind, and several share a type.
     * Swapping two ImageView or TextView arguments would still compile but attach the wrong view
     * to a field, so match them by name.
     */
    private ActionRowBinding(LinearLayout rootView, ImageView iconOne,
        ImageView iconThree, ImageView iconTwo, LinearLayout rowOne,
        LinearLayout rowThree, LinearLayout rowTwo, TextView labelFive,
        TextView labelFour, TextView labelOne, TextView labelSix,
        TextView labelThree, TextView labelTwo) {
      this.rootView = rootView;
      this.iconOne = iconOne;
      this.iconThree = iconThree;
      this.iconTwo = iconTwo;
      this.rowOne = rowOne;
      this.rowThree = rowThree;
      this.rowTwo = rowTwo;
      this.labelFive = labelFive;
      this.labelFour = labelFour;
      this.labelOne = labelOne;
      this.labelSix = labelSix;
      this.labelThree = labelThree;
      this.labelTwo = labelTwo;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast at the return throws ClassCastException. Each
     * found child must also be an instance of the class it is cast to, or that cast throws first.
     */
    public static ActionRowBinding bind(View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Assigning id before each lookup is what lets the throw below report the right resource.
      // For example, if action_icon_one is found but action_icon_two is not, the break leaves id
      // at R.id.action_icon_two, and the ten later lookups never run.
      missingId: {
        id = R.id.action_icon_one;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
          break missingId;
        }

        id = R.id.action_icon_two;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
          break missingId;
        }

        id = R.id.action_icon_three;
        ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null) {
          break missingId;
        }

        id = R.id.action_row_one;
        LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowOne == null) {
          break missingId;
        }

        id = R.id.action_row_two;
        LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowTwo == null) {
          break missingId;
        }

        id = R.id.action_row_three;
        LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowThree == null) {
          break missingId;
        }

        id = R.id.action_label_one;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
          break missingId;
        }

        id = R.id.action_label_two;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
          break missingId;
        }

        id = R.id.action_label_three;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
          break missingId;
        }

        id = R.id.action_label_four;
        TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) {
          break missingId;
        }

        id = R.id.action_label_five;
        TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelFive == null) {
          break missingId;
        }

        id = R.id.action_label_six;
        TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelSix == null) {
          break missingId;
        }

        // Reached only when all twelve lookups returned non-null, so no field of a constructed
        // binding is null.
        return new ActionRowBinding((LinearLayout) rootView, iconOne, iconThree, iconTwo, rowOne,
            rowThree, rowTwo, labelFive, labelFour, labelOne, labelSix, labelThree, labelTwo);
      }
      // getResourceName turns the numeric id into its full package:type/entry name, so the message
      // is readable rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
