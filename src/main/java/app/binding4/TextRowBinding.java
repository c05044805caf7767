/*
 * Binds a text row whose LinearLayout root holds four TextViews, looked up by ID in bind in title,
 * subtitle, detail, note order; the first ID not found stops the search and is named in the thrown
 * NullPointerException.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class TextRowBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final LinearLayout rootLayout;

  /**
   * 标题文本视图。
   */
  public final TextView title;

  /**
   * 副标题文本视图。
   */
  public final TextView subtitle;

  /**
   * 详情文本视图。
   */
  public final TextView detail;

  /**
   * 底部文本视图。
   */
  public final TextView note;

  private TextRowBinding(LinearLayout rootLayout, TextView title, TextView subtitle,
      TextView detail, TextView note) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.note = note;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * 创建一个绑定实例，使用布局的根视图和提供的资源ID来查找视图组件。
   * @param rootView 用于查找视图组件的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图中缺少必需的视图
   */
  public static TextRowBinding bind(View rootView) {
    // Reassigned before each lookup, so after a break it names the failing one; e.g. if rowDetail
    // is missing, id is R.id.rowDetail and rowFooter is not searched.
    int id;
    missingId: {
      id = R.id.textRowTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textRowSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // detail and note use the rowDetail and rowFooter IDs, not textRow-prefixed ones, the same
      // IDs StatusRowBinding looks up.
      id = R.id.rowDetail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.rowFooter;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Reached only when all four views are non-null; the root must be a LinearLayout for the
      // cast.
      return new TextRowBinding((LinearLayout) rootView, title, subtitle, detail, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
