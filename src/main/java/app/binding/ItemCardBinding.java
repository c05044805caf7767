/*
 * Binds a card layout rooted in a ConstraintLayout to eight typed child views: four ImageViews, a
 * nested ConstraintLayout, a RecyclerView and two TextViews. bind is the only way to build an
 * instance. It resolves the children in a fixed order and hands them to the private constructor,
 * so every public field is non-null once an instance exists. Callers inflate the card elsewhere
 * and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order matches bind's lookup order and the field order, so adding a view means
   * inserting it at the same position in all three places and in the return call.
   */
  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView badge, @NonNull ImageView cover,
      @NonNull ImageView poster, @NonNull RecyclerView list, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.badge = badge;
    this.cover = cover;
    this.poster = poster;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failure: any null lookup jumps past the return,
    // with id still holding the id that was just checked.
    missingId: {
      id = R.id.card_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // poster_image is the same id name the banner binding uses; the lookup only searches beneath
      // this rootView, so it finds this card's poster.
      id = R.id.poster_image;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fixes the root type; contentLayout is a separate
      // ConstraintLayout found beneath the root, not the root itself.
      return new ItemCardBinding((ConstraintLayout) rootView, banner, contentLayout, badge, cover,
          poster, list, titleText, subtitleText);
    }
    // Example: if card_cover is absent, then banner, contentLayout and badge have been found, id
    // equals R.id.card_cover, and the message ends with id/card_cover; card_title_text and the
    // other later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
