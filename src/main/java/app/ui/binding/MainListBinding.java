/*
 * Binds the mainList layout, with two RecyclerViews, two LinearLayout bars, header images, a back
 * button and six TextViews under a ConstraintLayout root, to fourteen final fields. A caller gets
 * an instance from either inflate overload, which inflates the layout and then calls bind, or from
 * bind with an existing root. bind finds the children in a fixed order and stops with an exception
 * at the first absent one, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class MainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * firstList and secondList share the RecyclerView type, as do the two LinearLayouts and six
   * TextViews, so swapping same-typed arguments compiles but binds the wrong views. bind passes
   * them in this declared order.
   */
  private MainListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView firstList, @NonNull LinearLayout footerBar,
      @NonNull LinearLayout bottomBar, @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull AppCompatImageView imageView, @NonNull ImageView iconView,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull RecyclerView secondList,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstList = firstList;
    this.footerBar = footerBar;
    this.bottomBar = bottomBar;
    this.countText = countText;
    this.dateText = dateText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.noteText = noteText;
    this.priceText = priceText;
    this.secondList = secondList;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout attributes on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView runs only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.mainList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, and a missing child throws from here.
    return bind(root);
  }

  @NonNull
  public static MainListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // firstList and secondList are the same class, so only their IDs tell them apart; exchanging
      // the IDs in the layout would swap which list each field holds without any error.
      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup casts on assignment; a view with ID imageView that is not an
      // AppCompatImageView throws ClassCastException here.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field bottomBar is filled from ID barLayout, which must be a LinearLayout in this
      // layout.
      id = R.id.barLayout;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footerBar;
      LinearLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; a root of another class fails this
      // cast.
      return new MainListBinding((ConstraintLayout) rootView, backButton, firstList, footerBar,
          bottomBar, countText, dateText, imageView, iconView, noteText, priceText, secondList,
          statusText, subtitleText, titleText);
    }
    // Example: if every child up to noteText exists but footerBar does not, id is R.id.footerBar
    // here, and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
