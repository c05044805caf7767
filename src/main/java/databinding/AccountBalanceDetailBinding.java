/*
 * Holds typed references to the views in layout account_balance_detail. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id, fails on the first one
 * that is missing, and otherwise passes them all to the private constructor. Callers then reach
 * the views through the public final fields and the root through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Each instance belongs to one inflated view tree, and its fields are set once and never change.
 */
public final class AccountBalanceDetailBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * headerView is a LinearLayout found below the root, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout headerView;

  /**
   * This field and each TextView field below hold the view whose id has the same name. bind
   * guarantees that none of them is null.
   */
  @NonNull
  public final TextView amountUseView;

  @NonNull
  public final TextView taxedAmountView;

  @NonNull
  public final TextView taxableAmountView;

  @NonNull
  public final TextView realNameView;

  @NonNull
  public final TextView incomeAfterTaxView;

  @NonNull
  public final TextView individualIncomeFeeView;

  @NonNull
  public final TextView valueAddedTaxView;

  @NonNull
  public final TextView surtaxView;

  @NonNull
  public final TextView totalIncomeMonthView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView createdAtView;

  @NonNull
  public final TextView updatedAtView;

  @NonNull
  public final TextView statusView;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match bind's
   * final call, but the order of the assignments does not matter.
   */
  private AccountBalanceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout headerView, @NonNull TextView amountUseView, @NonNull TextView taxedAmountView, @NonNull TextView taxableAmountView, @NonNull TextView realNameView, @NonNull TextView incomeAfterTaxView, @NonNull TextView individualIncomeFeeView, @NonNull TextView valueAddedTaxView, @NonNull TextView surtaxView, @NonNull TextView totalIncomeMonthView, @NonNull TextView feeView, @NonNull TextView createdAtView, @NonNull TextView updatedAtView, @NonNull TextView statusView) {
    this.amountUseView = amountUseView;
    this.taxedAmountView = taxedAmountView;
    this.taxableAmountView = taxableAmountView;
    this.realNameView = realNameView;
    this.incomeAfterTaxView = incomeAfterTaxView;
    this.individualIncomeFeeView = individualIncomeFeeView;
    this.valueAddedTaxView = valueAddedTaxView;
    this.surtaxView = surtaxView;
    this.totalIncomeMonthView = totalIncomeMonthView;
    this.feeView = feeView;
    this.createdAtView = createdAtView;
    this.updatedAtView = updatedAtView;
    this.statusView = statusView;
    this.rootView = rootView;
    this.backView = backView;
    this.headerView = headerView;
  }

  /**
   * Satisfies ViewBinding.getRoot() with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static AccountBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params, and the attaching is then done by hand.
    View root = inflater.inflate(R.layout.account_balance_detail, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with this layout, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static AccountBalanceDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // below. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.backView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.amountUseView;
      TextView amountUseView = ViewBindings.findChildViewById(rootView, id);
      if (amountUseView == null) {
        break missingId;
      }

      id = R.id.taxedAmountView;
      TextView taxedAmountView = ViewBindings.findChildViewById(rootView, id);
      if (taxedAmountView == null) {
        break missingId;
      }

      id = R.id.taxableAmountView;
      TextView taxableAmountView = ViewBindings.findChildViewById(rootView, id);
      if (taxableAmountView == null) {
        break missingId;
      }

      id = R.id.realNameView;
      TextView realNameView = ViewBindings.findChildViewById(rootView, id);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.incomeAfterTaxView;
      TextView incomeAfterTaxView = ViewBindings.findChildViewById(rootView, id);
      if (incomeAfterTaxView == null) {
        break missingId;
      }

      id = R.id.individualIncomeFeeView;
      TextView individualIncomeFeeView = ViewBindings.findChildViewById(rootView, id);
      if (individualIncomeFeeView == null) {
        break missingId;
      }

      id = R.id.valueAddedTaxView;
      TextView valueAddedTaxView = ViewBindings.findChildViewById(rootView, id);
      if (valueAddedTaxView == null) {
        break missingId;
      }

      id = R.id.surtaxView;
      TextView surtaxView = ViewBindings.findChildViewById(rootView, id);
      if (surtaxView == null) {
        break missingId;
      }

      id = R.id.totalIncomeMonthView;
      TextView totalIncomeMonthView = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeMonthView == null) {
        break missingId;
      }

      id = R.id.feeView;
      TextView feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.createdAtView;
      TextView createdAtView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtView == null) {
        break missingId;
      }

      id = R.id.updatedAtView;
      TextView updatedAtView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccountBalanceDetailBinding((LinearLayout) rootView, backView, headerView, amountUseView, taxedAmountView, taxableAmountView, realNameView, incomeAfterTaxView, individualIncomeFeeView, valueAddedTaxView, surtaxView, totalIncomeMonthView, feeView, createdAtView, updatedAtView, statusView);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
