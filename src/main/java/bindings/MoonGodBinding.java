/*
 * Binds the moon_god layout, a LinearLayout root holding a TextView and two ImageView and
 * FrameLayout pairs. inflate creates the tree from R.layout.moon_god and passes it to bind, and
 * bind can also take a tree inflated elsewhere. bind checks the five IDs in a fixed order and
 * throws on the first one missing, so a returned binding always has all five views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class MoonGodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final FrameLayout flMatch;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final FrameLayout flWeb;

  /**
   * Private; bind is the only caller and passes the views in parameter order.
   */
  private MoonGodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull ImageView ivMatch, @NonNull FrameLayout flMatch, @NonNull ImageView ivWeb,
      @NonNull FrameLayout flWeb) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.ivMatch = ivMatch;
    this.flMatch = flMatch;
    this.ivWeb = ivWeb;
    this.flWeb = flWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonGodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; without a parent, the root's layout_ attributes get no layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater so the method returns the
    // inflated root; with true, parent must not be null.
    View root = inflater.inflate(R.layout.moon_god, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonGodBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block shares one throw for all five checks. If flMatch is missing, id is
    // R.id.flMatch when the block exits, and ivWeb and flWeb are not searched.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.ivMatch;
      ImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.flMatch;
      FrameLayout flMatch = ViewBindings.findChildViewById(rootView, id);
      if (flMatch == null) {
        break missingId;
      }

      id = R.id.ivWeb;
      ImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.flWeb;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching getRoot's return
      // type.
      return new MoonGodBinding((LinearLayout) rootView, tvClose, ivMatch, flMatch, ivWeb, flWeb);
    }
    // getResourceName maps the ID back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
