/*
 * Binds a ConstraintLayout root to thirteen child views for a profile-editing screen: two buttons,
 * a nested container, a code entry field, two icons, a switch, a row layout and five text views.
 * There is only bind, so callers pass an existing view. bind runs thirteen lookups in a fixed
 * order and leaves at the first one that returns null. It builds the binding only after every
 * lookup succeeds, so a caller never receives a partly filled binding. The missing view is
 * reported by resource name in a NullPointerException.
 */
package app.binding4;

import android.view.View;

import com.MelnoVel.app.R;

public final class ProfileEditBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.hjq.shape.view.ShapeTextView actionButtonTwo;

  @androidx.annotation.NonNull
  public final com.hjq.shape.view.ShapeTextView actionButtonOne;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, because the lookup never
   * tests the root itself.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * Typed as SplitEditTextView; a view of another class under codeInput's id fails its assignment
   * in bind with a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final com.al.open.SplitEditTextView codeInput;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView leftIcon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView rightIcon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat settingSwitch;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rowLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView sentCodeText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView countdownText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView hintText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView forgotPasswordText;

  /**
   * Parameters follow bind's lookup order with the root first; the constructor only stores them
   * and checks nothing.
   */
  private ProfileEditBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.hjq.shape.view.ShapeTextView actionButtonTwo,
      @androidx.annotation.NonNull com.hjq.shape.view.ShapeTextView actionButtonOne,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      @androidx.annotation.NonNull com.al.open.SplitEditTextView codeInput,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView leftIcon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView rightIcon,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat settingSwitch,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rowLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView labelText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView sentCodeText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView countdownText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView hintText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.actionButtonTwo = actionButtonTwo;
    this.actionButtonOne = actionButtonOne;
    this.containerLayout = containerLayout;
    this.codeInput = codeInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.settingSwitch = settingSwitch;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.sentCodeText = sentCodeText;
    this.countdownText = countdownText;
    this.hintText = hintText;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProfileEditBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the current lookup, so the exception names the first of the thirteen that
    // failed.
    int id;
    missingId: {
      // actionButtonTwo is looked up before actionButtonOne, so if both are absent the message
      // names actionButtonTwo.
      id = R.id.actionButtonTwo;
      com.hjq.shape.view.ShapeTextView actionButtonTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      id = R.id.actionButtonOne;
      com.hjq.shape.view.ShapeTextView actionButtonOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButtonOne == null) {
        break missingId;
      }

      // The view with this id must sit below the root; the root carrying this id would not satisfy
      // the lookup.
      id = R.id.containerLayout;
      androidx.constraintlayout.widget.ConstraintLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      com.al.open.SplitEditTextView codeInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      androidx.appcompat.widget.AppCompatImageView leftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      androidx.appcompat.widget.AppCompatImageView rightIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the variable, so this line also requires
      // the view to be a SwitchCompat.
      id = R.id.settingSwitch;
      androidx.appcompat.widget.SwitchCompat settingSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      androidx.appcompat.widget.LinearLayoutCompat rowLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      androidx.appcompat.widget.AppCompatTextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.sentCodeText;
      androidx.appcompat.widget.AppCompatTextView sentCodeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sentCodeText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      androidx.appcompat.widget.AppCompatTextView countdownText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.hintText;
      androidx.appcompat.widget.AppCompatTextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The thirteenth and last lookup; when it succeeds, control falls through to construction
      // instead of reaching the throw.
      id = R.id.forgotPasswordText;
      androidx.appcompat.widget.AppCompatTextView forgotPasswordText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the thirteen children are passed in lookup
      // order.
      return new ProfileEditBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionButtonTwo, actionButtonOne, containerLayout, codeInput, leftIcon, rightIcon, settingSwitch, rowLayout, labelText, sentCodeText, countdownText, hintText, forgotPasswordText);
    }
    // Reached after any of the thirteen breaks; getResourceName turns the saved id into its full
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
