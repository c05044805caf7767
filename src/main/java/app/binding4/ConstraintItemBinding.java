/*
 * Binds an item layout whose ConstraintLayout root holds an icon ImageView and a label TextView;
 * bind looks both up by ID, keeps them as final fields, and throws with the resource name of the
 * first one it does not find.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class ConstraintItemBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final ConstraintLayout rootLayout;

  /**
   * 图标。
   */
  public final ImageView icon;

  /**
   * 标签文本视图。
   */
  public final TextView label;

  private ConstraintItemBinding(ConstraintLayout rootLayout, ImageView icon, TextView label) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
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
  public static ConstraintItemBinding bind(View rootView) {
    // Set before each lookup so the error path can name the ID that was not found, e.g. itemLabel
    // when the icon exists but the label does not.
    int id;
    missingId: {
      id = R.id.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, not searched; any other root type raises ClassCastException.
      return new ConstraintItemBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
