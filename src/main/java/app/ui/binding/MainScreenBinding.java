/*
 * Holds typed references to the root and 53 child views of the main_screen layout, so callers can
 * reach each view without their own findViewById calls. An instance comes either from inflate,
 * which inflates R.layout.main_screen and passes the new root to bind, or from bind called
 * directly on a view tree inflated elsewhere. bind looks up every required id in a fixed order. It
 * either builds the binding from the complete set of views or throws for the first id it cannot
 * find, so a returned binding never holds a null view. Every field is final and set once in the
 * private constructor, and getRoot returns the same ConstraintLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class MainScreenBinding implements ViewBinding {
  /**
   * The layout's root, private and reachable only through getRoot. bind fills it by casting the
   * view it was given, so that view itself must be a ConstraintLayout and not just contain one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null once bind returns; pointing the binding at a
   * different view tree means calling bind again for a new instance rather than changing a field.
   */
  @NonNull
  public final RelativeLayout actionRay;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView adImv;

  @NonNull
  public final RelativeLayout descRay;

  @NonNull
  public final TextView desTv;

  /**
   * The declared type is enforced when bind assigns the lookup result, so the view under
   * R.id.ibtBac, like the other ImageButton ids, must be an ImageButton or a subclass, or bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageButton ibtBac;

  @NonNull
  public final ImageButton ibtFav;

  @NonNull
  public final ImageButton ibtShare;

  @NonNull
  public final ImageView echIv;

  @NonNull
  public final ImageView imaCredit;

  @NonNull
  public final RelativeLayout llAd;

  @NonNull
  public final TextView skuTla;

  @NonNull
  public final TextView skuTlb;

  @NonNull
  public final TextView skuTlc;

  @NonNull
  public final ImageView imaDir;

  @NonNull
  public final ImageView imaPlus;

  @NonNull
  public final ImageView rImal;

  @NonNull
  public final ImageView rImar;

  /**
   * The view under R.id.contentPanel must be the androidx ConstraintLayout or a subclass; any
   * other layout class under this id passes the null check in bind but fails the implicit cast
   * there.
   */
  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final RelativeLayout llAda;

  @NonNull
  public final RelativeLayout llAdaComm;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Must be the androidx RecyclerView, which is also the type R.id.ralComm must have; the
   * support-library class with the same simple name would fail the cast in bind.
   */
  @NonNull
  public final RecyclerView echRc;

  @NonNull
  public final TextView desTc;

  @NonNull
  public final RecyclerView ralComm;

  @NonNull
  public final RelativeLayout llComm;

  @NonNull
  public final TextView slTc;

  /**
   * Typed as ShapeTextView from the com.hjq.shape library. The layout must declare that class or a
   * subclass under every chip id, since a plain TextView there is found, is not null, and still
   * fails the implicit cast in bind.
   */
  @NonNull
  public final ShapeTextView chipOne;

  @NonNull
  public final TextView skuTld;

  @NonNull
  public final ShapeTextView chipTwo;

  @NonNull
  public final TextView skuTle;

  @NonNull
  public final ShapeTextView chipThree;

  @NonNull
  public final ShapeTextView chipFour;

  @NonNull
  public final ShapeTextView chipFive;

  @NonNull
  public final ShapeTextView chipSix;

  @NonNull
  public final ShapeTextView chipSeven;

  @NonNull
  public final ShapeTextView chipEight;

  @NonNull
  public final ShapeTextView chipNine;

  @NonNull
  public final ShapeTextView chipTen;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Private, so the only way to create an instance is through bind. The parameter order matches
   * the field order and the single call in bind, and it must stay in step with both, because many
   * neighbouring parameters share a type and a swapped pair of TextViews or ShapeTextViews would
   * still compile.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout actionRay,
      @NonNull TextView actionText, @NonNull ImageView adImv, @NonNull RelativeLayout descRay,
      @NonNull TextView desTv, @NonNull ImageButton ibtBac, @NonNull ImageButton ibtFav,
      @NonNull ImageButton ibtShare, @NonNull ImageView echIv, @NonNull ImageView imaCredit,
      @NonNull RelativeLayout llAd, @NonNull TextView skuTla, @NonNull TextView skuTlb,
      @NonNull TextView skuTlc, @NonNull ImageView imaDir, @NonNull ImageView imaPlus,
      @NonNull ImageView rImal, @NonNull ImageView rImar, @NonNull ConstraintLayout contentPanel,
      @NonNull RelativeLayout llAda, @NonNull RelativeLayout llAdaComm,
      @NonNull ConstraintLayout bottomPanel, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleText, @NonNull ProgressBar loadingBar, @NonNull RecyclerView echRc,
      @NonNull TextView desTc, @NonNull RecyclerView ralComm, @NonNull RelativeLayout llComm,
      @NonNull TextView slTc, @NonNull ShapeTextView chipOne, @NonNull TextView skuTld,
      @NonNull ShapeTextView chipTwo, @NonNull TextView skuTle, @NonNull ShapeTextView chipThree,
      @NonNull ShapeTextView chipFour, @NonNull ShapeTextView chipFive,
      @NonNull ShapeTextView chipSix, @NonNull ShapeTextView chipSeven,
      @NonNull ShapeTextView chipEight, @NonNull ShapeTextView chipNine,
      @NonNull ShapeTextView chipTen, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView ratingText, @NonNull TextView reviewText, @NonNull TextView sellerText,
      @NonNull TextView shippingText, @NonNull TextView stockText, @NonNull TextView tagText,
      @NonNull TextView dateLabel, @NonNull TextView footerText, @NonNull ImageView closeIcon) {
    // Plain assignments with no checks of their own; the non-null promise comes from the null test
    // after each lookup in bind, not from anything here.
    this.rootView = rootView;
    this.actionRay = actionRay;
    this.actionText = actionText;
    this.adImv = adImv;
    this.descRay = descRay;
    this.desTv = desTv;
    this.ibtBac = ibtBac;
    this.ibtFav = ibtFav;
    this.ibtShare = ibtShare;
    this.echIv = echIv;
    this.imaCredit = imaCredit;
    this.llAd = llAd;
    this.skuTla = skuTla;
    this.skuTlb = skuTlb;
    this.skuTlc = skuTlc;
    this.imaDir = imaDir;
    this.imaPlus = imaPlus;
    this.rImal = rImal;
    this.rImar = rImar;
    this.contentPanel = contentPanel;
    this.llAda = llAda;
    this.llAdaComm = llAdaComm;
    this.bottomPanel = bottomPanel;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.echRc = echRc;
    this.desTc = desTc;
    this.ralComm = ralComm;
    this.llComm = llComm;
    this.slTc = slTc;
    this.chipOne = chipOne;
    this.skuTld = skuTld;
    this.chipTwo = chipTwo;
    this.skuTle = skuTle;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
    this.chipFive = chipFive;
    this.chipSix = chipSix;
    this.chipSeven = chipSeven;
    this.chipEight = chipEight;
    this.chipNine = chipNine;
    this.chipTen = chipTen;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.sellerText = sellerText;
    this.shippingText = shippingText;
    this.stockText = stockText;
    this.tagText = tagText;
    this.dateLabel = dateLabel;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers can use
   * layout-specific methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent LayoutInflater ignores the
   * root's own layout parameters, so the caller must supply them when adding the root to a
   * hierarchy.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout attributes are resolved
   * against it; attaching, when requested, is done separately with addView. For example,
   * inflate(inflater, container, false) returns a root carrying layout params generated by
   * container but not yet added to it.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing all the ids below, whether
   * inflated here or elsewhere. The lookups run in a fixed order and stop at the first null
   * result, so only one missing id is ever reported: if both adImv and closeIcon are absent, the
   * exception names adImv because its lookup comes first.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one shared exit: break jumps past the return
    // straight to the throw below, and at that point id still holds the value of the lookup that
    // failed.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. It
      // matches the constructor's parameter order, though it does not have to.
      id = R.id.actionRay;
      RelativeLayout actionRay = ViewBindings.findChildViewById(rootView, id);
      if (actionRay == null) {
        // Leaving here keeps id at R.id.actionRay, so the message built after the block names this
        // view and no later lookups run.
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.adImv;
      ImageView adImv = ViewBindings.findChildViewById(rootView, id);
      if (adImv == null) {
        break missingId;
      }

      id = R.id.descRay;
      RelativeLayout descRay = ViewBindings.findChildViewById(rootView, id);
      if (descRay == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.ibtBac;
      ImageButton ibtBac = ViewBindings.findChildViewById(rootView, id);
      if (ibtBac == null) {
        break missingId;
      }

      id = R.id.ibtFav;
      ImageButton ibtFav = ViewBindings.findChildViewById(rootView, id);
      if (ibtFav == null) {
        break missingId;
      }

      id = R.id.ibtShare;
      ImageButton ibtShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtShare == null) {
        break missingId;
      }

      id = R.id.echIv;
      ImageView echIv = ViewBindings.findChildViewById(rootView, id);
      if (echIv == null) {
        break missingId;
      }

      id = R.id.imaCredit;
      ImageView imaCredit = ViewBindings.findChildViewById(rootView, id);
      if (imaCredit == null) {
        break missingId;
      }

      id = R.id.llAd;
      RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.skuTla;
      TextView skuTla = ViewBindings.findChildViewById(rootView, id);
      if (skuTla == null) {
        break missingId;
      }

      id = R.id.skuTlb;
      TextView skuTlb = ViewBindings.findChildViewById(rootView, id);
      if (skuTlb == null) {
        break missingId;
      }

      id = R.id.skuTlc;
      TextView skuTlc = ViewBindings.findChildViewById(rootView, id);
      if (skuTlc == null) {
        break missingId;
      }

      id = R.id.imaDir;
      ImageView imaDir = ViewBindings.findChildViewById(rootView, id);
      if (imaDir == null) {
        break missingId;
      }

      id = R.id.imaPlus;
      ImageView imaPlus = ViewBindings.findChildViewById(rootView, id);
      if (imaPlus == null) {
        break missingId;
      }

      id = R.id.rImal;
      ImageView rImal = ViewBindings.findChildViewById(rootView, id);
      if (rImal == null) {
        break missingId;
      }

      id = R.id.rImar;
      ImageView rImar = ViewBindings.findChildViewById(rootView, id);
      if (rImar == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.llAda;
      RelativeLayout llAda = ViewBindings.findChildViewById(rootView, id);
      if (llAda == null) {
        break missingId;
      }

      id = R.id.llAdaComm;
      RelativeLayout llAdaComm = ViewBindings.findChildViewById(rootView, id);
      if (llAdaComm == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.echRc;
      RecyclerView echRc = ViewBindings.findChildViewById(rootView, id);
      if (echRc == null) {
        break missingId;
      }

      id = R.id.desTc;
      TextView desTc = ViewBindings.findChildViewById(rootView, id);
      if (desTc == null) {
        break missingId;
      }

      id = R.id.ralComm;
      RecyclerView ralComm = ViewBindings.findChildViewById(rootView, id);
      if (ralComm == null) {
        break missingId;
      }

      id = R.id.llComm;
      RelativeLayout llComm = ViewBindings.findChildViewById(rootView, id);
      if (llComm == null) {
        break missingId;
      }

      id = R.id.slTc;
      TextView slTc = ViewBindings.findChildViewById(rootView, id);
      if (slTc == null) {
        break missingId;
      }

      // The chip and sku lookups are interleaved here (chipOne, skuTld, chipTwo, skuTle, then
      // chipThree onward), in the same order as the constructor parameters, and that order decides
      // which one is reported first.
      id = R.id.chipOne;
      ShapeTextView chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.skuTld;
      TextView skuTld = ViewBindings.findChildViewById(rootView, id);
      if (skuTld == null) {
        break missingId;
      }

      id = R.id.chipTwo;
      ShapeTextView chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.skuTle;
      TextView skuTle = ViewBindings.findChildViewById(rootView, id);
      if (skuTle == null) {
        break missingId;
      }

      id = R.id.chipThree;
      ShapeTextView chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chipFour;
      ShapeTextView chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.chipFive;
      ShapeTextView chipFive = ViewBindings.findChildViewById(rootView, id);
      if (chipFive == null) {
        break missingId;
      }

      id = R.id.chipSix;
      ShapeTextView chipSix = ViewBindings.findChildViewById(rootView, id);
      if (chipSix == null) {
        break missingId;
      }

      id = R.id.chipSeven;
      ShapeTextView chipSeven = ViewBindings.findChildViewById(rootView, id);
      if (chipSeven == null) {
        break missingId;
      }

      id = R.id.chipEight;
      ShapeTextView chipEight = ViewBindings.findChildViewById(rootView, id);
      if (chipEight == null) {
        break missingId;
      }

      id = R.id.chipNine;
      ShapeTextView chipNine = ViewBindings.findChildViewById(rootView, id);
      if (chipNine == null) {
        break missingId;
      }

      id = R.id.chipTen;
      ShapeTextView chipTen = ViewBindings.findChildViewById(rootView, id);
      if (chipTen == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.sellerText;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.shippingText;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is the last lookup. If it is the only one missing, all the earlier views have been
      // found and discarded before the throw.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when all 53 lookups returned a view. The root cast runs last, so a root of
      // the wrong class with every child present fails here with ClassCastException, not with the
      // missing-view message.
      return new MainScreenBinding((ConstraintLayout) rootView, actionRay, actionText, adImv,
          descRay, desTv, ibtBac, ibtFav, ibtShare, echIv, imaCredit, llAd, skuTla, skuTlb, skuTlc,
          imaDir, imaPlus, rImal, rImar, contentPanel, llAda, llAdaComm, bottomPanel, titleBar,
          titleText, loadingBar, echRc, desTc, ralComm, llComm, slTc, chipOne, skuTld, chipTwo,
          skuTle, chipThree, chipFour, chipFive, chipSix, chipSeven, chipEight, chipNine, chipTen,
          priceText, oldPriceText, ratingText, reviewText, sellerText, shippingText, stockText,
          tagText, dateLabel, footerText, closeIcon);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, in the
    // package:type/entry form that Resources.getResourceName produces, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // partial binding; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
