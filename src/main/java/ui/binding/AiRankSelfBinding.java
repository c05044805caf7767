/*
 * Wraps an already inflated rank row whose root is a RelativeLayout and keeps typed references to
 * its eight required child views. bind is the only entry point. It looks up each child by id in a
 * fixed order, stops at the first one that is absent and reports it by resource name; otherwise it
 * builds the binding through the private constructor. All fields are final, so a binding keeps the
 * views that were present when bind ran.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class AiRankSelfBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast rather than looked up as a child, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final ImageView selfHeadImage;

  /**
   * An animation view from the svgaplayer library, found by id the same way as the plain image
   * views.
   */
  @NonNull
  public final SVGAImageView selfHeadPortrait;

  @NonNull
  public final ImageView selfAiHeadImage;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView aiNameTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView selfChat;

  private AiRankSelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView rankNumber,
      @NonNull ImageView selfHeadImage, @NonNull SVGAImageView selfHeadPortrait,
      @NonNull ImageView selfAiHeadImage, @NonNull TextView userNameTv, @NonNull TextView aiNameTv,
      @NonNull TextView levelTv, @NonNull ImageView selfChat) {
    this.rootView = rootView;
    this.rankNumber = rankNumber;
    this.selfHeadImage = selfHeadImage;
    this.selfHeadPortrait = selfHeadPortrait;
    this.selfAiHeadImage = selfAiHeadImage;
    this.userNameTv = userNameTv;
    this.aiNameTv = aiNameTv;
    this.levelTv = levelTv;
    this.selfChat = selfChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRankSelfBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a lookup returns null and breaks out, id still
    // holds the failed id. For example, if selfHeadPortrait is absent, the break leaves id equal
    // to R.id.selfHeadPortrait.
    missingId: {
      id = R.id.rankNumber;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.selfHeadImage;
      ImageView selfHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (selfHeadImage == null) {
        break missingId;
      }

      id = R.id.selfHeadPortrait;
      SVGAImageView selfHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (selfHeadPortrait == null) {
        break missingId;
      }

      id = R.id.selfAiHeadImage;
      ImageView selfAiHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (selfAiHeadImage == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.aiNameTv;
      TextView aiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (aiNameTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.selfChat;
      ImageView selfChat = ViewBindings.findChildViewById(rootView, id);
      if (selfChat == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AiRankSelfBinding((RelativeLayout) rootView, rankNumber, selfHeadImage,
          selfHeadPortrait, selfAiHeadImage, userNameTv, aiNameTv, levelTv, selfChat);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
