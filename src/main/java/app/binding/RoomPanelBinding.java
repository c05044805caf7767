/*
 * Binds the room panel layout, a RelativeLayout root with thirty-six required children, into one
 * holder with a public final field per child. Creation always ends in bind. Either inflate builds
 * the tree from layout_room_panel and passes its root along, or the caller passes an existing
 * root. bind resolves the children in a fixed sequence. The included bar is wrapped by a nested
 * LyricsBinding, so its inner views are reached through that object rather than directly here. Any
 * absent child stops the sequence and raises a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Every field is assigned once in the private constructor and never reassigned. The holder keeps
 * the references it was given and does not track whether those views are later removed from the
 * tree.
 */
public final class RoomPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView giftAnimation;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final SVGAImageView effectA;

  @NonNull
  public final SVGAImageView effectB;

  @NonNull
  public final SVGAImageView effectC;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ColorTextView nicknameText;

  @NonNull
  public final SVGAImageView frameAnim;

  /**
   * Holds the nested LyricsBinding built from the view found under panel_included_bar, not that
   * view itself; views inside the included bar are reached through this object.
   */
  @NonNull
  public final LyricsBinding includedBar;

  @NonNull
  public final ImageView iconR;

  @NonNull
  public final ImageView iconS;

  @NonNull
  public final ImageView iconT;

  @NonNull
  public final ColorTextView tagText;

  @NonNull
  public final SVGAImageView ringAnim;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView iconZ;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final ColorTextView labelText;

  @NonNull
  public final SVGAImageView frameAnimTwo;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final LinearLayout tailLayout;

  /**
   * Parameter order matches the field declarations and bind's lookup sequence one for one. When
   * adding a view, insert it at the same position in the fields, this signature, the assignments
   * and the final constructor call, or arguments of the same type can silently land in the wrong
   * field.
   */
  private RoomPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView giftAnimation, @NonNull RelativeLayout panelLayout,
      @NonNull TextView nameText, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull TextView countText, @NonNull RelativeLayout bottomBar, @NonNull ImageView flagIcon,
      @NonNull SVGAImageView effectA, @NonNull SVGAImageView effectB, @NonNull SVGAImageView effectC,
      @NonNull ImageView micIcon, @NonNull ImageView voiceIcon, @NonNull ColorTextView nicknameText,
      @NonNull SVGAImageView frameAnim, @NonNull LyricsBinding includedBar, @NonNull ImageView iconR,
      @NonNull ImageView iconS, @NonNull ImageView iconT, @NonNull ColorTextView tagText,
      @NonNull SVGAImageView ringAnim, @NonNull AppCompatImageView badgeImage,
      @NonNull RecyclerView grid, @NonNull TextView levelText, @NonNull ImageView iconZ,
      @NonNull RelativeLayout extraLayout, @NonNull ImageView iconB, @NonNull ImageView iconC,
      @NonNull ImageView iconD, @NonNull ColorTextView labelText,
      @NonNull SVGAImageView frameAnimTwo, @NonNull AppCompatImageView avatarImage,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText, @NonNull ImageView footerIcon,
      @NonNull LinearLayout tailLayout) {
    this.rootView = rootView;
    this.giftAnimation = giftAnimation;
    this.panelLayout = panelLayout;
    this.nameText = nameText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.countText = countText;
    this.bottomBar = bottomBar;
    this.flagIcon = flagIcon;
    this.effectA = effectA;
    this.effectB = effectB;
    this.effectC = effectC;
    this.micIcon = micIcon;
    this.voiceIcon = voiceIcon;
    this.nicknameText = nicknameText;
    this.frameAnim = frameAnim;
    this.includedBar = includedBar;
    this.iconR = iconR;
    this.iconS = iconS;
    this.iconT = iconT;
    this.tagText = tagText;
    this.ringAnim = ringAnim;
    this.badgeImage = badgeImage;
    this.grid = grid;
    this.levelText = levelText;
    this.iconZ = iconZ;
    this.extraLayout = extraLayout;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.labelText = labelText;
    this.frameAnimTwo = frameAnimTwo;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
    this.tailLayout = tailLayout;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout; panelLayout, bottomBar and
   * extraLayout are different RelativeLayouts found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The XML root's layout_ attributes are then not applied
   * as layout params, and nothing is attached.
   */
  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. parent is passed
    // only so the inflater can create matching layout params, and attaching is done by hand below.
    @NonNull android.view.View root = inflater.inflate(R.layout.layout_room_panel, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException. The
    // root is added before bind, so if bind then fails, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Ending in bind gives inflated layouts the same thirty-six presence checks as views bound
    // directly.
    return bind(root);
  }

  @NonNull
  public static RoomPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return at its end or by a break. On a break, id
    // still holds the id of the lookup that came back null, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.panel_gift_animation;
      SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.panel_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.panel_left;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.panel_right;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.panel_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.panel_bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.panel_flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.panel_effect_a;
      SVGAImageView effectA = ViewBindings.findChildViewById(rootView, id);
      if (effectA == null) {
        break missingId;
      }

      id = R.id.panel_effect_b;
      SVGAImageView effectB = ViewBindings.findChildViewById(rootView, id);
      if (effectB == null) {
        break missingId;
      }

      id = R.id.panel_effect_c;
      SVGAImageView effectC = ViewBindings.findChildViewById(rootView, id);
      if (effectC == null) {
        break missingId;
      }

      id = R.id.panel_mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.panel_voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.panel_nickname_text;
      ColorTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.panel_frame_anim;
      SVGAImageView frameAnim = ViewBindings.findChildViewById(rootView, id);
      if (frameAnim == null) {
        break missingId;
      }

      // Fetched as a plain View rather than a specific subclass, since only its presence is
      // checked at this step before it is handed to LyricsBinding.
      id = R.id.panel_included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested binding is built immediately, before panel_icon_r is looked up. Whatever
      // LyricsBinding.bind does with an incomplete bar therefore happens ahead of the remaining
      // twenty lookups in this method.
      LyricsBinding binding_includedBar = LyricsBinding.bind(includedBar);

      id = R.id.panel_icon_r;
      ImageView iconR = ViewBindings.findChildViewById(rootView, id);
      if (iconR == null) {
        break missingId;
      }

      id = R.id.panel_icon_s;
      ImageView iconS = ViewBindings.findChildViewById(rootView, id);
      if (iconS == null) {
        break missingId;
      }

      id = R.id.panel_icon_t;
      ImageView iconT = ViewBindings.findChildViewById(rootView, id);
      if (iconT == null) {
        break missingId;
      }

      id = R.id.panel_tag_text;
      ColorTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.panel_ring_anim;
      SVGAImageView ringAnim = ViewBindings.findChildViewById(rootView, id);
      if (ringAnim == null) {
        break missingId;
      }

      id = R.id.panel_badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // This field is named grid but is looked up under the shared recycler_view id, the same id
      // name that the banner and room fragment bindings use for their lists; the search only
      // covers this panel's root.
      id = R.id.recycler_view;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.panel_level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.panel_icon_z;
      ImageView iconZ = ViewBindings.findChildViewById(rootView, id);
      if (iconZ == null) {
        break missingId;
      }

      id = R.id.panel_extra_layout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.panel_icon_b;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.panel_icon_c;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.panel_icon_d;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.panel_label_text;
      ColorTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.panel_frame_anim_two;
      SVGAImageView frameAnimTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameAnimTwo == null) {
        break missingId;
      }

      id = R.id.panel_avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.panel_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.panel_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.panel_footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.panel_tail_layout;
      LinearLayout tailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tailLayout == null) {
        break missingId;
      }

      // The constructor receives binding_includedBar, not the raw includedBar view. The
      // RelativeLayout cast on rootView runs only after every lookup has succeeded, so a wrongly
      // typed root fails with ClassCastException instead of the missing-view message.
      return new RoomPanelBinding((RelativeLayout) rootView, giftAnimation, panelLayout, nameText,
          leftPanel, rightPanel, countText, bottomBar, flagIcon, effectA, effectB, effectC, micIcon,
          voiceIcon, nicknameText, frameAnim, binding_includedBar, iconR, iconS, iconT, tagText,
          ringAnim, badgeImage, grid, levelText, iconZ, extraLayout, iconB, iconC, iconD, labelText,
          frameAnimTwo, avatarImage, footerLayout, footerText, footerIcon, tailLayout);
    }
    // For example, if only panel_footer_text is absent, the thirty-three earlier lookups succeed,
    // id equals R.id.panel_footer_text, and the message ends with id/panel_footer_text; footerIcon
    // and tailLayout are never resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
