/*
 * Binds a smaller base activity layout: a TitleBar widget plus the same rc_base_container
 * ViewFlipper that RcBaseActivityBinding uses. inflate builds the tree and bind resolves the
 * flipper and then the title bar. The private constructor stores the two references and the root.
 * Nothing is cached between calls, so each inflate or bind call returns a new binding.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;
import io.rong.imkit.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcBaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper rcBaseContainer;

  @NonNull
  public final TitleBar rcTitleBar;

  private RcBaseActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper rcBaseContainer, @NonNull TitleBar rcTitleBar) {
    this.rootView = rootView;
    this.rcBaseContainer = rcBaseContainer;
    this.rcTitleBar = rcTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so with attachToParent true a null parent
    // throws there.
    View root = inflater.inflate(R.layout.rc_base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      // The view is cast straight to TitleBar, so a view of another class under rc_title_bar
      // throws ClassCastException.
      TitleBar rcTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (rcTitleBar == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, so neither field can be null.
      return new RcBaseActivityLayoutBinding((LinearLayout) rootView, rcBaseContainer, rcTitleBar);
    }
    // id holds whichever of the two ids was assigned last before the break, so it names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
