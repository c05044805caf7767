/*
 * Binds a layout with nine required children under a LinearLayout root: an image view, an EditText
 * and seven text views. Both inflate() overloads build R.layout.withdrawal and hand its root to
 * bind(). bind() finds each child by id and either returns a binding with every field set or
 * throws naming the first missing id. The fields are final and set only through bind(), so a held
 * instance always has all nine views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class WithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView serviceTermsText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView publicMoneyText;

  private WithdrawalBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView exchangeText, @NonNull TextView allText, @NonNull TextView moneyText,
      @NonNull EditText amountEdit, @NonNull TextView serviceTermsText,
      @NonNull TextView submitButton, @NonNull TextView hint1, @NonNull TextView publicMoneyText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.exchangeText = exchangeText;
    this.allText = allText;
    this.moneyText = moneyText;
    this.amountEdit = amountEdit;
    this.serviceTermsText = serviceTermsText;
    this.submitButton = submitButton;
    this.hint1 = hint1;
    this.publicMoneyText = publicMoneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams from the root's layout attributes, and
   * nothing is attached.
   */
  @NonNull
  public static WithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for LayoutParams. Attaching by hand below
    // keeps the returned view the new root, whereas inflating with attach true would return
    // parent.
    View root = inflater.inflate(R.layout.withdrawal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; if amountEdit and hint1 are both absent, the message names
    // amountEdit.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.exchangeText;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.allText;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.amountEdit;
      // The view with this id must be an EditText or a subclass, or the assignment throws
      // ClassCastException.
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.serviceTermsText;
      TextView serviceTermsText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTermsText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.publicMoneyText;
      TextView publicMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (publicMoneyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless it is a LinearLayout.
      return new WithdrawalBinding((LinearLayout) rootView, backImage, exchangeText, allText,
          moneyText, amountEdit, serviceTermsText, submitButton, hint1, publicMoneyText);
    }
    // getResourceName turns the failing id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
