/*
 * Binds the user profile layout, exposing fourteen child views: cover, badge and level images, a
 * circular avatar, info and tag containers, a post list, a footer, and six text fields for name,
 * id, follow, fans, like and sign. inflate loads the profile layout and passes its root to bind.
 * bind checks every child in field order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.utils.CircleImageView;

import com.MelnoVel.app.R;

/**
 * Every public field is final and marked non-null. That holds because the constructor is reached
 * only after bind has found each view.
 */
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView levelImage;

  /**
   * Typed as CircleImageView, so the view with the avatar id must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView signText;

  /**
   * Parameter order matches the order in which bind resolves the children; the constructor stores
   * them without further checks.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull ImageView levelImage,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout infoLayout,
      @NonNull LinearLayout tagLayout, @NonNull RecyclerView postList,
      @NonNull RelativeLayout footerLayout, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull TextView followText, @NonNull TextView fansText, @NonNull TextView likeText,
      @NonNull TextView signText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.postList = postList;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout parameters but never lets the inflater attach. addView is called
   * separately when requested, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups share one id variable, and each assigns id before searching. Whichever search
   * returns null leaves its id behind for the message after the labelled block. A root that is not
   * a ConstraintLayout fails at the cast even when every child is present.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.post_list;
      RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
      if (postList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found.
      return new UserProfileBinding((ConstraintLayout) rootView, coverImage, badgeImage, levelImage,
          avatar, infoLayout, tagLayout, postList, footerLayout, nameText, idText, followText,
          fansText, likeText, signText);
    }
    // Converts the failing id into its resource name, of the form package:id/name, for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
