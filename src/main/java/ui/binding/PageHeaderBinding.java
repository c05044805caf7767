package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

public final class PageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHeaderBinding bind(@NonNull View rootView) {
    return new PageHeaderBinding((LinearLayout) rootView);
  }
}
