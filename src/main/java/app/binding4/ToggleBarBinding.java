/*
 * Binds a LinearLayout bar to five views found by id: a shape-styled relative layout, two
 * AppCompat toggle buttons and two AppCompat text views. bind looks up camera_img_layout,
 * front_back_vb, realtime_vb, take_photo_tv and take_snapshot_tv in that order. It stores them
 * through the private constructor, or throws a NullPointerException naming the first id that is
 * absent. The binding holds references only and neither reads nor sets the toggles' checked state.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.hjq.shape.layout.ShapeRelativeLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToggleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout cameraImgLayout;

  /**
   * Typed as AppCompatToggleButton, so a view with this id of another class, such as a plain
   * Button, makes bind fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatToggleButton frontBackVb;

  @NonNull
  public final AppCompatToggleButton realtimeVb;

  @NonNull
  public final AppCompatTextView takePhotoTv;

  @NonNull
  public final AppCompatTextView takeSnapshotTv;

  private ToggleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout cameraImgLayout, @NonNull AppCompatToggleButton frontBackVb,
      @NonNull AppCompatToggleButton realtimeVb, @NonNull AppCompatTextView takePhotoTv,
      @NonNull AppCompatTextView takeSnapshotTv) {
    this.rootView = rootView;
    this.cameraImgLayout = cameraImgLayout;
    this.frontBackVb = frontBackVb;
    this.realtimeVb = realtimeVb;
    this.takePhotoTv = takePhotoTv;
    this.takeSnapshotTv = takeSnapshotTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout with all five ids among its descendants. It is cast only in
   * the return step, after every lookup has succeeded.
   */
  @NonNull
  public static ToggleBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.camera_img_layout;
      ShapeRelativeLayout cameraImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraImgLayout == null) {
        break missingId;
      }

      id = R.id.front_back_vb;
      AppCompatToggleButton frontBackVb = ViewBindings.findChildViewById(rootView, id);
      if (frontBackVb == null) {
        break missingId;
      }

      id = R.id.realtime_vb;
      AppCompatToggleButton realtimeVb = ViewBindings.findChildViewById(rootView, id);
      if (realtimeVb == null) {
        break missingId;
      }

      id = R.id.take_photo_tv;
      AppCompatTextView takePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTv == null) {
        break missingId;
      }

      id = R.id.take_snapshot_tv;
      AppCompatTextView takeSnapshotTv = ViewBindings.findChildViewById(rootView, id);
      if (takeSnapshotTv == null) {
        break missingId;
      }

      return new ToggleBarBinding((LinearLayout) rootView, cameraImgLayout, frontBackVb, realtimeVb,
          takePhotoTv, takeSnapshotTv);
    }
    // Example: if realtime_vb is missing, the first two lookups pass and id holds
    // R.id.realtime_vb. The message then names that entry, and the two text views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
