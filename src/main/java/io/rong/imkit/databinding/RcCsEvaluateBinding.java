/*
 * Binds the twelve child views of an evaluation layout, plus its LinearLayout root, to typed
 * public fields, so a screen can reach the rating bar, the text field and the option images
 * without its own lookups. An instance comes from either inflate overload, which always finishes
 * in bind, or from bind on a view already inflated elsewhere. The private constructor is called
 * only from bind, after every lookup has returned non-null. Because of that, no field of a
 * returned instance is null. If a lookup fails, bind throws and no instance exists.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcCsEvaluateBinding implements ViewBinding {
  /**
   * The root view bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcCloseButton;

  @NonNull
  public final EditText rcCsEvaluateContent;

  @NonNull
  public final ImageView rcCsResolved;

  @NonNull
  public final TextView rcCsResolvedOrNot;

  @NonNull
  public final ImageView rcCsResolving;

  @NonNull
  public final ImageView rcCsUnresolved;

  @NonNull
  public final TextView rcEvaluateLevel;

  @NonNull
  public final RatingBar rcRatingBar;

  @NonNull
  public final LinearLayout rcResolveProgress;

  @NonNull
  public final ScrollView rcScroll;

  @NonNull
  public final LinearLayout rcScrollItem;

  @NonNull
  public final TextView rcSubmitButton;

  private RcCsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcCloseButton,
      @NonNull EditText rcCsEvaluateContent, @NonNull ImageView rcCsResolved,
      @NonNull TextView rcCsResolvedOrNot, @NonNull ImageView rcCsResolving,
      @NonNull ImageView rcCsUnresolved, @NonNull TextView rcEvaluateLevel,
      @NonNull RatingBar rcRatingBar, @NonNull LinearLayout rcResolveProgress,
      @NonNull ScrollView rcScroll, @NonNull LinearLayout rcScrollItem,
      @NonNull TextView rcSubmitButton) {
    this.rootView = rootView;
    this.rcCloseButton = rcCloseButton;
    this.rcCsEvaluateContent = rcCsEvaluateContent;
    this.rcCsResolved = rcCsResolved;
    this.rcCsResolvedOrNot = rcCsResolvedOrNot;
    this.rcCsResolving = rcCsResolving;
    this.rcCsUnresolved = rcCsUnresolved;
    this.rcEvaluateLevel = rcEvaluateLevel;
    this.rcRatingBar = rcRatingBar;
    this.rcResolveProgress = rcResolveProgress;
    this.rcScroll = rcScroll;
    this.rcScrollItem = rcScrollItem;
    this.rcSubmitButton = rcSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. When attachToParent is true the addView below
    // does the attaching, and a null parent then throws NullPointerException there.
    View root = inflater.inflate(R.layout.rc_cs_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the constructor call
    // to the error path, and id names the view that was absent.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported. For example, if rc_close_button and rc_submit_button are both absent, the
      // message names rc_close_button.
      id = R.id.rc_close_button;
      ImageView rcCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcCloseButton == null) {
        break missingId;
      }

      id = R.id.rc_cs_evaluate_content;
      EditText rcCsEvaluateContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (rcCsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved;
      ImageView rcCsResolved = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolved == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved_or_not;
      TextView rcCsResolvedOrNot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolvedOrNot == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolving;
      ImageView rcCsResolving = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolving == null) {
        break missingId;
      }

      id = R.id.rc_cs_unresolved;
      ImageView rcCsUnresolved = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsUnresolved == null) {
        break missingId;
      }

      id = R.id.rc_evaluate_level;
      TextView rcEvaluateLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcEvaluateLevel == null) {
        break missingId;
      }

      id = R.id.rc_rating_bar;
      // Each cast assumes the view under the id has the declared type. A view of another type
      // under rc_rating_bar throws ClassCastException here, not the missing-view error.
      RatingBar rcRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rcRatingBar == null) {
        break missingId;
      }

      id = R.id.rc_resolve_progress;
      LinearLayout rcResolveProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcResolveProgress == null) {
        break missingId;
      }

      id = R.id.rc_scroll;
      ScrollView rcScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rcScroll == null) {
        break missingId;
      }

      id = R.id.rc_scroll_item;
      LinearLayout rcScrollItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcScrollItem == null) {
        break missingId;
      }

      id = R.id.rc_submit_button;
      TextView rcSubmitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcSubmitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new RcCsEvaluateBinding((LinearLayout) rootView, rcCloseButton, rcCsEvaluateContent,
          rcCsResolved, rcCsResolvedOrNot, rcCsResolving, rcCsUnresolved, rcEvaluateLevel,
          rcRatingBar, rcResolveProgress, rcScroll, rcScrollItem, rcSubmitButton);
    }
    // Turns the numeric id left by the last lookup into its resource name. If only rc_scroll is
    // absent, the message ends in id/rc_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
