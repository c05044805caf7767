/*
 * Binds twenty-five child views of the surprise_egg layout, whose root is a LinearLayout, to typed
 * public fields. The fields are one RelativeLayout, six ImageViews, two LinearLayouts, two
 * SVGAImageViews, eleven TextViews, a ColorGradientProgressBar and two RecyclerViews. inflate
 * creates the tree from R.layout.surprise_egg and passes it to bind. bind resolves every ID in
 * field order and either returns a complete binding or throws on the first one missing, so no
 * field of a returned binding is null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorGradientProgressBar;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class SurpriseEggBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that each ID exists somewhere under the root, not which container holds it,
   * so the views below need not sit inside this layout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * SVGAImageView comes from the SVGA player library; bind only requires the view to exist, and
   * loading or starting an animation is left to the caller.
   */
  @NonNull
  public final SVGAImageView btnSvg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final SVGAImageView eggSvg;

  @NonNull
  public final ImageView ivEgg;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView remainPointsText;

  @NonNull
  public final TextView cardCountText;

  @NonNull
  public final TextView cardMultiplierText;

  @NonNull
  public final TextView consumedPointsText;

  /**
   * A custom bar from the common view module; the binding only holds the reference and sets no
   * progress on it.
   */
  @NonNull
  public final ColorGradientProgressBar progressView;

  @NonNull
  public final TextView richLevelText;

  @NonNull
  public final LinearLayout everydayLayout;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView totalPointsText;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView reachStatusText;

  @NonNull
  public final TextView rewardCardText;

  @NonNull
  public final TextView rewardCountText;

  @NonNull
  public final TextView cardCountLabel;

  /**
   * bind attaches no adapter or layout manager to either list; the caller configures giftRecycler
   * and noticeRecycler separately.
   */
  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final RecyclerView noticeRecycler;

  /**
   * Takes the root plus the twenty-five views in field order. The arguments are positional, so
   * reordering these parameters without the call in bind would silently swap same-typed views such
   * as the eleven TextViews.
   */
  private SurpriseEggBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull ImageView closeButton, @NonNull ImageView moreButton,
      @NonNull LinearLayout recordLayout, @NonNull SVGAImageView btnSvg, @NonNull ImageView ivBtn,
      @NonNull SVGAImageView eggSvg, @NonNull ImageView ivEgg, @NonNull TextView exchangeText,
      @NonNull TextView remainPointsText, @NonNull TextView cardCountText,
      @NonNull TextView cardMultiplierText, @NonNull TextView consumedPointsText,
      @NonNull ColorGradientProgressBar progressView, @NonNull TextView richLevelText,
      @NonNull LinearLayout everydayLayout, @NonNull ImageView rewardIcon,
      @NonNull TextView totalPointsText, @NonNull ImageView ivSend,
      @NonNull TextView reachStatusText, @NonNull TextView rewardCardText,
      @NonNull TextView rewardCountText, @NonNull TextView cardCountLabel,
      @NonNull RecyclerView giftRecycler, @NonNull RecyclerView noticeRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.recordLayout = recordLayout;
    this.btnSvg = btnSvg;
    this.ivBtn = ivBtn;
    this.eggSvg = eggSvg;
    this.ivEgg = ivEgg;
    this.exchangeText = exchangeText;
    this.remainPointsText = remainPointsText;
    this.cardCountText = cardCountText;
    this.cardMultiplierText = cardMultiplierText;
    this.consumedPointsText = consumedPointsText;
    this.progressView = progressView;
    this.richLevelText = richLevelText;
    this.everydayLayout = everydayLayout;
    this.rewardIcon = rewardIcon;
    this.totalPointsText = totalPointsText;
    this.ivSend = ivSend;
    this.reachStatusText = reachStatusText;
    this.rewardCardText = rewardCardText;
    this.rewardCountText = rewardCountText;
    this.cardCountLabel = cardCountLabel;
    this.giftRecycler = giftRecycler;
    this.noticeRecycler = noticeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurpriseEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurpriseEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView rather than through the inflater keeps the returned root the inflated
    // view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.surprise_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurpriseEggBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break carries the failing ID out of the block, and views
    // after the first missing one are never searched. If progressView were absent, thirteen
    // lookups succeed and the fourteenth breaks with id equal to R.id.progressView.
    missingId: {
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.btnSvg;
      // The generic findChildViewById returns whatever view has this ID and the assignment casts
      // it. A layout element of another class therefore throws ClassCastException here instead of
      // reaching the null check.
      SVGAImageView btnSvg = ViewBindings.findChildViewById(rootView, id);
      if (btnSvg == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.eggSvg;
      SVGAImageView eggSvg = ViewBindings.findChildViewById(rootView, id);
      if (eggSvg == null) {
        break missingId;
      }

      id = R.id.ivEgg;
      ImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.exchangeText;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.remainPointsText;
      TextView remainPointsText = ViewBindings.findChildViewById(rootView, id);
      if (remainPointsText == null) {
        break missingId;
      }

      id = R.id.cardCountText;
      TextView cardCountText = ViewBindings.findChildViewById(rootView, id);
      if (cardCountText == null) {
        break missingId;
      }

      id = R.id.cardMultiplierText;
      TextView cardMultiplierText = ViewBindings.findChildViewById(rootView, id);
      if (cardMultiplierText == null) {
        break missingId;
      }

      id = R.id.consumedPointsText;
      TextView consumedPointsText = ViewBindings.findChildViewById(rootView, id);
      if (consumedPointsText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ColorGradientProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.richLevelText;
      TextView richLevelText = ViewBindings.findChildViewById(rootView, id);
      if (richLevelText == null) {
        break missingId;
      }

      id = R.id.everydayLayout;
      LinearLayout everydayLayout = ViewBindings.findChildViewById(rootView, id);
      if (everydayLayout == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.totalPointsText;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.reachStatusText;
      TextView reachStatusText = ViewBindings.findChildViewById(rootView, id);
      if (reachStatusText == null) {
        break missingId;
      }

      id = R.id.rewardCardText;
      TextView rewardCardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardText == null) {
        break missingId;
      }

      id = R.id.rewardCountText;
      TextView rewardCountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountText == null) {
        break missingId;
      }

      id = R.id.cardCountLabel;
      TextView cardCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountLabel == null) {
        break missingId;
      }

      // Both lists are required, so a layout variant without either one makes bind throw rather
      // than leave a field unset.
      id = R.id.giftRecycler;
      RecyclerView giftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftRecycler == null) {
        break missingId;
      }

      id = R.id.noticeRecycler;
      RecyclerView noticeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecycler == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast fails if the
      // layout's top element is not a LinearLayout.
      return new SurpriseEggBinding((LinearLayout) rootView, toolbar, closeButton, moreButton,
          recordLayout, btnSvg, ivBtn, eggSvg, ivEgg, exchangeText, remainPointsText, cardCountText,
          cardMultiplierText, consumedPointsText, progressView, richLevelText, everydayLayout,
          rewardIcon, totalPointsText, ivSend, reachStatusText, rewardCardText, rewardCountText,
          cardCountLabel, giftRecycler, noticeRecycler);
    }
    // Only reached by a break; the resource name in the message identifies the ID the layout must
    // provide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
