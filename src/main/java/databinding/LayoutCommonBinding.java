/*
 * Binds a RelativeLayout holding a caption text, an inner LinearLayout and three image views. It
 * can be bound on its own, or through GameWordBinding, which passes it the view found under its
 * layoutCommon id. In that nested case, a missing child here surfaces from GameWordBinding.bind
 * with this layout's id in the message.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class LayoutCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout gameWordCommon;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivClose;

  private LayoutCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView captionText,
      @NonNull LinearLayout gameWordCommon, @NonNull ImageView ivRule, @NonNull ImageView ivEnd,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.gameWordCommon = gameWordCommon;
    this.ivRule = ivRule;
    this.ivEnd = ivEnd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run caption, inner layout, then the three images, and each null check breaks to the
    // shared error path. With ivEnd and ivClose both absent, the message names ivEnd.
    missingId: {
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.gameWordCommon;
      LinearLayout gameWordCommon = ViewBindings.findChildViewById(rootView, id);
      if (gameWordCommon == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so GameWordBinding's layoutCommon view must also
      // be a RelativeLayout.
      return new LayoutCommonBinding((RelativeLayout) rootView, captionText, gameWordCommon, ivRule,
          ivEnd, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
