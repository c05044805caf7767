/*
 * Inflates R.layout.d, or wraps an existing tree, and exposes a seek bar, two ImageViews, two
 * nested RelativeLayouts and a SurfaceView found under a RelativeLayout root. Both inflate
 * overloads create the tree without attaching it, optionally add it to the parent, and then call
 * bind. bind looks up six ids in field order and throws, naming the first one that is absent. The
 * binding only holds references and sets up none of the views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class SeekBarPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final SurfaceView videoSurface;

  private SeekBarPlayerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
      @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutTwo,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run R.id.a1, R.id.C3, R.id.o4, R.id.K5, R.id.P5, R.id.S9. The first that returns
    // null ends the block, and id keeps its value for the message.
    missingId: {
      id = R.id.a1;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // R.id.C3 is also looked up as an ImageView by WebViewBinding in its own layout.
      id = R.id.C3;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.o4;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.K5;
      // The two RelativeLayouts found here are nested inside the tree and are distinct from
      // rootView, though they share its class.
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.P5;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.S9;
      // A view with this id that is not a SurfaceView fails with ClassCastException, not with the
      // missing-view error.
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new SeekBarPlayerBinding((RelativeLayout) rootView, seekBar, coverImage, avatarImage,
          layoutOne, layoutTwo, videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
