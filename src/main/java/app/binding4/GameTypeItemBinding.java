/*
 * Binds an already inflated game item row to typed fields. Twelve child views are found by ID
 * under a LinearLayout root: two ShapeRelativeLayout cards, two LinearLayouts, a GameTypeView,
 * three icons and four text views. bind checks them in a fixed order and throws for the first
 * absent one, so a caller sees one absent ID at a time. There is no inflate method, so the caller
 * passes in the view.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnovel.common.widget.GameTypeView;
import com.hjq.shape.layout.ShapeRelativeLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout topCard;

  @NonNull
  public final ShapeRelativeLayout bottomCard;

  /**
   * Found by R.id.game_content_layout below the root, so unlike AudioWaveItemBinding it is a
   * different view from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GameTypeView gameTypeView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * The constructor only stores references. All checking happens in bind, which is its sole caller
   * because the constructor is private.
   */
  private GameTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeRelativeLayout topCard,
      @NonNull ShapeRelativeLayout bottomCard, @NonNull LinearLayout contentLayout,
      @NonNull GameTypeView gameTypeView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.contentLayout = contentLayout;
    this.gameTypeView = gameTypeView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTypeItemBinding bind(@NonNull View rootView) {
    // Lookups run cards, content layout, type view, icons, footer, then the four texts, and id
    // tracks the current one. For example, a row lacking only game_time_text fails after ten
    // successful lookups with a message naming game_time_text.
    int id;
    missingId: {
      id = R.id.game_top_card;
      ShapeRelativeLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.game_bottom_card;
      ShapeRelativeLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.game_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.game_type_view;
      // The view under game_type_view must really be a GameTypeView; any other class throws
      // ClassCastException at this assignment.
      GameTypeView gameTypeView = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeView == null) {
        break missingId;
      }

      id = R.id.game_first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.game_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.game_third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.game_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.game_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.game_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.game_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.game_count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child resolves, so a missing child is
      // reported before a wrong root type.
      return new GameTypeItemBinding((LinearLayout) rootView, topCard, bottomCard, contentLayout,
          gameTypeView, firstIcon, secondIcon, thirdIcon, footerLayout, titleText, subtitleText,
          timeText, countText);
    }
    // getResourceName yields package:type/name, so the message carries the ID's readable name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
