/*
 * Binds the rc_reference_ext_attach_view layout: a RelativeLayout root holding a cancel ImageView
 * and two TextViews for the content and the sender name. Both inflate overloads pass their root to
 * bind. bind checks the three ids in order and returns a binding when all of them resolve.
 * Otherwise it throws an exception naming the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcReferenceExtAttachViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcReferenceCancel;

  @NonNull
  public final TextView rcReferenceContent;

  @NonNull
  public final TextView rcReferenceSenderName;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private RcReferenceExtAttachViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcReferenceCancel, @NonNull TextView rcReferenceContent,
      @NonNull TextView rcReferenceSenderName) {
    this.rootView = rootView;
    this.rcReferenceCancel = rcReferenceCancel;
    this.rcReferenceContent = rcReferenceContent;
    this.rcReferenceSenderName = rcReferenceSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching is done separately. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rc_reference_ext_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_reference_cancel;
      ImageView rcReferenceCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceCancel == null) {
        break missingId;
      }

      id = R.id.rc_reference_content;
      TextView rcReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceContent == null) {
        // Example: if rc_reference_cancel is present and rc_reference_content is absent, id still
        // holds the content id when the block is left. rc_reference_sender_name is then never
        // checked, and the exception message names the content view.
        break missingId;
      }

      id = R.id.rc_reference_sender_name;
      TextView rcReferenceSenderName = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceSenderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new RcReferenceExtAttachViewBinding((RelativeLayout) rootView, rcReferenceCancel,
          rcReferenceContent, rcReferenceSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
