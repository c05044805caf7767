/*
 * Holds typed references to the banner layout's ConstraintLayout root and six child views, which
 * bind looks up once by resource ID and stores as final fields. bind searches the IDs in a fixed
 * order and builds the instance only when every one is found; otherwise it throws with the name of
 * the first missing ID. content and the private root hold the same object, both taken from the
 * view passed to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.NumberTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class BannerBinding implements ViewBinding {
  /**
   * SVGA 动画视图。
   */
  public final SVGAImageView animation;

  /**
   * 第一个图片视图。
   */
  public final ImageView image1;

  /**
   * 第二个图片视图。
   */
  public final ImageView image2;

  /**
   * 第三个图片视图。
   */
  public final ImageView image3;

  /**
   * 计数文本视图。
   */
  public final NumberTextView counter;

  /**
   * Returned by getRoot; holds the same reference as content.
   */
  private final ConstraintLayout rootLayout;

  /**
   * 内容视图（即根视图）。
   */
  public final ConstraintLayout content;

  /**
   * 底部布局。
   */
  public final LinearLayout footer;

  private BannerBinding(ConstraintLayout rootLayout, SVGAImageView animation, ImageView image1,
      ImageView image2, ImageView image3, NumberTextView counter, ConstraintLayout content,
      LinearLayout footer) {
    this.rootLayout = rootLayout;
    this.animation = animation;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.counter = counter;
    this.content = content;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 创建一个绑定实例，使用布局的根视图和提供的资源ID来查找视图组件。
   * @param rootView 用于查找视图组件的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图中缺少必需的视图
   */
  public static BannerBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found; each step must assign it before searching.
    int id;
    missingId: {
      id = R.id.bannerAnimation;
      SVGAImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        // Leaving the labeled block skips the remaining lookups and the constructor and goes
        // straight to building the error message; e.g. a missing bannerImage2 means bannerImage3,
        // bannerCounter and bannerFooter are never searched.
        break missingId;
      }

      id = R.id.bannerImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.bannerImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.bannerImage3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.bannerCounter;
      NumberTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root itself is used as content instead of being searched for; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.bannerFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, animation, image1, image2, image3,
          counter, content, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
