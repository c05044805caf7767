/*
 * Gives typed access to the thirteen children of the emptyStateList layout: a RecyclerView, an
 * empty-state view, buttons, images and six TextViews under a ConstraintLayout root. Both inflate
 * overloads inflate that layout and end in bind, which looks up each child by ID in a fixed order.
 * bind fails on the first child it cannot find, and only a complete set reaches the private
 * constructor. Several fields are filled from IDs whose names differ from the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

public final class EmptyStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final AppCompatImageView sortImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameters are positional and seven share the TextView type, so swapping two of them at the
   * call in bind compiles silently but binds the wrong views.
   */
  private EmptyStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView bottomImage,
      @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull TextView fourthText,
      @NonNull BaseEmptyView emptyView, @NonNull RecyclerView itemList,
      @NonNull ImageButton menuButton, @NonNull TextView secondText, @NonNull TextView sixthText,
      @NonNull AppCompatImageView sortImage, @NonNull TextView thirdText,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bottomImage = bottomImage;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.emptyView = emptyView;
    this.itemList = itemList;
    this.menuButton = menuButton;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.sortImage = sortImage;
    this.thirdText = thirdText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout attributes against a
    // container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes resolve against it, but attaching is always
    // false here and done by addView below instead. parent is only dereferenced when
    // attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.emptyStateList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The field closeButton is filled from the view with ID backButton, so the layout must keep
      // that ID for binding to succeed.
      id = R.id.backButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // A view with this ID that is not a BaseEmptyView throws ClassCastException on this
      // assignment rather than the missing-view exception.
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // sortImage is filled from ID imageView; further down, thirdText comes from countText and
      // fourthText from noteText, not from IDs named after the fields.
      id = R.id.imageView;
      AppCompatImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; a root that is not a
      // ConstraintLayout fails this cast.
      return new EmptyStateListBinding((ConstraintLayout) rootView, closeButton, bottomImage,
          fifthText, firstText, fourthText, emptyView, itemList, menuButton, secondText, sixthText,
          sortImage, thirdText, topImage);
    }
    // Example: if the first six children exist but imageView does not, id is R.id.imageView here,
    // and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
