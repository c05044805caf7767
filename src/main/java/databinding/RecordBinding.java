/*
 * Holds typed references to the views of the record layout, so callers can reach each one without
 * looking it up. inflate builds the layout and passes its root to bind. bind finds each required
 * child by id in a fixed order and stops at the first one that is absent. The private constructor
 * runs only once all fourteen are found, so every public field of a built instance is non-null.
 * getRoot returns the RelativeLayout that bind was given.
 */
package databinding;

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

public final class RecordBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and handed out by getRoot; every public field below is
   * one of its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The one field with a project view type: the element with this id must be a SpreadView, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SpreadView waveView;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Private, so instances come only from bind, after every view has been found; it only stores the
   * references.
   */
  private RecordBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull ImageView cancelButton, @NonNull TextView publishButton, @NonNull TextView titleText,
      @NonNull TextView contentText, @NonNull ImageView prevButton, @NonNull ImageView nextButton,
      @NonNull TextView timeText, @NonNull ProgressBar progressBar, @NonNull SpreadView waveView,
      @NonNull ImageView recordButton, @NonNull ImageView playButton, @NonNull TextView playText,
      @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.cancelButton = cancelButton;
    this.publishButton = publishButton;
    this.titleText = titleText;
    this.contentText = contentText;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.waveView = waveView;
    this.recordButton = recordButton;
    this.playButton = playButton;
    this.playText = playText;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any parent and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left false
    // here and done by addView below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.topBar;
      // Searches the descendants of rootView. A view with this id but of another type is not
      // counted as missing; its assignment throws a ClassCastException instead.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.publishButton;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.waveView;
      SpreadView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playText;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root itself must be a
      // RelativeLayout, or this cast throws.
      return new RecordBinding((RelativeLayout) rootView, topBar, cancelButton, publishButton,
          titleText, contentText, prevButton, nextButton, timeText, progressBar, waveView,
          recordButton, playButton, playText, deleteButton);
    }
    // Example: if every view up to timeText is found but progressBar is absent, id is
    // R.id.progressBar here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
