/*
 * Binds a ConstraintLayout root holding a RecyclerView, an SVGA animation view and two text views.
 * Only bind is offered, so callers pass an existing view tree. The four lookups run in a fixed
 * order, and the first missing one ends bind with a NullPointerException naming it. Finding and
 * storing these views is all this class does; nothing here configures them.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class RecyclerSvgaBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView svgaTitleText;

  @androidx.annotation.NonNull
  public final SVGAImageView svgaView;

  @androidx.annotation.NonNull
  public final TextView svgaUrlText;

  private RecyclerSvgaBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull TextView svgaTitleText, @androidx.annotation.NonNull SVGAImageView svgaView,
      @androidx.annotation.NonNull TextView svgaUrlText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.svgaTitleText = svgaTitleText;
    this.svgaView = svgaView;
    this.svgaUrlText = svgaUrlText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecyclerSvgaBinding bind(@androidx.annotation.NonNull View rootView) {
    // id follows the lookup order recyclerView, svgaTitleText, svgaView, svgaUrlText, which
    // decides which name is reported when several are absent.
    int id;
    missingId: {
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaTitleText;
      TextView svgaTitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaTitleText == null) {
        break missingId;
      }

      // The generic lookup is cast to SVGAImageView at this assignment; a view of another class
      // here throws ClassCastException, not the missing-view exception.
      id = R.id.svgaView;
      SVGAImageView svgaView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.svgaUrlText;
      TextView svgaUrlText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaUrlText == null) {
        break missingId;
      }

      // All four children are non-null at this point, and the root must be a ConstraintLayout for
      // the cast.
      return new RecyclerSvgaBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, svgaTitleText, svgaView, svgaUrlText);
    }
    // Only a null lookup leads here; a wrong root type fails earlier at the cast in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
