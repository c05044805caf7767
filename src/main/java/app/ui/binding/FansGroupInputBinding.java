/*
 * Binds an existing RelativeLayout-rooted view tree into typed references: two ImageViews, an
 * EditText, a LinearLayout, a FansGroupPlateView and four TextViews. The static bind method looks
 * up each child under the given root in a fixed order. If all are found, it passes them to the
 * private constructor; otherwise it throws on the first one it cannot find. The object keeps only
 * these final references, and getRoot returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovel.common.widget.FansGroupPlateView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fansgroupinput 布局绑定类。
 */
public final class FansGroupInputBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so a
   * root of any other class fails with ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView titleText;

  @NonNull public final EditText inputEdit;

  @NonNull public final LinearLayout inputLayout;

  @NonNull public final ImageView sendImage;

  @NonNull public final FansGroupPlateView plateView;

  @NonNull public final TextView hintText;

  @NonNull public final TextView countText;

  @NonNull public final TextView tipText;

  @Override
  @NonNull public final RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to create an instance, and bind only reaches this call when
   * all nine lookups returned a view. That guarantees every field is non-null.
   */
  private FansGroupInputBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView iconImage, @NonNull TextView titleText,
                                @NonNull EditText inputEdit, @NonNull LinearLayout inputLayout,
                                @NonNull ImageView sendImage, @NonNull FansGroupPlateView plateView,
                                @NonNull TextView hintText, @NonNull TextView countText,
                                @NonNull TextView tipText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.sendImage = sendImage;
    this.plateView = plateView;
    this.hintText = hintText;
    this.countText = countText;
    this.tipText = tipText;
  }

  /**
   * 将 inflate 得到的 View 绑定为 FansGroupInputBinding。
   *
   * @param rootView inflate 后返回的布局根节点
   * @return 创建完成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static app.ui.binding.FansGroupInputBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the id of the child that
    // was not found.
    int id;
// Labeled block. Any failed lookup breaks out to the error path after it and skips construction.
// Reaching the return inside means all nine children exist.
missingId: {
      id = R.id.fans_group_icon_image;
      // findChildViewById searches below rootView, not the root itself, so the root never matches
      // one of these ids.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fans_group_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fans_group_input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.fans_group_input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.fans_group_send_image;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.fans_group_plate_view;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id therefore throws ClassCastException instead of taking the break.
      FansGroupPlateView plateView = ViewBindings.findChildViewById(rootView, id);
      if (plateView == null) {
        break missingId;
      }

      id = R.id.fans_group_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.fans_group_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.fans_group_tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is always reported before a
      // wrong root type.
      return new FansGroupInputBinding((RelativeLayout) rootView, iconImage, titleText, inputEdit,
          inputLayout, sendImage, plateView, hintText, countText, tipText);
    }
    // Example: if only fans_group_hint_text is absent, the first six lookups succeed and the
    // seventh breaks. id then equals R.id.fans_group_hint_text, and getResourceName turns it into
    // a full name of the form package:id/fans_group_hint_text, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
