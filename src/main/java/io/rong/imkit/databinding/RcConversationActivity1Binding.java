/*
 * Binds the rc_conversation_activity_1 layout: a ShapeLinearLayout and a ShapeTextView from the
 * com.hjq.shape library, plus a plain TextView. inflate creates the tree and passes it to bind,
 * which resolves the three children in the order followLayout, followText, isHiTextView. The
 * private constructor is reached only when all three are found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcConversationActivity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here followLayout is a ShapeLinearLayout. RcConversationActivityBinding binds the same
   * R.id.followLayout as an SVGAImageView, so the two fields have different types.
   */
  @NonNull
  public final ShapeLinearLayout followLayout;

  @NonNull
  public final ShapeTextView followText;

  @NonNull
  public final TextView isHiTextView;

  private RcConversationActivity1Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout followLayout, @NonNull ShapeTextView followText,
      @NonNull TextView isHiTextView) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.followText = followText;
    this.isHiTextView = isHiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when requested, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_conversation_activity_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationActivity1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both followText and isHiTextView are missing, the break happens at followText, so that id
    // is the one reported.
    missingId: {
      id = R.id.followLayout;
      ShapeLinearLayout followLayout =
          (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followText;
      ShapeTextView followText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.isHiTextView;
      TextView isHiTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isHiTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and each child has already been checked for null.
      return new RcConversationActivity1Binding((LinearLayout) rootView, followLayout, followText,
          isHiTextView);
    }
    // Builds the error text from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
