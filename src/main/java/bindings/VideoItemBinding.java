/*
 * Binds the three child views of the video_item layout, a cover image, a ConstraintLayout and a
 * PublicVideoView, to typed fields. inflate builds the layout and passes its root to bind, which
 * finds each child by id and throws naming the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.PublicVideoView;

import res.R;

public final class VideoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView coverImage;

  public final ConstraintLayout contentLayout;

  public final PublicVideoView videoView;

  private VideoItemBinding(ConstraintLayout rootView, ImageView coverImage,
      ConstraintLayout contentLayout, PublicVideoView videoView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.videoView = videoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that container.
    // The attach happens below, only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // contentLayout is filled from R.id.mediaLayout, so in video_item the view with that id must
      // be a ConstraintLayout, or this assignment throws ClassCastException.
      id = R.id.mediaLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      PublicVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView, coverImage, contentLayout,
          videoView);
    }
    // id still holds the value from the lookup that broke out, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
