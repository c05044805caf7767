/*
 * Holds direct references to four views of a banner layout whose root is a RelativeLayout, so
 * callers can reach them without repeated id lookups. There is no inflate method here. The caller
 * supplies an already inflated view, and bind either returns a fully populated holder or throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final RecyclerView list;

  private BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconB,
      @NonNull ImageView iconC, @NonNull ImageView iconD, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it checks the result, so breaking out of this labeled block
    // leaves id holding the first view that was absent; later views are never looked up.
    missingId: {
      id = R.id.banner_icon_b;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.banner_icon_c;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new BannerItemBinding((RelativeLayout) rootView, iconB, iconC, iconD, list);
    }
    // Turns the failing id into its full resource name: a layout lacking banner_icon_c gives a
    // message ending in id/banner_icon_c, even though banner_icon_b was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
