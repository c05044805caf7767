/*
 * Binds the custom_sys_notice layout: a LinearLayout root holding a notice_content TextView and a
 * notice_img rounded image view. inflate builds the tree and hands it to bind. bind looks up the
 * text first and then the image, and returns a holder only when both are found. Otherwise it
 * throws, naming the first one missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.ui.RoundedImageView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSysNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final RoundedImageView noticeImg;

  private CustomSysNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent,
      @NonNull RoundedImageView noticeImg) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeImg = noticeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent, so the root's layout parameters are not based on any
   * container.
   */
  @NonNull
  public static CustomSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done only by the addView below when attachToParent is true, which requires a
   * non-null parent; the inflater itself never attaches.
   */
  @NonNull
  public static CustomSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSysNoticeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    // The text view is checked before the image. If both are missing, only notice_content is
    // reported, because the break skips the second lookup.
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_img;
      RoundedImageView noticeImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeImg == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to LinearLayout; a root of another class
      // raises ClassCastException.
      return new CustomSysNoticeBinding((LinearLayout) rootView, noticeContent, noticeImg);
    }
    // The id still holds the view that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
