/*
 * Gives typed access to the views of layout R.layout.w under a LinearLayout root, including a
 * nested ToolbarLayoutBinding for the view at R.id.n8. inflate creates the layout, appends it to a
 * parent if asked, and hands it to bind. bind finds twelve children by id in a fixed order and
 * wraps the R.id.n8 view in its own binding partway through. It throws NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.al.open.SplitEditTextView;
import com.hjq.shape.view.ShapeTextView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout R.layout.w, including a nested ToolbarLayoutBinding built from the view
 * with R.id.n8.
 */
public final class FormBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView captionView;

  public final ShapeTextView actionButton;

  public final TextView leftText;

  public final TextView rightText;

  public final TextView footerText;

  public final SplitEditTextView inputView;

  /**
   * Binding of the nested view, built in bind from the view at R.id.n8 rather than stored as a
   * plain view reference.
   */
  public final ToolbarLayoutBinding innerBinding;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView noteView;

  private FormBinding2(LinearLayout rootView, TextView titleView, TextView subtitleView,
      TextView captionView, ShapeTextView actionButton, TextView leftText, TextView rightText,
      TextView footerText, SplitEditTextView inputView, ToolbarLayoutBinding innerBinding,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView noteView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.actionButton = actionButton;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerText = footerText;
    this.inputView = inputView;
    this.innerBinding = innerBinding;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.noteView = noteView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no LayoutParams until it is
   * added somewhere.
   */
  public static FormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at parent.addView.
   */
  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs. A
    // non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormBinding2 bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // As in the other bind methods, id is reassigned before each lookup, so the break leaves the
    // failing id in place for the message.
    missingId: {
      id = R.id.b;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.h0;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.p1;
      ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.Q1;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.R1;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.c5;
      SplitEditTextView inputView = (SplitEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.n8;
      // Held as a plain View because it is only the lookup result; the typed wrapper is
      // binding_innerBinding.
      View innerBinding = ViewBindings.findChildViewById(rootView, id);
      if (innerBinding == null) {
        break missingId;
      }
      // This runs before R.id.hb, R.id.Si and R.id.Ri are checked, so any exception from
      // ToolbarLayoutBinding.bind surfaces ahead of a missing-view error for those later ids.
      ToolbarLayoutBinding binding_innerBinding = ToolbarLayoutBinding.bind(innerBinding);

      id = R.id.hb;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.Si;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.Ri;
      TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FormBinding2((LinearLayout) rootView, titleView, subtitleView, captionView, actionButton, leftText, rightText, footerText,
          inputView, binding_innerBinding, leftLayout, rightLayout, noteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
