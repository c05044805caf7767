/*
 * Binds a RelativeLayout-rooted tree with two ImageViews, an SVGAImageView and a RecyclerView.
 * Callers inflate the layout themselves and pass its root to bind. bind looks up ivRecord,
 * ivClose, svgaBg and rvGift in that order and stops at the first absent one.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class GopherShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivClose;

  /**
   * Animation view from the SVGA player library; the binding only exposes it and starts nothing.
   */
  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final RecyclerView rvGift;

  /**
   * Private so that only bind, after four successful lookups, can build an instance.
   */
  private GopherShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRecord,
      @NonNull ImageView ivClose, @NonNull SVGAImageView svgaBg, @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivClose = ivClose;
    this.svgaBg = svgaBg;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GopherShopBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, svgaBg is missing, the first two lookups succeed, the third breaks with id
    // = R.id.svgaBg, and rvGift is never looked up.
    missingId: {
      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.svgaBg;
      SVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      return new GopherShopBinding((RelativeLayout) rootView, ivRecord, ivClose, svgaBg, rvGift);
    }
    // Only reached by a break; the resource name in the message points to the ID the layout must
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
