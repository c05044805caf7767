/*
 * Binds an existing view tree with a RelativeLayout root to eight typed references: the root, a
 * LinearLayout, four AppCompatImageViews, a RecyclerView and a ShapeTextView. There are no inflate
 * methods, so callers pass a view built elsewhere to bind. bind finds the seven children by id in
 * order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView shapeTextView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearContainer,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  /**
   * Nothing here inflates a layout or attaches a view to a parent. The caller owns both steps and
   * passes in the resulting root.
   */
  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Leaving this block by break means id holds the failed lookup. A successful walk leaves it
    // only by return.
    missingId: {
      id = R.id.recyclerLinearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.recyclerIconOne;
      // The four icons are typed AppCompatImageView, so a plain ImageView under these ids fails
      // the cast at the assignment with ClassCastException.
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.recyclerIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.recyclerIconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.recyclerIconFour;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerShapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all seven lookups.
      return new RecyclerBinding((RelativeLayout) rootView, linearContainer, iconOne, iconTwo,
          iconThree, iconFour, recyclerView, shapeTextView);
    }
    // Example: with R.id.recyclerView absent, five lookups succeed and id stays at
    // R.id.recyclerView, so the message names it. R.id.recyclerShapeTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
