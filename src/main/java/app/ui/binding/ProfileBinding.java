/*
 * Binds R.layout.profile, whose root is a ConstraintLayout, to thirty-three typed references: the
 * root and thirty-two required children. The children are six RelativeLayouts, two nested
 * ConstraintLayouts, a ShapeLinearLayout, a ShapeTextView, ten ImageViews and twelve TextViews.
 * Both inflate overloads create the view tree and pass its root to bind. bind checks the ids one
 * after another in declaration order and builds the binding only when all thirty-two are found.
 * The first missing id stops the walk and is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final RelativeLayout containerMiddle;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RelativeLayout containerExtra;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeLinearLayout shapeContainer;

  @NonNull
  public final ShapeTextView shapeButton;

  @NonNull
  public final TextView labelText;

  /**
   * A second ConstraintLayout, separate from the root. overlayLayout below is a third.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The constructor is private and reached only from bind, which passes thirty-three non-null
   * views in field order. Adding a view means changing the field list, this parameter list, the
   * bind lookups and the constructor call together.
   */
  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout containerTop,
      @NonNull RelativeLayout containerMiddle, @NonNull RelativeLayout containerBottom,
      @NonNull RelativeLayout containerExtra, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ShapeLinearLayout shapeContainer,
      @NonNull ShapeTextView shapeButton, @NonNull TextView labelText,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull TextView statusText,
      @NonNull ImageView iconSeven, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull ImageView iconEight, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull ImageView iconNine, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull ImageView iconTen, @NonNull ConstraintLayout overlayLayout,
      @NonNull RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.containerTop = containerTop;
    this.containerMiddle = containerMiddle;
    this.containerBottom = containerBottom;
    this.containerExtra = containerExtra;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shapeContainer = shapeContainer;
    this.shapeButton = shapeButton;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.statusText = statusText;
    this.iconSeven = iconSeven;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.iconEight = iconEight;
    this.textThree = textThree;
    this.textFour = textFour;
    this.iconNine = iconNine;
    this.textFive = textFive;
    this.textSix = textSix;
    this.iconTen = iconTen;
    this.overlayLayout = overlayLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, a narrower type than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the ConstraintLayout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Inside this block, every path either returns a finished binding or breaks out with id naming
    // the failed lookup.
    missingId: {
      // The four container lookups come first. If the top container is absent, no other child is
      // searched for.
      id = R.id.profileContainerTop;
      RelativeLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.profileContainerMiddle;
      RelativeLayout containerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = R.id.profileContainerBottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.profileContainerExtra;
      // containerExtra completes the four leading RelativeLayout containers. footerLayout and
      // bottomLayout, found later, are RelativeLayouts as well.
      RelativeLayout containerExtra = ViewBindings.findChildViewById(rootView, id);
      if (containerExtra == null) {
        break missingId;
      }

      id = R.id.profileTitleText;
      // The text fields are typed TextView, so any TextView subclass under this id also satisfies
      // the assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.profileShapeContainer;
      // The found view must be a ShapeLinearLayout. A view of another class under this id throws
      // ClassCastException on this assignment rather than the missing-view error.
      ShapeLinearLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeContainer == null) {
        break missingId;
      }

      id = R.id.profileShapeButton;
      // The binding holds the ShapeTextView but sets no listener or text on it.
      ShapeTextView shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.profileLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.profileContentLayout;
      // contentLayout is a ConstraintLayout nested inside the root. The search reaches views at
      // any depth below the root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.profileFooterLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.profileNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.profileIconOne;
      // The ten icons are plain ImageViews looked up in number order. The first six come in a row,
      // and the rest are interleaved with text views.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.profileIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.profileIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.profileIconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.profileIconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.profileIconSix;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.profileStatusText;
      // statusText sits between iconSix and iconSeven in the lookup order, matching the field and
      // constructor order.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.profileIconSeven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.profileTextOne;
      // From here the text views and icons alternate: two texts, then an icon, three times over.
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.profileTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.profileIconEight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.profileTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.profileTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.profileIconNine;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.profileTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.profileTextSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.profileIconTen;
      ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = R.id.profileOverlayLayout;
      // overlayLayout is found anywhere below the root, whatever its parent in the tree.
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.profileBottomLayout;
      // bottomLayout is the last lookup, so its absence surfaces only after the thirty-one earlier
      // children are all found.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Only after all thirty-two lookups is the root cast to ConstraintLayout. A root of another
      // class fails here with ClassCastException.
      return new ProfileBinding((ConstraintLayout) rootView, containerTop, containerMiddle,
          containerBottom, containerExtra, titleText, subtitleText, shapeContainer, shapeButton,
          labelText, contentLayout, footerLayout, nameText, valueText, iconOne, iconTwo, iconThree,
          iconFour, iconFive, iconSix, statusText, iconSeven, textOne, textTwo, iconEight,
          textThree, textFour, iconNine, textFive, textSix, iconTen, overlayLayout, bottomLayout);
    }
    // Example: if R.id.profileStatusText is absent, the nineteen lookups before it succeed and id
    // remains R.id.profileStatusText. The exception message then ends with its resource name in
    // package:type/entry form, and the twelve lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown rather than null being returned, so the @NonNull return
    // of bind holds on every normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
