/*
 * Binds a layout with one required TextView: inflate and inflateAttached inflate single_text_2 and
 * pass its root to bind. bind finds the message child and builds the instance, or throws a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Binds the single_text_2 layout, whose only required child is the message view. The root must be a
 * LinearLayout.
 */
public final class SingleTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView messageView;

  private SingleTextBinding(final LinearLayout root, final TextView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  /**
   * There is only one lookup, so no labeled block is needed and id can stay final and be reported
   * directly.
   */
  public static SingleTextBinding bind(final View rootView) {
    final int id = R.id.message;
    final TextView messageView = ViewBindings.findChildViewById(rootView, id);
    if (messageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of another class throws ClassCastException here, after the message view was found.
    return new SingleTextBinding((LinearLayout) rootView, messageView);
  }

  public static SingleTextBinding inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  public static SingleTextBinding inflateAttached(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. Attaching, if requested, follows,
    // needs a non-null parent and happens before bind.
    final View root = inflater.inflate(R.layout.single_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
