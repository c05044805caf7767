/*
 * Turns the item_card_2 layout into a holder of typed child views. inflate builds the view tree
 * with the platform inflater and passes the root to bind. bind looks up each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. Callers reach the whole tree through getRoot and the children through the public fields,
 * so no repeated lookups are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Binds the item_card_2 layout, which has a RelativeLayout root, to eight required child views. All
 * fields are non-null after construction.
 */
public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textBlank;

  @NonNull
  public final RelativeLayout viewLayoutLeft;

  @NonNull
  public final RelativeLayout viewLayoutRight;

  @NonNull
  public final ImageView viewNom;

  @NonNull
  public final RelativeLayout viewPie;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final RelativeLayout viewTopRight;

  private ItemCardBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView textBlank, @NonNull RelativeLayout viewLayoutLeft,
      @NonNull RelativeLayout viewLayoutRight, @NonNull ImageView viewNom,
      @NonNull RelativeLayout viewPie, @NonNull TextView viewText,
      @NonNull RelativeLayout viewTopRight) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textBlank = textBlank;
    this.viewLayoutLeft = viewLayoutLeft;
    this.viewLayoutRight = viewLayoutRight;
    this.viewNom = viewNom;
    this.viewPie = viewPie;
    this.viewText = viewText;
    this.viewTopRight = viewTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // unattached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it uses parent only to build layout
    // parameters and returns the layout's own root for bind. Attaching is done by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_icon;
      // The generic lookup result is cast to this local's type, so a view with this id but another
      // class throws ClassCastException here rather than the missing-view error.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_blank;
      TextView textBlank = ViewBindings.findChildViewById(rootView, id);
      if (textBlank == null) {
        break missingId;
      }

      id = R.id.view_layout_left;
      RelativeLayout viewLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutLeft == null) {
        break missingId;
      }

      id = R.id.view_layout_right;
      RelativeLayout viewLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutRight == null) {
        break missingId;
      }

      id = R.id.view_nom;
      ImageView viewNom = ViewBindings.findChildViewById(rootView, id);
      if (viewNom == null) {
        break missingId;
      }

      id = R.id.view_pie;
      RelativeLayout viewPie = ViewBindings.findChildViewById(rootView, id);
      if (viewPie == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      RelativeLayout viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast assumes the top-level view
      // passed in is a RelativeLayout.
      return new ItemCardBinding2((RelativeLayout) rootView, imageIcon, textBlank, viewLayoutLeft,
          viewLayoutRight, viewNom, viewPie, viewText, viewTopRight);
    }
    // id still holds the lookup that failed. If view_pie is absent, it is R.id.view_pie, and
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
