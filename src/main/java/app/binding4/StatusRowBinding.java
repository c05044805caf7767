/*
 * Binds a status row with a LinearLayout root and four text views, three TextViews and one
 * AppCompatTextView, found by ID in bind in title, detail, value, footer order. The first missing
 * ID stops the search and is reported by resource name in the thrown exception.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class StatusRowBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final LinearLayout rootLayout;

  /**
   * 标题文本视图。
   */
  public final TextView titleText;

  /**
   * 副标题文本视图。
   */
  public final TextView subtitleText;

  /**
   * 值文本视图。
   */
  public final AppCompatTextView valueText;

  /**
   * 底部文本视图。
   */
  public final TextView footerText;

  private StatusRowBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText,
      AppCompatTextView valueText, TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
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
  public static StatusRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is found by the rowDetail ID and footerText, below, by rowFooter;
      // TextRowBinding looks up these same two IDs for its detail and note views.
      id = R.id.rowDetail;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.statusValue;
      // valueText is declared as AppCompatTextView, so the generic result of findChildViewById is
      // cast to that type on assignment; a view of another type under this ID would raise
      // ClassCastException.
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rowFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new StatusRowBinding((LinearLayout) rootView, titleText, subtitleText, valueText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
