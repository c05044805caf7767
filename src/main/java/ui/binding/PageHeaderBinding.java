/*
 * Binds ten header views by walking a parallel ID array instead of one labelled block per view.
 * bind fills a View array in ids order, and the private constructor casts each slot by index. The
 * two orders are coupled: adding, removing or reordering a view means changing both the ids array
 * and the constructor's indices. A mismatch shows up as a ClassCastException or as a view stored
 * in the wrong field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.utils.banner.BannerView;

/** The home page header (toolbarInclude of AppBarPagerBinding): banners, the user and the matched partner, barrage, entries. */
public final class PageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final BannerView topBanner;
  @NonNull public final BannerView bottomBanner;
  @NonNull public final ImageView avatarView;
  @NonNull public final TextView nameText;
  @NonNull public final TextView levelText;
  @NonNull public final ImageView otherAvatarView;
  @NonNull public final TextView otherNameText;
  @NonNull public final FrameLayout homeBarrageView;
  @NonNull public final ImageView activityIcon;
  @NonNull public final ImageView driftBottleIcon;

  /**
   * v must hold ten non-null views in ids order, from topBanner at index 0 to driftBottleIcon at
   * index 9.
   */
  private PageHeaderBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.topBanner = (BannerView) v[0];
    this.bottomBanner = (BannerView) v[1];
    this.avatarView = (ImageView) v[2];
    this.nameText = (TextView) v[3];
    this.levelText = (TextView) v[4];
    this.otherAvatarView = (ImageView) v[5];
    this.otherNameText = (TextView) v[6];
    this.homeBarrageView = (FrameLayout) v[7];
    this.activityIcon = (ImageView) v[8];
    this.driftBottleIcon = (ImageView) v[9];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHeaderBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.topBanner, R.id.bottomBanner, R.id.avatarView, R.id.nameText, R.id.levelText,
        R.id.otherAvatarView, R.id.otherNameText, R.id.homeBarrageView, R.id.activityIcon, R.id.driftBottleIcon};
    View[] views = new View[ids.length];
    // The loop stops at the first null slot, so the exception names the earliest missing ID in
    // array order; for example, avatarView is reported before nameText.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root itself is cast, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    return new PageHeaderBinding((LinearLayout) rootView, views);
  }
}
