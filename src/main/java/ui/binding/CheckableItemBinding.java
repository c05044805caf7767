/*
 * Holds typed references to the six child views of a row layout rooted in a RelativeLayout, so
 * callers reach them as fields instead of repeated id lookups. The class has no inflate method, so
 * the row must be inflated elsewhere and then passed to bind. bind resolves every child and hands
 * them all to the private constructor at once. If any child is absent, bind throws before an
 * instance exists, so every field of a built binding is non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final ImageView avatar;

  public final ImageView badge;

  public final CheckBox checkBox;

  public final ImageView thumbnail;

  public final TextView primaryText;

  public final TextView secondaryText;

  private CheckableItemBinding(RelativeLayout rootLayout, ImageView avatar, ImageView badge,
      CheckBox checkBox, ImageView thumbnail, TextView primaryText, TextView secondaryText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.badge = badge;
    this.checkBox = checkBox;
    this.thumbnail = thumbnail;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks the children up in a fixed order and stops at the first one missing. For example, if
   * badge is absent, checkBox and the later ids are never searched, and the message names badge.
   */
  public static CheckableItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException even
      // after all six children were found.
      return new CheckableItemBinding((RelativeLayout) rootView, avatar, badge, checkBox, thumbnail,
          primaryText, secondaryText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
