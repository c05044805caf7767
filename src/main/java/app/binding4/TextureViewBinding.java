/*
 * Wraps an existing view whose RelativeLayout root contains a TextureView under the textureView
 * ID. bind returns a binding holding both, or throws NullPointerException naming the ID when the
 * TextureView is absent.
 */
package app.binding4;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TextureViewBinding implements ViewBinding {
  private final RelativeLayout root;

  public final TextureView textureView;

  private TextureViewBinding(RelativeLayout root, TextureView textureView) {
    this.root = root;
    this.textureView = textureView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static TextureViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new TextureViewBinding((RelativeLayout) rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
