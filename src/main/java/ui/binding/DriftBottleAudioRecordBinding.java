/*
 * Inflates or binds the drift_bottle_audio_record layout, whose root is a RelativeLayout, and
 * keeps typed references to its fourteen required views, among them a nested RelativeLayout, a
 * ProgressBar and a SpreadView. Both inflate overloads end in bind, which does every lookup, so a
 * binding created either way passes the same checks. bind searches in declaration order and throws
 * on the first id it cannot find, naming that id. Otherwise all fields are set once and do not
 * change afterwards.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.SpreadView;

import com.MelnoVel.app.R;

public final class DriftBottleAudioRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container found by id like the leaf views, so it is also required; removing its id from the
   * layout makes bind throw even if its children still exist.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final ProgressBar progressRecord;

  @NonNull
  public final SpreadView recordingView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlayStatus;

  @NonNull
  public final ImageView btnReset;

  private DriftBottleAudioRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull ImageView btnClose, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivNext, @NonNull TextView tvRecordTime,
      @NonNull ProgressBar progressRecord, @NonNull SpreadView recordingView,
      @NonNull ImageView ivRecord, @NonNull ImageView ivPlay, @NonNull TextView tvPlayStatus,
      @NonNull ImageView btnReset) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.btnClose = btnClose;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.tvRecordTime = tvRecordTime;
    this.progressRecord = progressRecord;
    this.recordingView = recordingView;
    this.ivRecord = ivRecord;
    this.ivPlay = ivPlay;
    this.tvPlayStatus = tvPlayStatus;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftBottleAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftBottleAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. A given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.drift_bottle_audio_record, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftBottleAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's children and their descendants, never the root
    // itself, and returns the first match in child order. If the root is not a ViewGroup, every
    // lookup fails and layoutTitle, the first id, is reported.
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.progressRecord;
      ProgressBar progressRecord = ViewBindings.findChildViewById(rootView, id);
      if (progressRecord == null) {
        break missingId;
      }

      id = R.id.recordingView;
      // The found view is cast to the declared type at this assignment, so a view with the right
      // id but a different class throws ClassCastException here instead of a missing-id error.
      SpreadView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvPlayStatus;
      TextView tvPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStatus == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      return new DriftBottleAudioRecordBinding((RelativeLayout) rootView, layoutTitle, btnClose,
          tvPublish, tvTitle, tvContent, ivPrevious, ivNext, tvRecordTime, progressRecord,
          recordingView, ivRecord, ivPlay, tvPlayStatus, btnReset);
    }
    // Only the first missing id is reported; ids later in the order were never searched, so more
    // of them may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
