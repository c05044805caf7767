/*
 * Inflates R.layout.J, or wraps an existing tree, and exposes three RecyclerViews and a
 * ShapeTextView found under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up R.id.h1, R.id.p2, R.id.o7 and R.id.w8 in order and throws on the first one that is absent.
 * The binding only holds references; it sets no adapter, layout manager or listener.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class MultiRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final RecyclerView thirdRecycler;

  private MultiRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
      @NonNull ShapeTextView actionButton, @NonNull RecyclerView thirdRecycler) {
    this.rootView = rootView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.actionButton = actionButton;
    this.thirdRecycler = thirdRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root itself. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the block, so the remaining lookups never run and only that id is
    // reported.
    missingId: {
      id = R.id.h1;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.p2;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.o7;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // R.id.w8 is the same id that RecyclerListBinding uses for its single list.
      id = R.id.w8;
      RecyclerView thirdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new MultiRecyclerBinding((LinearLayout) rootView, firstRecycler, secondRecycler,
          actionButton, thirdRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
