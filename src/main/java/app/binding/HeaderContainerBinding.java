/*
 * Binds a tree whose root is a RelativeLayout to three children: an included layout, which is
 * wrapped in its own ImageCaptionBinding, an action icon, and a content panel. The checks run in
 * that order, and the first missing ID is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class HeaderContainerBinding implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Holds the included layout as a binding, not as a view, so its children are reached through
   * this field.
   */
  public final ImageCaptionBinding headerInclude;

  public final ImageView actionIcon;

  public final RelativeLayout contentPanel;

  private HeaderContainerBinding(RelativeLayout root, ImageCaptionBinding headerInclude,
      ImageView actionIcon, RelativeLayout contentPanel) {
    this.root = root;
    this.headerInclude = headerInclude;
    this.actionIcon = actionIcon;
    this.contentPanel = contentPanel;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static HeaderContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_include;
      // The include is fetched as a plain View because only its root is needed to hand on to
      // ImageCaptionBinding.bind.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // This nested bind runs before action_icon and content_panel are looked up, so anything it
      // throws leaves this method ahead of those checks.
      ImageCaptionBinding binding_headerInclude = ImageCaptionBinding.bind(headerInclude);

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.content_panel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      return new HeaderContainerBinding((RelativeLayout) rootView, binding_headerInclude, actionIcon,
          contentPanel);
    }
    // id still holds whichever ID failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
