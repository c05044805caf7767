/*
 * Gives typed access to the image view and the recycler list inside the avatar_list layout.
 * Callers can inflate the layout with one of the two inflate methods, or pass a root that is
 * already inflated to bind. Both paths end in bind. bind looks up each child by id, throws as soon
 * as one is missing, and otherwise keeps the root and both views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class AvatarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RecyclerView list;

  private AvatarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params, and the returned
    // view is still the layout root. With attach true, inflate would return the parent instead,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.avatar_list, parent, /* attachToParent= */ false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order. If avatar_image is found but avatar_recycler is absent, id
    // still holds R.id.avatar_recycler when the block breaks, so that name goes into the message.
    missingId: {
      id = R.id.avatar_image;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_recycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type passes the lookups and
      // then throws ClassCastException here.
      return new AvatarListBinding((ConstraintLayout) rootView, avatar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
