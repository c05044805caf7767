/*
 * Binds a LinearLayout to one ImageView and one RecyclerView found by id below it. bind checks
 * picture_iv before picture_list and throws a NullPointerException naming the first one that is
 * absent, so a returned binding holds both views.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final RecyclerView pictureList;

  private ImageListBinding2(@NonNull LinearLayout rootView, @NonNull ImageView pictureIv,
      @NonNull RecyclerView pictureList) {
    this.rootView = rootView;
    this.pictureIv = pictureIv;
    this.pictureList = pictureList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to LinearLayout only after both lookups succeed. A root of another type
   * therefore raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ImageListBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.picture_iv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.picture_list;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      return new ImageListBinding2((LinearLayout) rootView, pictureIv, pictureList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
