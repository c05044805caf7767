/*
 * Binds a ConstraintLayout root and its two ImageViews for a view the caller has already inflated.
 * bind looks up both, throws on the first absent one, and otherwise builds the binding.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ImagePairBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imageView1;

  public final ImageView imageView2;

  private ImagePairBinding(ConstraintLayout root, ImageView imageView1,
      ImageView imageView2) {
    this.root = root;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImagePairBinding bind(View rootView) {
    int id;
    missingId: {
      // pairImage1 is checked first, so if both are absent the exception names only pairImage1.
      id = R.id.pairImage1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pairImage2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new ImagePairBinding((ConstraintLayout) rootView, imageView1, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
