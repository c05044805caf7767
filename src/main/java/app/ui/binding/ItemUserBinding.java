/*
 * Binds a ConstraintLayout-rooted layout into typed fields: an ImageView, three
 * AppCompatImageViews, a LinearLayout, three AppCompatTextViews and a TextView, plus a container
 * field that is the root itself. The inflate methods load R.layout.item_user and funnel into bind.
 * bind resolves each child under the root in a fixed order and throws with the resource name of
 * the first one it cannot find. Instances come only from bind through the private constructor, so
 * every field is non-null and fixed for the object's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Itemuser 布局绑定类。
 */
public final class ItemUserBinding implements ViewBinding {

  /**
   * Private and returned by getRoot. It holds the same reference as container.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView avatarImage;

  @NonNull public final AppCompatImageView iconLike;

  @NonNull public final AppCompatImageView iconShare;

  @NonNull public final AppCompatImageView iconMore;

  /**
   * Not a separate child view: bind fills it by casting the root, so it is the same object that
   * getRoot returns.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final LinearLayout infoLayout;

  @NonNull public final AppCompatTextView nameText;

  @NonNull public final AppCompatTextView timeText;

  @NonNull public final AppCompatTextView contentText;

  @NonNull public final TextView countText;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root twice, once as rootView and once as container. Both receive the identical
   * reference from bind.
   */
  private ItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
                          @NonNull AppCompatImageView iconLike, @NonNull AppCompatImageView iconShare,
                          @NonNull AppCompatImageView iconMore, @NonNull ConstraintLayout container,
                          @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView nameText,
                          @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView contentText,
                          @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconLike = iconLike;
    this.iconShare = iconShare;
    this.iconMore = iconMore;
    this.container = container;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.countText = countText;
  }

  /**
   * 将 inflate 得到的 View 绑定为 ItemUserBinding。
   *
   * @param rootView inflate 后返回的布局根节点
   * @return 创建完成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.ItemUserBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the exception after the block can name exactly
    // which child was missing.
    int id;
// Breaking out of this block is the only way to reach the exception below. A full pass returns
// from inside it.
missingId: {
      id = R.id.user_avatar_image;
      // findChildViewById searches below rootView, not the root itself; that is why container is
      // taken by cast rather than looked up.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.user_icon_like;
      AppCompatImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.user_icon_share;
      AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.user_icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, ahead of any missing-view error for
      // infoLayout or later children.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.user_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The same cast is repeated. After the earlier cast succeeded it cannot fail, and rootView
      // and container end up holding one reference.
      return new ItemUserBinding((ConstraintLayout) rootView, avatarImage, iconLike, iconShare,
          iconMore, container, infoLayout, nameText, timeText, contentText, countText);
    }
    // Example: if only user_time_text is absent, the first six lookups succeed and the seventh
    // breaks. id equals R.id.user_time_text, and getResourceName turns it into the full name that
    // ends the message.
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
public static app.ui.binding.ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params at inflate time.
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
public static app.ui.binding.ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself; passing true here
    // would make inflate return the parent. The parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    // Attaching is done by hand and only on request. A true flag with a null parent fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }
}
