/*
 * Binds a view tree the caller has already inflated. bind, the only factory, finds the
 * layoutCommon container and wraps it with LayoutCommonBinding.bind, then finds the leftIcon
 * ImageView, and the instance keeps both with the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DanmeiUndercoverStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBinding layoutCommon;

  @NonNull
  public final ImageView leftIcon;

  private DanmeiUndercoverStartBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBinding layoutCommon, @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.layoutCommon = layoutCommon;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmeiUndercoverStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCommon;
      // The container is fetched as a plain View, and only its absence leads to the missingId
      // error.
      View layoutCommonView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonView == null) {
        break missingId;
      }
      // This runs before leftIcon is looked up, so a failure inside the nested bind surfaces first
      // and is not turned into the missingId message.
      LayoutCommonBinding layoutCommon = LayoutCommonBinding.bind(layoutCommonView);

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      return new DanmeiUndercoverStartBinding((LinearLayout) rootView, layoutCommon, leftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
