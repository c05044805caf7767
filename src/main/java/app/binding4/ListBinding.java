/*
 * Binds a layout whose LinearLayout root contains a RecyclerView with the list ID, the only child
 * looked up; bind throws with that ID's name if it is absent.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class ListBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final LinearLayout rootLayout;

  /**
   * 列表视图。
   */
  public final RecyclerView list;

  private ListBinding(LinearLayout rootLayout, RecyclerView list) {
    this.rootLayout = rootLayout;
    this.list = list;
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
  public static ListBinding bind(View rootView) {
    // Only one lookup runs, so on failure id is always R.id.list and the message always names that
    // ID.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException.
      return new ListBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
