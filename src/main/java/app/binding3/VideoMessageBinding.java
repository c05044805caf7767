/*
 * Gives typed references to the twelve child views of the video_message layout under a
 * RelativeLayout root: four texts, an edit text, a check box, two images, two linear layouts, a
 * video view and a plain View. inflate builds the tree from the layout resource and forwards the
 * root to bind. bind looks the children up one at a time, in field order, and constructs the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText input;

  /**
   * Typed as plain View, so bind needs no cast for it, and any view type at that ID is accepted.
   */
  @NonNull
  public final View hiddenView;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final AppCompatImageView ivImageFirst;

  @NonNull
  public final AppCompatImageView ivImageSecond;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatTextView tvThird;

  /**
   * Argument order must match the call in bind. Several parameters share a type, such as tvFirst,
   * tvSecond and tvThird, so a swap would still compile and would bind the wrong views.
   */
  private VideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText input,
      @NonNull View hiddenView, @NonNull CheckBox ivCheck, @NonNull AppCompatImageView ivImageFirst,
      @NonNull AppCompatImageView ivImageSecond, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutInput, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvSecond, @NonNull VideoView videoView,
      @NonNull AppCompatTextView tvThird) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.input = input;
    this.hiddenView = hiddenView;
    this.ivCheck = ivCheck;
    this.ivImageFirst = ivImageFirst;
    this.ivImageSecond = ivImageSecond;
    this.layoutBottom = layoutBottom;
    this.layoutInput = layoutInput;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.videoView = videoView;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, which leaves the root
    // unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so the inflater never adds the root
    // itself. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the constructor call and lands on the error path, with id naming the view that
    // was absent.
    missingId: {
      id = 2131296659;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131297216;
      AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.hiddenView;
      // No cast is needed here; only absence can make this lookup fail.
      View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      CheckBox ivCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivImageFirst;
      AppCompatImageView ivImageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageFirst == null) {
        break missingId;
      }

      id = R.id.ivImageSecond;
      AppCompatImageView ivImageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageSecond == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView tvFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.videoView;
      // If videoView is missing, id is R.id.videoView when the block is left, and tvThird is never
      // searched.
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // RelativeLayout.
      return new VideoMessageBinding((RelativeLayout) rootView, btnConfirm, input, hiddenView,
          ivCheck, ivImageFirst, ivImageSecond, layoutBottom, layoutInput, tvFirst, tvSecond,
          videoView, tvThird);
    }
    // Reached only through a break. Every missing view yields a NullPointerException whose message
    // carries that view's resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
