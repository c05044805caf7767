/*
 * Holds typed references to the child views of a layout whose root is a RelativeLayout, so callers
 * read public final fields instead of searching by id. bind is the only way to build an instance.
 * It looks up each child by its R.id in a fixed order and stops at the first one it cannot find,
 * throwing NullPointerException with that id's resource name. When every lookup succeeds, bind
 * passes all views to the private constructor. getRoot returns the view that was given to bind.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class KtvViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSongInfo;

  @NonNull
  public final ImageView ivCornLed1;

  @NonNull
  public final ImageView ivRightLed;

  @NonNull
  public final RecyclerView rvLrc;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final ImageView ivTrackToggle;

  @NonNull
  public final ImageView ivPlayToggle;

  @NonNull
  public final ImageView ivPlayFlag;

  @NonNull
  public final RelativeLayout lrcContainer;

  @NonNull
  public final RelativeLayout lrcInner;

  @NonNull
  public final ImageView bgView;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private KtvViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSongInfo,
      @NonNull ImageView ivCornLed1, @NonNull ImageView ivRightLed, @NonNull RecyclerView rvLrc,
      @NonNull ImageView btnClose, @NonNull LinearLayout layoutControl,
      @NonNull ImageView ivTrackToggle, @NonNull ImageView ivPlayToggle,
      @NonNull ImageView ivPlayFlag, @NonNull RelativeLayout lrcContainer,
      @NonNull RelativeLayout lrcInner, @NonNull ImageView bgView) {
    this.rootView = rootView;
    this.tvSongInfo = tvSongInfo;
    this.ivCornLed1 = ivCornLed1;
    this.ivRightLed = ivRightLed;
    this.rvLrc = rvLrc;
    this.btnClose = btnClose;
    this.layoutControl = layoutControl;
    this.ivTrackToggle = ivTrackToggle;
    this.ivPlayToggle = ivPlayToggle;
    this.ivPlayFlag = ivPlayFlag;
    this.lrcContainer = lrcContainer;
    this.lrcInner = lrcInner;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvViewBinding bind(@NonNull View rootView) {
    // id always holds the id that was tried last, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block ends in a
    // return, so the code after it runs only through a break.
    missingId: {
      id = R.id.tvSongInfo;
      TextView tvSongInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSongInfo == null) {
        break missingId;
      }

      id = R.id.ivCornLed1;
      ImageView ivCornLed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCornLed1 == null) {
        break missingId;
      }

      id = R.id.ivRightLed;
      ImageView ivRightLed = ViewBindings.findChildViewById(rootView, id);
      if (ivRightLed == null) {
        break missingId;
      }

      id = R.id.rvLrc;
      RecyclerView rvLrc = ViewBindings.findChildViewById(rootView, id);
      if (rvLrc == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutControl;
      LinearLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.ivTrackToggle;
      ImageView ivTrackToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackToggle == null) {
        break missingId;
      }

      id = R.id.ivPlayToggle;
      ImageView ivPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayToggle == null) {
        break missingId;
      }

      id = R.id.ivPlayFlag;
      ImageView ivPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.id.lrcContainer;
      RelativeLayout lrcContainer = ViewBindings.findChildViewById(rootView, id);
      if (lrcContainer == null) {
        break missingId;
      }

      id = R.id.lrcInner;
      RelativeLayout lrcInner = ViewBindings.findChildViewById(rootView, id);
      if (lrcInner == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new KtvViewBinding((RelativeLayout) rootView, tvSongInfo, ivCornLed1, ivRightLed,
          rvLrc, btnClose, layoutControl, ivTrackToggle, ivPlayToggle, ivPlayFlag, lrcContainer,
          lrcInner, bgView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing lrcInner,
    // for example, gives a message ending in :id/lrcInner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
