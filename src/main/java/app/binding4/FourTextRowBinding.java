/*
 * Binds four text views under a LinearLayout root and offers only bind, so the caller supplies an
 * already inflated view. The views are looked up in the order 01 to 04. The first absent one stops
 * the search and is named in a NullPointerException. Otherwise all four are stored in final
 * fields.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelnoVel.app.R;

public final class FourTextRowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four text fields must resolve to a TextView or a subclass. A different view class
   * under one of these ids fails at the lookup's assignment with a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final TextView rightText01;

  @androidx.annotation.NonNull
  public final TextView rightText02;

  @androidx.annotation.NonNull
  public final TextView rightText03;

  @androidx.annotation.NonNull
  public final TextView rightText04;

  private FourTextRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView rightText01,
      @androidx.annotation.NonNull TextView rightText02,
      @androidx.annotation.NonNull TextView rightText03,
      @androidx.annotation.NonNull TextView rightText04) {
    this.rootView = rootView;
    this.rightText01 = rightText01;
    this.rightText02 = rightText02;
    this.rightText03 = rightText03;
    this.rightText04 = rightText04;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FourTextRowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Names the view being searched for; for example, if rightText03 is absent, id is
    // R.id.rightText03 when the block is left.
    int id;
    missingId: {
      id = R.id.rightText01;
      TextView rightText01 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightText01 == null) {
        break missingId;
      }

      id = R.id.rightText02;
      TextView rightText02 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightText02 == null) {
        break missingId;
      }

      id = R.id.rightText03;
      TextView rightText03 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightText03 == null) {
        break missingId;
      }

      id = R.id.rightText04;
      TextView rightText04 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightText04 == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; the root must be a LinearLayout for the
      // cast.
      return new FourTextRowBinding((LinearLayout) rootView, rightText01, rightText02, rightText03, rightText04);
    }
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
