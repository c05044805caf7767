/*
 * Binds a row layout with a RelativeLayout root: four AppCompatImageViews and two
 * AppCompatTextViews are looked up by ID in bind and stored as final fields. bind halts at the
 * first ID not found and throws with its resource name; only when all six are found does it build
 * the instance.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class ImageRowBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final RelativeLayout rootLayout;

  /**
   * 第一个图标视图。
   */
  public final AppCompatImageView icon1;

  /**
   * 第二个图标视图。
   */
  public final AppCompatImageView icon2;

  /**
   * 第三个图标视图。
   */
  public final AppCompatImageView icon3;

  /**
   * 第四个图标视图。
   */
  public final AppCompatImageView icon4;

  /**
   * 第一个标签视图。
   */
  public final AppCompatTextView label1;

  /**
   * 第二个标签视图。
   */
  public final AppCompatTextView label2;

  private ImageRowBinding(RelativeLayout rootLayout, AppCompatImageView icon1, AppCompatImageView icon2,
      AppCompatImageView icon3, AppCompatImageView icon4, AppCompatTextView label1,
      AppCompatTextView label2) {
    this.rootLayout = rootLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * 创建一个绑定实例，使用布局的根视图和提供的资源ID来查找视图组件。
   * @param rootView 用于查找视图组件的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图中缺少必需的视图
   */
  public static ImageRowBinding bind(View rootView) {
    // Set before every lookup so the message after the block names the ID that failed; if
    // imageRowIcon3 is absent, id is R.id.imageRowIcon3 and icon4 and both labels are not
    // searched.
    int id;
    missingId: {
      id = R.id.imageRowIcon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.imageRowIcon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.imageRowIcon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.imageRowIcon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.imageRowLabel;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // label2 is found by the itemLabel ID, the same ID ConstraintItemBinding uses for its label.
      id = R.id.itemLabel;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ImageRowBinding((RelativeLayout) rootView, icon1, icon2, icon3, icon4, label1,
          label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
