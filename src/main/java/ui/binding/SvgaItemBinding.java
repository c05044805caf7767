/*
 * Binds the views of an item layout rooted in a RelativeLayout. It pairs text views and ImageViews
 * with two SVGAImageView animation views. The class has no inflate method, so the item is inflated
 * elsewhere and then passed to bind. bind finds its ten children by id in a fixed order and passes
 * them to the private constructor. Any missing child aborts with an exception naming it, so a
 * built instance never holds a null field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaItemBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  /**
   * A RelativeLayout found by id beneath the root, so it is a different object from rootLayout,
   * which getRoot returns.
   */
  public final RelativeLayout container;

  public final TextView title;

  public final SVGAImageView animation;

  public final ImageView icon;

  public final RelativeLayout footer;

  public final TextView subtitle;

  public final TextView description;

  public final SVGAImageView badgeAnimation;

  public final ImageView badgeIcon;

  public final TextView badgeText;

  private SvgaItemBinding(RelativeLayout rootLayout, RelativeLayout container, TextView title,
      SVGAImageView animation, ImageView icon, RelativeLayout footer, TextView subtitle,
      TextView description, SVGAImageView badgeAnimation, ImageView badgeIcon, TextView badgeText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.title = title;
    this.animation = animation;
    this.icon = icon;
    this.footer = footer;
    this.subtitle = subtitle;
    this.description = description;
    this.badgeAnimation = badgeAnimation;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups stop at the first missing child. For example, if animation is absent, container and
   * title have been found, but icon and the later ids are never searched, and the message names
   * animation.
   */
  public static SvgaItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.animation;
      // Cast to the SVGA player's view class, so a plain ImageView under this id would fail with
      // ClassCastException.
      SVGAImageView animation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.badgeAnimation;
      // The second animation view is checked like the first, so both must be SVGAImageView
      // instances for bind to succeed.
      SVGAImageView badgeAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimation == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after all ten children were found.
      return new SvgaItemBinding((RelativeLayout) rootView, container, title, animation, icon,
          footer, subtitle, description, badgeAnimation, badgeIcon, badgeText);
    }
    // Reached only through a break, with id still holding the missing view; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
