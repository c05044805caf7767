/*
 * Wraps a layout whose root is a BaseEmptyView with no child lookups; bind checks for null and
 * casts, and both inflate overloads create the emptyView layout and pass it to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图的引用。
 */
public final class EmptyViewBinding implements ViewBinding {
  private final BaseEmptyView rootView;

  /**
   * 空视图（即根视图）。
   */
  public final BaseEmptyView emptyView;

  private EmptyViewBinding(BaseEmptyView rootView, BaseEmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  public BaseEmptyView getRoot() {
    return rootView;
  }

  /**
   * 使用布局的根视图创建一个绑定实例。
   * @param rootView 布局的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图为 null
   */
  public static EmptyViewBinding bind(View rootView) {
    // No child IDs are searched, so null is the only case checked before the cast; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    BaseEmptyView emptyView = (BaseEmptyView) rootView;
    return new EmptyViewBinding((BaseEmptyView) rootView, emptyView);
  }

  /**
   * 加载布局并创建绑定实例。
   */
  public static EmptyViewBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without parent layout parameters and never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * 加载布局并创建绑定实例。
   */
  public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.emptyView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
