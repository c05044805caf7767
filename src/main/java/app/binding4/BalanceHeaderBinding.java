/*
 * Binds a LinearLayout root to four TextViews: a balance, a recharge button, a tip and a submit
 * button, each found under its own id. bind checks them in that order and throws
 * NullPointerException naming the first id it cannot find. Otherwise the private constructor
 * stores all four alongside the root.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class BalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView submitButton;

  private BalanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView rechargeButton, @NonNull TextView tipText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.rechargeButton = rechargeButton;
    this.tipText = tipText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point, so no field can hold null.
      return new BalanceHeaderBinding((LinearLayout) rootView, balanceText, rechargeButton, tipText,
          submitButton);
    }
    // If tipText is missing, for example, balanceText and rechargeButton were found and
    // submitButton was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
