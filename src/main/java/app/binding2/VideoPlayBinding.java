/*
 * Binds the videoPlay layout, whose LinearLayout root holds a video view. Only the video view is
 * looked up by ID. container is the root itself, so getRoot and container return the same object.
 * A missing video view is the only failure bind can report.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.widget.VideoPlayView;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayView videoView;

  /**
   * This is the same instance as rootView, so changes made through one are seen through the other.
   */
  @NonNull
  public final LinearLayout container;

  private VideoPlayBinding(@NonNull LinearLayout rootView, @NonNull VideoPlayView videoView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.videoPlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resIdVideoView;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // the root layout doubles as the container
      LinearLayout container = (LinearLayout) rootView;
      return new VideoPlayBinding((LinearLayout) rootView, videoView, container);
    }
    // This is reachable only when the video view is absent, so the message always names the
    // resource for resIdVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
