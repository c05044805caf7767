/*
 * Inflates R.layout.aiConvertDialog through either inflate overload, or accepts an already
 * inflated root in bind, and resolves seven required child views into final fields. bind checks
 * the ids in declaration order and builds the instance only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first absent id. The root must be a LinearLayout for
 * the cast that builds the instance.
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

/** Binding of the AI wish-coin conversion prompt ({@code aiConvertDialog}). */
public final class RankTabHelper implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beanText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView beanTextSecond;

  @NonNull
  public final LinearLayout noTipsRow;

  /**
   * An ImageView, and this class stores no checked state for it, so any toggling is up to the
   * caller.
   */
  @NonNull
  public final ImageView noTipsCheck;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView closeButton;

  private RankTabHelper(@NonNull LinearLayout rootView, @NonNull TextView beanText,
      @NonNull TextView coinText, @NonNull TextView beanTextSecond,
      @NonNull LinearLayout noTipsRow, @NonNull ImageView noTipsCheck,
      @NonNull TextView confirmButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.beanText = beanText;
    this.coinText = coinText;
    this.beanTextSecond = beanTextSecond;
    this.noTipsRow = noTipsRow;
    this.noTipsCheck = noTipsCheck;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTabHelper inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is attached before bind, so a missing
   * id throws with the root already added.
   */
  @NonNull
  public static RankTabHelper inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.aiConvertDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTabHelper bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beanText;
      TextView beanText = ViewBindings.findChildViewById(rootView, id);
      if (beanText == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.beanTextSecond;
      TextView beanTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (beanTextSecond == null) {
        break missingId;
      }

      id = R.id.noTipsRow;
      LinearLayout noTipsRow = ViewBindings.findChildViewById(rootView, id);
      if (noTipsRow == null) {
        break missingId;
      }

      id = R.id.noTipsCheck;
      ImageView noTipsCheck = ViewBindings.findChildViewById(rootView, id);
      if (noTipsCheck == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new RankTabHelper((LinearLayout) rootView, beanText, coinText, beanTextSecond,
          noTipsRow, noTipsCheck, confirmButton, closeButton);
    }
    // Example: if beanText, coinText and beanTextSecond are found but noTipsRow is absent, id is
    // R.id.noTipsRow and the message names it; noTipsCheck and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
