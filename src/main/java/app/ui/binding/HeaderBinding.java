/*
 * Binds the header layout: inflate builds R.layout.header, or a caller passes an already inflated
 * view, and bind finds two required children by id and keeps typed references to them with the
 * root. Each inflate overload ends in bind, which either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding infoBinding;

  @NonNull
  public final ShapeTextView shapeTextView;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding infoBinding,
      @NonNull ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.infoBinding = infoBinding;
    this.shapeTextView = shapeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root view, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attachment happens
    // separately below, so inflate returns the header root itself rather than the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.commonContainer;
      View infoBinding = ViewBindings.findChildViewById(rootView, id);
      if (infoBinding == null) {
        break missingId;
      }
      // The commonContainer child becomes the root of a nested binding. Anything
      // ToolbarLayoutBinding.bind throws is not caught here and leaves this method unchanged.
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(infoBinding);

      id = R.id.headerShapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, binding, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
