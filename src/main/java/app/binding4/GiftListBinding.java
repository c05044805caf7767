/*
 * Binds a gift list layout with a RelativeLayout root and exposes an SVGA animation view, a
 * RecyclerView and an empty-state text view. bind finds the three children by id and returns the
 * binding once all of them exist. Otherwise it throws with the resource name of the first missing
 * one.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class GiftListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVGAImageView svgaView;

  private GiftListBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run svgaView, giftRecyclerView, then emptyText, which differs from the constructor's
   * argument order. The three constructor parameters have unrelated types, so passing them out of
   * order fails to compile rather than binding the wrong view.
   */
  @NonNull
  public static GiftListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The recyclerView field comes from R.id.giftRecyclerView, not R.id.recyclerView. The
      // layout id and this constant must stay in step.
      id = R.id.giftRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new GiftListBinding((RelativeLayout) rootView, emptyText, recyclerView, svgaView);
    }
    // If the id has no entry in the root's resources, getResourceName throws
    // Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
