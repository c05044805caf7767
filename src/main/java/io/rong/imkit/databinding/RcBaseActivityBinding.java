/*
 * Binds the base activity layout: a title row LinearLayout, back and OK buttons, a title text, a
 * search image and a ViewFlipper used as the content container. inflate creates the tree and bind
 * checks six ids in a fixed order before building the binding. A single absent view aborts the
 * whole binding, with no partially filled result. The instance holds no state beyond these
 * references.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcBaseActivityBinding implements ViewBinding {
  /**
   * Set only from bind, which casts the view it was given, so getRoot returns exactly the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcAcLlBaseTitle;

  @NonNull
  public final Button rcActionBarBack;

  @NonNull
  public final Button rcActionBarOk;

  @NonNull
  public final TextView rcActionBarTitle;

  /**
   * A ViewFlipper shows one child at a time. Only the reference to the flipper is kept here, and
   * bind adds no children to it.
   */
  @NonNull
  public final ViewFlipper rcBaseContainer;

  @NonNull
  public final ImageView rcSearch;

  /**
   * The constructor is private, so every instance comes from bind, and no field is ever null.
   */
  private RcBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcAcLlBaseTitle, @NonNull Button rcActionBarBack,
      @NonNull Button rcActionBarOk, @NonNull TextView rcActionBarTitle,
      @NonNull ViewFlipper rcBaseContainer, @NonNull ImageView rcSearch) {
    this.rootView = rootView;
    this.rcAcLlBaseTitle = rcAcLlBaseTitle;
    this.rcActionBarBack = rcActionBarBack;
    this.rcActionBarOk = rcActionBarOk;
    this.rcActionBarTitle = rcActionBarTitle;
    this.rcBaseContainer = rcBaseContainer;
    this.rcSearch = rcSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. Passing the parent still lets the inflater produce layout
    // params that match that parent.
    View root = inflater.inflate(R.layout.rc_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six lookups run in sequence. For example, with only rc_search absent, the first five
    // succeed, the sixth breaks out of the block and the exception names rc_search.
    missingId: {
      id = R.id.rc_ac_ll_base_title;
      LinearLayout rcAcLlBaseTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlBaseTitle == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_back;
      Button rcActionBarBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarBack == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_ok;
      Button rcActionBarOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarOk == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_title;
      TextView rcActionBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarTitle == null) {
        break missingId;
      }

      id = R.id.rc_base_container;
      // RcBaseActivityLayoutBinding uses the same id, rc_base_container, and also binds it as a
      // ViewFlipper.
      ViewFlipper rcBaseContainer = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_search;
      ImageView rcSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcSearch == null) {
        break missingId;
      }

      return new RcBaseActivityBinding((LinearLayout) rootView, rcAcLlBaseTitle, rcActionBarBack,
          rcActionBarOk, rcActionBarTitle, rcBaseContainer, rcSearch);
    }
    // Building the message needs the root's Resources, so the id name is resolved from the same
    // package that inflated the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
