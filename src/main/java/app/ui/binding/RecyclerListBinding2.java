package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Recyclerlist 布局绑定类。
 */
public final class RecyclerListBinding2 implements ViewBinding {

  /**
   * Root LinearLayout plus its single RecyclerView, both set once by bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @Override
  @NonNull public final LinearLayout getRoot() {
    return rootView;
  }

  private RecyclerListBinding2(@NonNull LinearLayout rootView,
                               @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * 将 inflate 得到的 View 绑定为 RecyclerListBinding2。
   *
   * @param rootView inflate 后返回的布局根节点
   * @return 创建完成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.RecyclerListBinding2 bind(@NonNull View rootView) {
    // There is only one lookup, so a failure always names recycler_list_view.
    int id;
missingId: {
      id = R.id.recycler_list_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerListBinding2((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 按当前类管理的布局文件加载视图。
   *
   * @param inflater LayoutInflater 用于加载布局资源
   * @param parent 父视图容器，用于计算布局参数
   * @param attachToParent true 表示立即挂载到父视图
   * @return inflate 后生成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The attach is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
