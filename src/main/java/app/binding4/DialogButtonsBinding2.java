/*
 * Binds a dialog layout with a FrameLayout root: two Buttons, two ImageViews and three TextViews
 * are found by ID in bind, and the root itself is exposed again as container. bind stops at the
 * first absent ID and throws with its resource name; when all seven are present it builds the
 * instance through the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class DialogButtonsBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as container.
   */
  private final FrameLayout rootLayout;

  /**
   * 主按钮。
   */
  public final Button primaryButton;

  /**
   * 次按钮。
   */
  public final Button secondaryButton;

  /**
   * 容器视图（即根视图）。
   */
  public final FrameLayout container;

  /**
   * 第一个图标视图。
   */
  public final ImageView icon1;

  /**
   * 第二个图标视图。
   */
  public final ImageView icon2;

  /**
   * 标题文本视图。
   */
  public final TextView title;

  /**
   * 副标题文本视图。
   */
  public final TextView subtitle;

  /**
   * 描述文本视图。
   */
  public final TextView caption;

  private DialogButtonsBinding2(FrameLayout rootLayout, Button primaryButton, Button secondaryButton,
      FrameLayout container, ImageView icon1, ImageView icon2, TextView title, TextView subtitle,
      TextView caption) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * 创建一个绑定实例，使用布局的根视图和提供的资源ID来查找视图组件。
   * @param rootView 用于查找视图组件的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图中缺少必需的视图
   */
  public static DialogButtonsBinding2 bind(View rootView) {
    // Stores the ID being searched so a break leaves the missing one in place for the message;
    // e.g. a missing dialogTitle leaves id at R.id.dialogTitle, and dialogSubtitle and
    // dialogCaption are never searched.
    int id;
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // container is taken from the root without a lookup, between the button and icon searches;
      // it does not touch id, so it can never be the ID named in the message, and a root of
      // another type fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.dialogIcon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.dialogIcon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.dialogCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new DialogButtonsBinding2((FrameLayout) rootView, primaryButton, secondaryButton,
          container, icon1, icon2, title, subtitle, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
