/*
 * Binds the second envelope dialog layout: a RelativeLayout root holding a ViewPager2 flanked by
 * left and right images, plus a close image. As in the other dialog binding, inflate ends in bind,
 * which checks all four views and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;

public final class DialogEnvelopeBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewPager2, so its pages come from an adapter the caller sets; this holder only exposes the
   * view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView ivClose;

  private DialogEnvelopeBinding2(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ImageView left, @NonNull ImageView right, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.left = left;
    this.right = right;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvelopeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvelopeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_envelope2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvelopeBinding2 bind(@NonNull View rootView) {
    int id;
    // If, say, left and right are found but ivClose is not, the break leaves id at R.id.ivClose
    // for the message below.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new DialogEnvelopeBinding2((RelativeLayout) rootView, viewPager, left, right, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
