/*
 * Holds typed references to the six child views of a layout whose root is a RelativeLayout. There
 * is no inflate method here, so a caller inflates the layout itself and passes the root to bind.
 * bind searches under that root for each child in a fixed order and returns an immutable holder,
 * or throws on the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class EnvelopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvbtn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ImageView ivEnvelop;

  @NonNull
  public final TextView tvBottomText;

  private EnvelopDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvbtn, @NonNull TextView tvTime, @NonNull TextView tvHint,
      @NonNull ImageView ivEnvelop, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvbtn = tvbtn;
    this.tvTime = tvTime;
    this.tvHint = tvHint;
    this.ivEnvelop = ivEnvelop;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvelopDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If tvTime is absent, id still holds
    // R.id.tvTime when the block is left, so the message names tvTime, and tvHint, ivEnvelop and
    // tvBottomText are never searched.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvbtn;
      TextView tvbtn = ViewBindings.findChildViewById(rootView, id);
      if (tvbtn == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.ivEnvelop;
      ImageView ivEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelop == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other view type fails here
      // with ClassCastException, even after every child was found.
      return new EnvelopDialogBinding((RelativeLayout) rootView, tvAmount, tvbtn, tvTime, tvHint,
          ivEnvelop, tvBottomText);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
