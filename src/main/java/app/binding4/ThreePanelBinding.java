/*
 * Combines three child bindings under a ConstraintLayout root. bind finds each panel as a plain
 * view and hands it to that panel's own bind, which checks the panel's children. The panels are
 * processed in the order body, footer, header. A failure inside a panel's bind throws from there,
 * so this class's message then does not appear. The inflate method creates the threePanel layout
 * and binds its root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MelnoVel.app.R;

public final class ThreePanelBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * These fields hold sub-bindings rather than views, so a panel's children are reached through
   * them, for example headerPanel.avatarView.
   */
  @androidx.annotation.NonNull
  public final UserCardBinding bodyPanel;

  @androidx.annotation.NonNull
  public final DialogButtonsBinding2 footerPanel;

  @androidx.annotation.NonNull
  public final UserAvatarBinding headerPanel;

  private ThreePanelBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull UserCardBinding bodyPanel,
      @androidx.annotation.NonNull DialogButtonsBinding2 footerPanel,
      @androidx.annotation.NonNull UserAvatarBinding headerPanel) {
    this.rootView = rootView;
    this.bodyPanel = bodyPanel;
    this.footerPanel = footerPanel;
    this.headerPanel = headerPanel;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ThreePanelBinding bind(@androidx.annotation.NonNull View rootView) {
    // Names only the panel ids; a view missing inside a panel is reported by that panel's own
    // bind.
    int id;
    missingId: {
      id = R.id.bodyPanel;
      // Found as a plain View because only UserCardBinding.bind needs the concrete type.
      View bodyPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyPanel == null) {
        break missingId;
      }
      // Runs before footerPanel is looked up, so a problem inside the body panel surfaces before
      // any footer check.
      UserCardBinding bodyPanelBinding = UserCardBinding.bind(bodyPanel);

      id = R.id.footerPanel;
      View footerPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      DialogButtonsBinding2 footerPanelBinding = DialogButtonsBinding2.bind(footerPanel);

      id = R.id.headerPanel;
      View headerPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // UserAvatarBinding.bind casts this view to ShapeConstraintLayout and runs nine more lookups
      // below it.
      UserAvatarBinding headerPanelBinding = UserAvatarBinding.bind(headerPanel);

      // Reached only when all three panels and every child they require were found.
      return new ThreePanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bodyPanelBinding, footerPanelBinding, headerPanelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The only inflate overload here; it has no one-argument form.
   */
  @androidx.annotation.NonNull
  public static ThreePanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; attaching, if requested,
    // is done separately.
    View root = inflater.inflate(R.layout.threePanel, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
