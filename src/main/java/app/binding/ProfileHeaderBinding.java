/*
 * Binds a header layout with a RelativeLayout root that combines text views, three icons, a
 * ColorTextView and two SVGAImageView animation views. bind resolves eleven children by id, one at
 * a time. It fails on the first one missing, reporting its resource name, and then builds an
 * instance whose final fields hold them. The wrapper field is not looked up: bind sets it to the
 * root itself.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.MelnoVel.app.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * Has the same type as animationView. If the two were swapped in the constructor call, it would
   * still compile. This one comes from header_effect and animationView from header_animation.
   */
  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final ColorTextView colorText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final SVGAImageView animationView;

  /**
   * bind fills this with the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Arguments are passed by position, and several share a type: four RelativeLayouts, three
   * AppCompatImageViews, two AppCompatTextViews and two SVGAImageViews. The compiler cannot catch
   * a swapped pair in the call from bind, so parameter order and the call must change together.
   */
  private ProfileHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull AppCompatTextView nameView, @NonNull SVGAImageView effectView,
      @NonNull TextView descView, @NonNull AppCompatTextView countView,
      @NonNull ColorTextView colorText, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull SVGAImageView animationView,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.header = header;
    this.nameView = nameView;
    this.effectView = effectView;
    this.descView = descView;
    this.countView = countView;
    this.colorText = colorText;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.animationView = animationView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookup order here differs from both field order and constructor order. The first view absent
    // in this order, starting with header_container and ending with header_layout, is the one
    // named in the message.
    missingId: {
      id = R.id.header_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.header_icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.header_icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.header_name;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.header_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.header_animation;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.header_count;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.header_color_text;
      ColorTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.header_effect;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root stands in for wrapper without a lookup, so it has no id check. A root that is not
      // a RelativeLayout throws ClassCastException here, after all eleven lookups have passed.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Arguments follow the constructor's parameter order, not the order in which the views were
      // found above.
      return new ProfileHeaderBinding((RelativeLayout) rootView, header, nameView, effectView, descView, countView, colorText, container, iconOne, iconTwo, iconThree, animationView, parent);
    }
    // Each break leaves id set to the lookup that returned null. For example, a missing
    // header_count produces a message with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
