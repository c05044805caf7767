/*
 * A binding for a layout with no required children: it only keeps the LinearLayout root of
 * R.layout.bosom_friend, so inflate() and bind() check nothing but the root's type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

public final class BosomFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BosomFriendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BosomFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BosomFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the flag below decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.bosom_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BosomFriendBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only failure is a ClassCastException for a root that is
    // not a LinearLayout.
    return new BosomFriendBinding((LinearLayout) rootView);
  }
}
