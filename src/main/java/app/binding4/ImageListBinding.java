/*
 * Binds an already inflated LinearLayout that holds an ImageButton, three ImageViews and a
 * RecyclerView, giving callers a typed field for each. Instances come only from bind, which must
 * be given a view created elsewhere. It looks the five children up in order, throws on the first
 * absent one, and otherwise calls the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ImageListBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton imageButton;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final RecyclerView recyclerView;

  private ImageListBinding(LinearLayout root, ImageButton imageButton,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      RecyclerView recyclerView) {
    this.root = root;
    this.imageButton = imageButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImageListBinding bind(View rootView) {
    int id;
    // A break out of this block skips the constructor call and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.imageListButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageListImage1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageListImage2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageListImage3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageListRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The unchecked cast to LinearLayout throws ClassCastException if the layout's root element
      // has another type.
      return new ImageListBinding((LinearLayout) rootView, imageButton, imageView1, imageView2,
          imageView3, recyclerView);
    }
    // Converts the numeric ID to its resource name, so the exception message says which of the
    // five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
