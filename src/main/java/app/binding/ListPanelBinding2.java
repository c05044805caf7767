/*
 * Inflates or binds the list_panel_2 layout and keeps typed references to its button, container,
 * recycler and image children. inflate builds the view tree, optionally adds it to a parent, and
 * then hands it to bind. bind looks up the four IDs in order and throws on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ListPanelBinding2 implements ViewBinding {

  private final ConstraintLayout rootView0;
  public final ConstraintLayout constraintLayout1;
  public final ImageButton imageButton;
  public final ImageView imageView;
  public final RecyclerView recyclerView;

  private ListPanelBinding2(ConstraintLayout rootView0, ConstraintLayout constraintLayout1,
      ImageButton imageButton, ImageView imageView, RecyclerView recyclerView) {
    this.rootView0 = rootView0;
    this.constraintLayout1 = constraintLayout1;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView0;
  }

  public static ListPanelBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_panel_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Lookup order differs from field and constructor order, so list_panel_button is the ID
      // reported first when several are absent.
      id = R.id.list_panel_container;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.list_panel_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_panel_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Arguments follow constructor order, with the container before the button, unlike the
      // lookup order above.
      return new ListPanelBinding2((ConstraintLayout) rootView, constraintLayout1, imageButton, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListPanelBinding2 inflate(LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the new view is not attached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ListPanelBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and that
    // root is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.list_panel_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }
}
