/*
 * Gives typed access to eleven views in a layout rooted in a ConstraintLayout: three ImageButtons,
 * four ImageViews, a RecyclerView, an SVGAImageView, a TextView and a FrameLayout. bind is the
 * only factory, and there is no inflate, so the caller must inflate or otherwise obtain the root
 * itself. The holder only stores references and adds no listeners or state of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class ToolbarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final ImageView iconG;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView iconI;

  @NonNull
  public final SVGAImageView anim;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameter order follows bind's lookup order and the field order; a new view must be inserted
   * at the same position in each, or two arguments of the same type can be swapped without a
   * compile error.
   */
  private ToolbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull ImageButton menuButton, @NonNull ImageView iconE, @NonNull ImageView iconF,
      @NonNull ImageView iconG, @NonNull RecyclerView list, @NonNull ImageView iconI,
      @NonNull SVGAImageView anim, @NonNull TextView titleText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.iconE = iconE;
    this.iconF = iconF;
    this.iconG = iconG;
    this.list = list;
    this.iconI = iconI;
    this.anim = anim;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind, already narrowed to ConstraintLayout by the cast
    // there.
    return rootView;
  }

  @NonNull
  public static ToolbarPanelBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the id just tried. Lookups
    // after that point are skipped, and the code after the block reports that id.
    missingId: {
      id = R.id.toolbar_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_e;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_f;
      ImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_g;
      ImageView iconG = ViewBindings.findChildViewById(rootView, id);
      if (iconG == null) {
        break missingId;
      }

      id = R.id.toolbar_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_i;
      ImageView iconI = ViewBindings.findChildViewById(rootView, id);
      if (iconI == null) {
        break missingId;
      }

      id = R.id.toolbar_anim;
      SVGAImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbar_container is the last lookup, so a layout missing only this FrameLayout still runs
      // all ten earlier lookups before failing.
      id = R.id.toolbar_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all eleven children exist. The cast requires a ConstraintLayout root,
      // and any other root type throws ClassCastException here instead of the missing-view
      // message.
      return new ToolbarPanelBinding((ConstraintLayout) rootView, backButton, closeButton,
          menuButton, iconE, iconF, iconG, list, iconI, anim, titleText, container);
    }
    // Example: if toolbar_anim is missing, id is R.id.toolbar_anim when the block is left, the
    // message ends with id/toolbar_anim, and titleText and container are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
