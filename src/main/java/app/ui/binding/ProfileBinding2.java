/*
 * Binds the profile layout to sixteen final fields covering avatar, cover, frame, level, gender
 * and background images, name, bio, follow, tag and badge texts, an animation view, a photo
 * RecyclerView and two panels. The inflate overloads inflate that layout and pass the root to
 * bind; bind may also be called on a root inflated elsewhere. bind looks up each child by ID in a
 * fixed order and throws on the first one absent. Four fields take their views from IDs named
 * differently from the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ColorTextView badgeText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RelativeLayout statsPanel;

  @NonNull
  public final AppCompatImageView vipImage;

  /**
   * Six parameters share the ImageView type and four the TextView type, so a swapped pair at the
   * call in bind compiles but binds the wrong views. The call follows this declaration's order.
   */
  private ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView backgroundImage, @NonNull ColorTextView badgeText, @NonNull TextView bioText,
      @NonNull ImageView coverImage, @NonNull ImageView frameImage, @NonNull ImageView genderImage,
      @NonNull ImageView levelImage, @NonNull SVGAImageView effectView, @NonNull TextView followText,
      @NonNull LinearLayout infoPanel, @NonNull RecyclerView photoList, @NonNull TextView nameText,
      @NonNull TextView tagText, @NonNull RelativeLayout statsPanel,
      @NonNull AppCompatImageView vipImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.badgeText = badgeText;
    this.bioText = bioText;
    this.coverImage = coverImage;
    this.frameImage = frameImage;
    this.genderImage = genderImage;
    this.levelImage = levelImage;
    this.effectView = effectView;
    this.followText = followText;
    this.infoPanel = infoPanel;
    this.photoList = photoList;
    this.nameText = nameText;
    this.tagText = tagText;
    this.statsPanel = statsPanel;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for resolving layout attributes while attaching stays false. The view is
    // added by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A profile layout missing any of the sixteen children makes this call throw.
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // coverImage is filled from ID profileCoverImage, and nameText below from profileNameText.
      id = R.id.profileCoverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.profileNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.iconView;
      // vipImage is filled from ID iconView and must be an AppCompatImageView; a view of another
      // class with that ID throws ClassCastException on this assignment.
      AppCompatImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.statsPanel;
      RelativeLayout statsPanel = ViewBindings.findChildViewById(rootView, id);
      if (statsPanel == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.bioText;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.badgeText;
      // Cast on assignment, so a view with ID badgeText that is not a ColorTextView fails with
      // ClassCastException instead of the missing-view exception.
      ColorTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // effectView is filled from ID animationView, not an ID named effectView.
      id = R.id.animationView;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded; the root must be a ConstraintLayout or this
      // cast fails.
      return new ProfileBinding2((ConstraintLayout) rootView, avatarImage, backgroundImage, badgeText,
          bioText, coverImage, frameImage, genderImage, levelImage, effectView, followText, infoPanel,
          photoList, nameText, tagText, statsPanel, vipImage);
    }
    // Example: if every lookup through badgeText succeeds but animationView is absent, id is
    // R.id.animationView, and that ID's resource name ends the message even though the field is
    // called effectView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
