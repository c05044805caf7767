/*
 * Binds the video photo set layout: a back image, a save text, a ViewPager, a RecyclerView and an
 * album text, looked up in that order. inflate creates the layout and hands its root to bind. bind
 * either returns an instance with all five views set or throws, naming the first id it could not
 * find. The root must be a RelativeLayout, which getRoot returns as that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MelnoVel.app.R;

public final class VideoPhotoSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView save;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView album;

  private VideoPhotoSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView save, @NonNull ViewPager viewPager, @NonNull RecyclerView recyclerView,
      @NonNull TextView album) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.album = album;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPhotoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPhotoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, and addView below attaches
    // only when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.video_photo_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPhotoSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so a missing back is reported even if other views are also
      // absent.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Typed as the AndroidX ViewPager; a view with this id of another type throws a
      // ClassCastException instead of being reported as missing.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      // Only reached with all five views found; the cast throws if the root passed in is not a
      // RelativeLayout.
      return new VideoPhotoSetBinding((RelativeLayout) rootView, back, save, viewPager,
          recyclerView, album);
    }
    // id still holds the value set just before the failed lookup, such as R.id.recyclerView when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
