/*
 * Binds a layout whose root is a RelativeLayout and exposes an edit text, a back image, two
 * container layouts and six text views as non-null fields. inflate builds the tree, optionally
 * adds it to a parent, and passes it to bind, which looks up each child by id in order and builds
 * the binding only if all of them are found. The first id that cannot be found is turned into its
 * resource name and thrown as a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleInputBinding implements ViewBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Filled from the view with id layoutTop, the same R field that RoomLayoutBinding uses for
   * layoutHeaderBar.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Filled from the view with id text2.
   */
  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvSubtext;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * This parameter order must match the call in bind; six AppCompatTextView parameters sit side by
   * side, so a swap still compiles and puts the wrong text view in a field.
   */
  private TitleInputBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvText2,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvSubtext, @NonNull AppCompatTextView tvTips) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tvHint = tvHint;
    this.tvText2 = tvText2;
    this.tvLabel = tvLabel;
    this.tvSend = tvSend;
    this.tvSubtext = tvSubtext;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching; parent must be non-null when
    // attachToParent is true, because it is added right after.
    View root = inflater.inflate(2131492998, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On a null lookup, the break skips the return and leaves id at the failing value. For
    // example, a missing tvSend leaves id at its literal, and the message names that resource.
    missingId: {
      id = 2131297206;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131298474;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131300124;
      AppCompatTextView tvHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView tvText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = 2131300128;
      AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = 2131300130;
      AppCompatTextView tvSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = 2131300632;
      AppCompatTextView tvSubtext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a wrong
      // root type shows up as ClassCastException only for layouts that have every child.
      return new TitleInputBinding((RelativeLayout) rootView, editText, ivBack, layoutBottom,
          layoutTop, tvHint, tvText2, tvLabel, tvSend, tvSubtext, tvTips);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
