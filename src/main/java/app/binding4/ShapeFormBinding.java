/*
 * Gives typed access to a form whose ConstraintLayout root holds two ShapeTextViews, a
 * ShapeEditText, a ShapeLinearLayout and three TextViews. inflate creates the shapeForm layout and
 * passes its root to bind. bind can also be called on a view inflated elsewhere. It finds all
 * seven children in a fixed order and throws at the first one absent. The fields are set once in
 * the private constructor and never change.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ShapeFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ShapeTextView shapeTextView1;

  public final ShapeTextView shapeTextView2;

  public final ShapeEditText shapeEditText;

  public final ShapeLinearLayout shapeLinearLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Parameter order mirrors bind's lookup order, with the TextViews interleaved among the shape
   * views, rather than the field order. The three TextView parameters share a type, so swapped
   * arguments would still compile.
   */
  private ShapeFormBinding(ConstraintLayout root, ShapeTextView shapeTextView1,
      ShapeTextView shapeTextView2, TextView textView1,
      ShapeEditText shapeEditText, TextView textView2,
      ShapeLinearLayout shapeLinearLayout, TextView textView3) {
    this.root = root;
    this.shapeTextView1 = shapeTextView1;
    this.shapeTextView2 = shapeTextView2;
    this.shapeEditText = shapeEditText;
    this.shapeLinearLayout = shapeLinearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShapeFormBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  public static ShapeFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // ConstraintLayout; addView below gives the same parent link when requested.
    View root = inflater.inflate(R.layout.shapeForm, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShapeFormBinding bind(View rootView) {
    int id;
    // Lookup order decides which ID is reported. If formText1 and formText3 are both absent, the
    // break at formText1 leaves id equal to R.id.formText1.
    missingId: {
      id = R.id.formShapeText1;
      ShapeTextView shapeTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView1 == null) {
        break missingId;
      }

      id = R.id.formShapeText2;
      ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView2 == null) {
        break missingId;
      }

      id = R.id.formText1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.formEditText;
      ShapeEditText shapeEditText = ViewBindings.findChildViewById(rootView, id);
      if (shapeEditText == null) {
        break missingId;
      }

      id = R.id.formText2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.formShapeLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.formText3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ShapeFormBinding((ConstraintLayout) rootView, shapeTextView1, shapeTextView2,
          textView1, shapeEditText, textView2, shapeLinearLayout, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
