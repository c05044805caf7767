/*
 * Binds an already inflated view whose root is a LinearLayout and keeps typed references to its
 * ten required children, among them a RecyclerView and a plain View. bind is the only factory. It
 * resolves the ids one at a time and turns the first id with no matching descendant into its
 * resource name, thrown in a NullPointerException. A successful bind passes every view to the
 * private constructor, so a returned binding holds no null field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class EggFragmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinCountText;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup, while the
   * other fields also require a specific class.
   */
  @NonNull
  public final View expireDot;

  @NonNull
  public final ImageView expireIcon;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final TextView expireCountText;

  @NonNull
  public final TextView expireTimeText;

  /**
   * Only the RecyclerView itself is bound; its adapter and items are not set up here.
   */
  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final LinearLayout cornerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView exchangeButton;

  private EggFragmentsBinding(@NonNull LinearLayout rootView, @NonNull TextView coinCountText,
      @NonNull View expireDot, @NonNull ImageView expireIcon, @NonNull TextView expireLabel,
      @NonNull TextView expireCountText, @NonNull TextView expireTimeText,
      @NonNull RecyclerView rewardList, @NonNull LinearLayout cornerLayout,
      @NonNull TextView priceText, @NonNull TextView exchangeButton) {
    this.rootView = rootView;
    this.coinCountText = coinCountText;
    this.expireDot = expireDot;
    this.expireIcon = expireIcon;
    this.expireLabel = expireLabel;
    this.expireCountText = expireCountText;
    this.expireTimeText = expireTimeText;
    this.rewardList = rewardList;
    this.cornerLayout = cornerLayout;
    this.priceText = priceText;
    this.exchangeButton = exchangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggFragmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and falls
    // through to the error path, with id set to the id that failed.
    missingId: {
      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.expireDot;
      View expireDot = ViewBindings.findChildViewById(rootView, id);
      if (expireDot == null) {
        break missingId;
      }

      id = R.id.expireIcon;
      ImageView expireIcon = ViewBindings.findChildViewById(rootView, id);
      if (expireIcon == null) {
        break missingId;
      }

      id = R.id.expireLabel;
      TextView expireLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireLabel == null) {
        break missingId;
      }

      id = R.id.expireCountText;
      TextView expireCountText = ViewBindings.findChildViewById(rootView, id);
      if (expireCountText == null) {
        break missingId;
      }

      id = R.id.expireTimeText;
      TextView expireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.rewardList;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.cornerLayout;
      LinearLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.exchangeButton;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException, but only after all ten lookups have passed.
      return new EggFragmentsBinding((LinearLayout) rootView, coinCountText, expireDot, expireIcon,
          expireLabel, expireCountText, expireTimeText, rewardList, cornerLayout, priceText,
          exchangeButton);
    }
    // For example, with exchangeButton missing, id equals R.id.exchangeButton and the message ends
    // with its name in package:id/exchangeButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
