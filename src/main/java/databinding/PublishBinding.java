/*
 * Gives typed, non-null references to eighteen views required by the publish layout, under a
 * RelativeLayout root. The inflate overloads inflate R.layout.publish and pass the root to bind.
 * bind looks up each id in a fixed order and builds the binding only when all of them are present;
 * a missing id raises a NullPointerException naming it. bind makes no view optional, so the ids of
 * the image, video and voice groups must all be in the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.SpreadView;

import com.MelnoVel.app.R;

public final class PublishBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPublish;

  /**
   * Declared as EditText, so bind requires the view with this id to be an EditText or a subclass;
   * a plain TextView with the id fails with ClassCastException during lookup.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final RelativeLayout layoutVoice;

  @NonNull
  public final LinearLayout layoutRecordVoice;

  @NonNull
  public final LinearLayout layoutVoicePlayer;

  @NonNull
  public final ImageView ivPlayVoice;

  @NonNull
  public final SpreadView voiceWaveView;

  @NonNull
  public final TextView tvVoiceLength;

  @NonNull
  public final ImageView ivDeleteVoice;

  /**
   * Private; the parameter order matches the lookup order in bind, so adding a view means changing
   * the field, parameter, assignment and lookup together.
   */
  private PublishBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView ivBack, @NonNull TextView tvPublish, @NonNull EditText tvContent,
      @NonNull LinearLayout layoutImages, @NonNull RecyclerView rvImages,
      @NonNull RelativeLayout layoutVideo, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivDeleteVideo,
      @NonNull TextView tvSetCover, @NonNull RelativeLayout layoutVoice,
      @NonNull LinearLayout layoutRecordVoice, @NonNull LinearLayout layoutVoicePlayer,
      @NonNull ImageView ivPlayVoice, @NonNull SpreadView voiceWaveView,
      @NonNull TextView tvVoiceLength, @NonNull ImageView ivDeleteVoice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.tvContent = tvContent;
    this.layoutImages = layoutImages;
    this.rvImages = rvImages;
    this.layoutVideo = layoutVideo;
    this.ivVideoCover = ivVideoCover;
    this.ivPlayVideo = ivPlayVideo;
    this.ivDeleteVideo = ivDeleteVideo;
    this.tvSetCover = tvSetCover;
    this.layoutVoice = layoutVoice;
    this.layoutRecordVoice = layoutRecordVoice;
    this.layoutVoicePlayer = layoutVoicePlayer;
    this.ivPlayVoice = ivPlayVoice;
    this.voiceWaveView = voiceWaveView;
    this.tvVoiceLength = tvVoiceLength;
    this.ivDeleteVoice = ivDeleteVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static PublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static PublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the publish root itself; with true it would return
    // the parent, and bind would search from there.
    View root = inflater.inflate(R.layout.publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root in the parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided it is a RelativeLayout containing all
   * eighteen ids.
   */
  @NonNull
  public static PublishBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the block can report it.
    int id;
    // Any break jumps past the return to the throw, so no path returns a binding with a null
    // field.
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivDeleteVideo;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.tvSetCover;
      TextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      RelativeLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.layoutRecordVoice;
      LinearLayout layoutRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordVoice == null) {
        break missingId;
      }

      id = R.id.layoutVoicePlayer;
      LinearLayout layoutVoicePlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePlayer == null) {
        break missingId;
      }

      id = R.id.ivPlayVoice;
      ImageView ivPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      SpreadView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      id = R.id.ivDeleteVoice;
      ImageView ivDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views.
      return new PublishBinding((RelativeLayout) rootView, layoutTitle, ivBack, tvPublish,
          tvContent, layoutImages, rvImages, layoutVideo, ivVideoCover, ivPlayVideo, ivDeleteVideo,
          tvSetCover, layoutVoice, layoutRecordVoice, layoutVoicePlayer, ivPlayVoice, voiceWaveView,
          tvVoiceLength, ivDeleteVoice);
    }
    // Example: if layoutTitle through layoutVoice are found but layoutRecordVoice is absent, id is
    // R.id.layoutRecordVoice and the message names it in package:type/entry form; ivPlayVoice and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
