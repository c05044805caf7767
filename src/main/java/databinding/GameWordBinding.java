/*
 * Binds a RelativeLayout root that nests two other bound layouts plus a FrameLayout container. For
 * each nested layout, bind first finds its root view by id in this layout, then hands that view to
 * the nested layout's own bind. A failure can therefore come either from here or from inside the
 * nested binding. The resulting object exposes the nested bindings as fields rather than as raw
 * views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GameWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonBinding layoutCommon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GameWordRankBinding layoutRank;

  private GameWordBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonBinding layoutCommon, @NonNull FrameLayout container,
      @NonNull GameWordRankBinding layoutRank) {
    this.rootView = rootView;
    this.layoutCommon = layoutCommon;
    this.container = container;
    this.layoutRank = layoutRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCommon;
      View layoutCommonView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonView == null) {
        break missingId;
      }
      // LayoutCommonBinding.bind runs before the container is looked up. If the nested layout
      // lacks one of its own views, that binding's exception is thrown here with the inner id, and
      // the container is never checked.
      LayoutCommonBinding layoutCommon = LayoutCommonBinding.bind(layoutCommonView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      View layoutRankView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankView == null) {
        break missingId;
      }
      GameWordRankBinding layoutRank = GameWordRankBinding.bind(layoutRankView);

      return new GameWordBinding((RelativeLayout) rootView, layoutCommon, container, layoutRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
