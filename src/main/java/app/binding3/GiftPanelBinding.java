/*
 * Gives typed access to the thirty-three named child views of one panel layout rooted at a
 * RelativeLayout. inflate builds the view tree from a layout resource and, when asked, attaches it
 * to a parent, then hands the root to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind resolves every child by id in one fixed order and returns a fully populated
 * binding, or throws on the first id it cannot find, so no field of a returned binding is ever
 * null. The binding holds only view references and keeps no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.R;

public final class GiftPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, and it is the same
   * object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * The six SVGAImageView fields each come from a different id. Which view a field gets depends
   * only on its argument position in the constructor call at the end of bind, since all six share
   * one type.
   */
  @NonNull
  public final SVGAImageView effectSvgaBottom;

  @NonNull
  public final SVGAImageView effectSvgaEnd;

  @NonNull
  public final SVGAImageView effectSvgaLarge;

  @NonNull
  public final SVGAImageView effectSvgaMedium;

  @NonNull
  public final SVGAImageView effectSvgaSmall;

  @NonNull
  public final SVGAImageView effectSvgaTop;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final CheckBox passCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSmall;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * textOne through textSix are all TextViews. Swapping two of them in the constructor's parameter
   * list or in bind's call would still compile while binding the wrong view.
   */
  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters follow bind's lookup order, not the field declaration order. Each argument is
   * stored unchanged, and bind is the only caller, since the constructor is private.
   */
  private GiftPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView closeImage, @NonNull SVGAImageView effectSvgaLarge,
      @NonNull ImageView moreImage, @NonNull ImageView shareImage,
      @NonNull ImageView favoriteImage, @NonNull ImageView reportImage,
      @NonNull RelativeLayout menuLayout, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout panelLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull SVGAImageView effectSvgaMedium,
      @NonNull CheckBox passCheckBox, @NonNull SVGAImageView effectSvgaTop,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSmall,
      @NonNull SVGAImageView effectSvgaSmall, @NonNull RecyclerView recyclerView,
      @NonNull SVGAImageView effectSvgaBottom, @NonNull SVGAImageView effectSvgaEnd,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull ImageView tipsImage,
      @NonNull RelativeLayout topLayout, @NonNull TextView nameText, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.effectSvgaLarge = effectSvgaLarge;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.reportImage = reportImage;
    this.menuLayout = menuLayout;
    this.badgeImage = badgeImage;
    this.panelLayout = panelLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.effectSvgaMedium = effectSvgaMedium;
    this.passCheckBox = passCheckBox;
    this.effectSvgaTop = effectSvgaTop;
    this.progressBar = progressBar;
    this.progressBarSmall = progressBarSmall;
    this.effectSvgaSmall = effectSvgaSmall;
    this.recyclerView = recyclerView;
    this.effectSvgaBottom = effectSvgaBottom;
    this.effectSvgaEnd = effectSvgaEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.tipsImage = tipsImage;
    this.topLayout = topLayout;
    this.nameText = nameText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
   * and the root is never attached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root itself; passing
   * parent still lets the inflater build layout parameters for the parent's type. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root must be a RelativeLayout, or the cast in bind fails.
    View root = inflater.inflate(2131493179, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has already happened by now, so if bind throws, the new view stays added to
    // parent.
    return bind(root);
  }

  /**
   * Takes the root of a tree that already holds every child below it; no inflation happens here.
   */
  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // Each step sets id before its lookup, so at a break id names the step that failed. With
    // thirty-three steps, only the first missing view in this order is reported, even if more are
    // absent.
    missingId: {
      id = 2131297529;
      // findChildViewById is generic, so the assignment casts to the declared type. A view whose
      // id matches but whose class differs throws ClassCastException here instead of taking the
      // missing-id path.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131297530;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Ids mix numeric literals and named R.id constants; findChildViewById treats both as plain
      // int ids.
      id = 2131297587;
      SVGAImageView effectSvgaLarge = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaLarge == null) {
        break missingId;
      }

      id = 2131297825;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = 2131297826;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131297827;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = 2131298199;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = 2131298514;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = 2131298707;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299103;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131299104;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299105;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131299127;
      SVGAImageView effectSvgaMedium = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaMedium == null) {
        break missingId;
      }

      // R.id.passAnimBox is stored as passCheckBox. The field name and the id name differ, so
      // match by id, not by field name, when editing the layout.
      id = R.id.passAnimBox;
      CheckBox passCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passCheckBox == null) {
        break missingId;
      }

      id = 2131299288;
      SVGAImageView effectSvgaTop = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaTop == null) {
        break missingId;
      }

      id = 2131299289;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131299293;
      ProgressBar progressBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSmall == null) {
        break missingId;
      }

      id = 2131299294;
      SVGAImageView effectSvgaSmall = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaSmall == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299982;
      SVGAImageView effectSvgaBottom = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaBottom == null) {
        break missingId;
      }

      id = 2131299996;
      SVGAImageView effectSvgaEnd = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaEnd == null) {
        break missingId;
      }

      id = 2131300124;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Likewise, R.id.text2 feeds subtitleText and R.id.tips feeds tipsImage; the names do not
      // line up.
      id = R.id.text2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131300128;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131300571;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131300574;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131300575;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131300722;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131300723;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131300724;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131300728;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter list. The root cast
      // requires a RelativeLayout and throws ClassCastException only after all thirty-three
      // lookups succeed.
      return new GiftPanelBinding((RelativeLayout) rootView, backImage, closeImage,
          effectSvgaLarge, moreImage, shareImage, favoriteImage, reportImage, menuLayout,
          badgeImage, panelLayout, contentLayout, bottomLayout, effectSvgaMedium, passCheckBox,
          effectSvgaTop, progressBar, progressBarSmall, effectSvgaSmall, recyclerView,
          effectSvgaBottom, effectSvgaEnd, titleText, subtitleText, descriptionText, tipsImage,
          topLayout, nameText, textOne, textTwo, textThree, textFour, textFive, textSix);
    }
    // For example, if the tips view were absent, the lookups before it would pass, id would still
    // hold R.id.tips, and the message would end with that id's resource name. The lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
