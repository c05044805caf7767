/*
 * Binds a tree whose root is a ConstraintLayout to four ImageViews and two TextViews. bind looks
 * them up by ID in a fixed order, throws a NullPointerException naming the first ID it cannot
 * find, and otherwise builds the binding through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class IconTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Filled from the first_icon ID. ImageGridBinding2 uses that same ID for leftIcon, but each
   * binding searches only the rootView it is given.
   */
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final TextView firstText;

  public final TextView secondText;

  private IconTextBinding(ConstraintLayout root, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, TextView firstText, TextView secondText) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * id is reassigned before every lookup, so it always names the view being sought. That is what
   * lets the shared error path below report the right ID.
   */
  public static IconTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.first_icon;
      // The generic lookup casts on assignment, so a non-ImageView under first_icon fails with
      // ClassCastException, not with the missing-view exception.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups pass. A root of any other
      // type throws ClassCastException at this point.
      return new IconTextBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          firstText, secondText);
    }
    // Reached only by a break. Example: if second_text is the only absent ID, the five earlier
    // views are found, and the message ends in "id/second_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
