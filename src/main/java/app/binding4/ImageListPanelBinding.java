/*
 * Binds a ConstraintLayout panel to five views found by id: an ImageView and a RecyclerView named
 * for cropping, and three ImageViews named for modes. bind searches the root's descendants for
 * each id in field order. It passes the five results and the cast root to the private constructor,
 * or throws a NullPointerException naming the first id not found. No listeners or state are set;
 * the binding only holds references.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView croppingIv;

  @NonNull
  public final RecyclerView croppingList;

  /**
   * The three mode views are independent ImageView fields, and bind sets no selection state among
   * them.
   */
  @NonNull
  public final ImageView modeAi;

  @NonNull
  public final ImageView modePhoto;

  @NonNull
  public final ImageView modeScan;

  private ImageListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView croppingIv, @NonNull RecyclerView croppingList,
      @NonNull ImageView modeAi, @NonNull ImageView modePhoto, @NonNull ImageView modeScan) {
    this.rootView = rootView;
    this.croppingIv = croppingIv;
    this.croppingList = croppingList;
    this.modeAi = modeAi;
    this.modePhoto = modePhoto;
    this.modeScan = modeScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; any other root type fails the cast in the return step
   * with ClassCastException.
   */
  @NonNull
  public static ImageListPanelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cropping_iv;
      ImageView croppingIv = ViewBindings.findChildViewById(rootView, id);
      if (croppingIv == null) {
        break missingId;
      }

      id = R.id.cropping_list;
      RecyclerView croppingList = ViewBindings.findChildViewById(rootView, id);
      if (croppingList == null) {
        break missingId;
      }

      id = R.id.mode_ai;
      ImageView modeAi = ViewBindings.findChildViewById(rootView, id);
      if (modeAi == null) {
        break missingId;
      }

      id = R.id.mode_photo;
      ImageView modePhoto = ViewBindings.findChildViewById(rootView, id);
      if (modePhoto == null) {
        break missingId;
      }

      id = R.id.mode_scan;
      ImageView modeScan = ViewBindings.findChildViewById(rootView, id);
      if (modeScan == null) {
        break missingId;
      }

      return new ImageListPanelBinding((ConstraintLayout) rootView, croppingIv, croppingList,
          modeAi, modePhoto, modeScan);
    }
    // If mode_ai, mode_photo and mode_scan are all missing, only mode_ai is reported, because
    // binding stops at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
