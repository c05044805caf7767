/*
 * Gives typed access to the seventeen child views of the goods_purchase_dialog layout, which has a
 * RelativeLayout root and mixes platform views with SVGAImageView and NumberImageLayout instances.
 * inflate creates the tree and hands its root to bind; bind can also be used on a root inflated
 * elsewhere. bind searches for the children in a fixed order and throws NullPointerException for
 * the first id it cannot find. Otherwise it passes every view to the private constructor, which
 * stores them as final fields.
 */
package app.binding4;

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

import com.melnovel.common.view.number.NumberImageLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class GoodsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView floatingImage;

  @NonNull
  public final RecyclerView propsRecyclerView;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final LinearLayout llGoodType;

  @NonNull
  public final ImageView numImage;

  @NonNull
  public final NumberImageLayout numberView;

  @NonNull
  public final SVGAImageView qiPaoSvgaImageView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SVGAImageView previewSvgaImage;

  @NonNull
  public final TextView shoppingGiveText;

  @NonNull
  public final ImageView ivPropRule;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView honorText;

  /**
   * Argument order must match the call at the end of bind. Many neighbours share a type (five
   * TextViews, four ImageViews, three SVGAImageViews), so a swapped pair would still compile but
   * bind the wrong view.
   */
  private GoodsDialogBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView floatingImage,
      @NonNull RecyclerView propsRecyclerView, @NonNull TextView goodsTitle,
      @NonNull LinearLayout llGoodType, @NonNull ImageView numImage,
      @NonNull NumberImageLayout numberView, @NonNull SVGAImageView qiPaoSvgaImageView,
      @NonNull ImageView carImage, @NonNull RelativeLayout carLayout,
      @NonNull RelativeLayout topLayout, @NonNull ImageView avatarImage,
      @NonNull SVGAImageView previewSvgaImage, @NonNull TextView shoppingGiveText,
      @NonNull ImageView ivPropRule, @NonNull TextView diamondText, @NonNull TextView buyText,
      @NonNull TextView honorText) {
    this.rootView = rootView;
    this.floatingImage = floatingImage;
    this.propsRecyclerView = propsRecyclerView;
    this.goodsTitle = goodsTitle;
    this.llGoodType = llGoodType;
    this.numImage = numImage;
    this.numberView = numberView;
    this.qiPaoSvgaImageView = qiPaoSvgaImageView;
    this.carImage = carImage;
    this.carLayout = carLayout;
    this.topLayout = topLayout;
    this.avatarImage = avatarImage;
    this.previewSvgaImage = previewSvgaImage;
    this.shoppingGiveText = shoppingGiveText;
    this.ivPropRule = ivPropRule;
    this.diamondText = diamondText;
    this.buyText = buyText;
    this.honorText = honorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than parent;
    // attaching, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.goods_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingImage;
      SVGAImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingImage == null) {
        break missingId;
      }

      id = R.id.propsRecyclerView;
      RecyclerView propsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propsRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.llGoodType;
      LinearLayout llGoodType = ViewBindings.findChildViewById(rootView, id);
      if (llGoodType == null) {
        break missingId;
      }

      id = R.id.numImage;
      ImageView numImage = ViewBindings.findChildViewById(rootView, id);
      if (numImage == null) {
        break missingId;
      }

      id = R.id.numberView;
      // The generic findChildViewById result is assigned to the declared type, so a view of
      // another class under this id fails with ClassCastException rather than reaching the null
      // check.
      NumberImageLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.qiPaoSvgaImageView;
      SVGAImageView qiPaoSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (qiPaoSvgaImageView == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carLayout;
      RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.previewSvgaImage;
      SVGAImageView previewSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (previewSvgaImage == null) {
        break missingId;
      }

      id = R.id.shoppingGiveText;
      TextView shoppingGiveText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingGiveText == null) {
        break missingId;
      }

      id = R.id.ivPropRule;
      ImageView ivPropRule = ViewBindings.findChildViewById(rootView, id);
      if (ivPropRule == null) {
        break missingId;
      }

      id = R.id.diamondText;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.buyText;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.honorText;
      TextView honorText = ViewBindings.findChildViewById(rootView, id);
      if (honorText == null) {
        break missingId;
      }

      return new GoodsDialogBinding((RelativeLayout) rootView, floatingImage, propsRecyclerView,
          goodsTitle, llGoodType, numImage, numberView, qiPaoSvgaImageView, carImage, carLayout,
          topLayout, avatarImage, previewSvgaImage, shoppingGiveText, ivPropRule, diamondText,
          buyText, honorText);
    }
    // id is the one whose lookup failed. If carImage is missing, for example, the message ends in
    // :id/carImage and the lookups from carLayout onward never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
