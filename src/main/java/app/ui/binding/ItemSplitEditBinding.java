/*
 * Connects a LinearLayout-rooted layout to typed references: two TextViews, a ShapeTextView, a
 * SplitEditTextView, and a nested ToolbarLayoutBinding for an included sub-layout. Callers either
 * inflate R.layout.item_split_edit through one of the two inflate methods, both of which end in
 * bind, or call bind on a view they already hold. bind resolves each child under the root in a
 * fixed order. It throws with the name of the first missing id; otherwise it builds a holder whose
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.al.open.SplitEditTextView;
import com.hjq.shape.view.ShapeTextView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding4.ToolbarLayoutBinding;

/**
 * Itemsplitedit 布局绑定类。
 */
public final class ItemSplitEditBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * A binding object rather than a view. The included sub-layout's own children are reached
   * through its fields, and its root through its getRoot.
   */
  @NonNull public final ToolbarLayoutBinding includedBar;

  @NonNull public final ShapeTextView shapeText;

  @NonNull public final SplitEditTextView splitEditText;

  @Override
  @NonNull public final LinearLayout getRoot() {
    return rootView;
  }

  private ItemSplitEditBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                               @NonNull TextView subtitleText, @NonNull ToolbarLayoutBinding includedBar, @NonNull ShapeTextView shapeText,
                               @NonNull SplitEditTextView splitEditText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedBar = includedBar;
    this.shapeText = shapeText;
    this.splitEditText = splitEditText;
  }

  /**
   * 将 inflate 得到的 View 绑定为 ItemSplitEditBinding。
   *
   * @param rootView inflate 后返回的布局根节点
   * @return 创建完成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.ItemSplitEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to name the
    // missing child.
    int id;
missingId: {
      id = R.id.split_edit_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.split_edit_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.split_edit_included_bar;
      // The include is first fetched as a plain View by this layout's id. Its absence is therefore
      // reported here, under this layout's id, before any nested binding is attempted.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Nothing here catches what ToolbarLayoutBinding.bind throws. A failure inside the included
      // layout propagates out of this method before shapeText and splitEditText are even looked
      // up.
      ToolbarLayoutBinding binding_includedBar = ToolbarLayoutBinding.bind(includedBar);

      id = R.id.split_edit_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.split_edit_input;
      SplitEditTextView splitEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitEditText == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. The cast to LinearLayout comes last, so a
      // wrong root type surfaces only when nothing is missing.
      return new ItemSplitEditBinding((LinearLayout) rootView, titleText, subtitleText,
          binding_includedBar, shapeText, splitEditText);
    }
    // Example: if only split_edit_input is absent, the first four lookups and the nested bind
    // succeed. The break leaves id as R.id.split_edit_input, whose full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 按当前类管理的布局文件加载视图。
   *
   * @param inflater LayoutInflater 用于加载布局资源
   * @return inflate 后生成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.ItemSplitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Without a parent, the root's layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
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
public static app.ui.binding.ItemSplitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search the wrong view. The parent is still passed so
    // the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.item_split_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
