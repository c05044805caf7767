/*
 * Binds R.layout.list, whose root is a RelativeLayout, to fourteen typed references: the root plus
 * thirteen required children, among them two RecyclerViews, two SVGAImageViews and a nested
 * RelativeLayout. inflate creates the view tree and forwards its root to bind, and bind can also
 * be called directly on a view already inflated from the same layout. Lookups run in field order
 * and stop at the first missing id, which is then named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final ShapeTextView shapeTextOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ShapeTextView shapeTextTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final SVGAImageView svgaOne;

  /**
   * This field is typed RelativeLayout, so the view under R.id.listFrameLayout must be a
   * RelativeLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final SVGAImageView svgaTwo;

  private ListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull RecyclerView recyclerOne, @NonNull ShapeTextView shapeTextOne,
      @NonNull RecyclerView recyclerTwo, @NonNull ImageView imageTwo, @NonNull TextView textOne,
      @NonNull ShapeTextView shapeTextTwo, @NonNull TextView textTwo, @NonNull ImageView imageThree,
      @NonNull SVGAImageView svgaOne, @NonNull RelativeLayout frameLayout,
      @NonNull ImageView imageFour, @NonNull SVGAImageView svgaTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.recyclerOne = recyclerOne;
    this.shapeTextOne = shapeTextOne;
    this.recyclerTwo = recyclerTwo;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.shapeTextTwo = shapeTextTwo;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.svgaOne = svgaOne;
    this.frameLayout = frameLayout;
    this.imageFour = imageFour;
    this.svgaTwo = svgaTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // The labeled block is left either by return or by break. Reaching the statements after it
    // therefore means id names a failed lookup.
    missingId: {
      // R.id.imageOne is also used by NobleBannerBinding. Each lookup searches only the descendants
      // of the given rootView, so the two layouts do not interfere.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.listRecyclerOne;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.listShapeTextOne;
      ShapeTextView shapeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextOne == null) {
        break missingId;
      }

      id = R.id.listRecyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.listImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.listTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.listShapeTextTwo;
      ShapeTextView shapeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextTwo == null) {
        break missingId;
      }

      id = R.id.listTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.listImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.listSvgaOne;
      // The SVGAImageView is only located here. Nothing in this class loads or starts an
      // animation.
      SVGAImageView svgaOne = ViewBindings.findChildViewById(rootView, id);
      if (svgaOne == null) {
        break missingId;
      }

      id = R.id.listFrameLayout;
      // The nested RelativeLayout may sit at any depth below the root. findChildViewById searches
      // each child of the root together with that child's descendants.
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.listImageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.listSvgaTwo;
      SVGAImageView svgaTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgaTwo == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, after all thirteen children are found.
      return new ListBinding((RelativeLayout) rootView, imageOne, recyclerOne, shapeTextOne,
          recyclerTwo, imageTwo, textOne, shapeTextTwo, textTwo, imageThree, svgaOne, frameLayout,
          imageFour, svgaTwo);
    }
    // Example: if the layout lacks R.id.listTextOne, the five lookups before it succeed and id is
    // left at R.id.listTextOne. The message then ends with that id's resource name in
    // package:type/entry form, and the seven lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
