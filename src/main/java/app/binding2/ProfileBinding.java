/*
 * Binds a LinearLayout root with nine required children: a header, a body, a list, an action
 * button, title and subtitle text, an icon and two shaped layouts. The single bind method resolves
 * them in a fixed order and stops at the first one that is absent. Only after all nine are found
 * does it cast the root and build the instance.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cardLayout;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * This field is found under R.id.listLayout, the same id FilterBinding uses for its listLayout
   * field.
   */
  @NonNull
  public final ShapeLinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * This is a plain TextView, while subtitleView is an AppCompatTextView. If a view in the layout
   * has a different class than the declared type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView titleView;

  private ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout cardLayout, @NonNull ShapeTextView actionButton,
      @NonNull LinearLayout bodyLayout, @NonNull ShapeLinearLayout footerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.profileHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // actionButton is checked before the title, subtitle and icon, so when several children are
      // missing the button's id is the one reported.
      id = R.id.actionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // pageTitleView is also the id SearchPageBinding2 looks up for its titleView.
      id = R.id.pageTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.profileSubtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.profileIconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // cardLayout and the footer found under listLayout are looked up last, so a layout lacking
      // only these two fails with cardLayout's name.
      id = R.id.cardLayout;
      ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ShapeLinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all nine lookups, so a wrong root type shows up as
      // ClassCastException only once every child exists.
      return new ProfileBinding((LinearLayout) rootView, cardLayout, actionButton, bodyLayout,
          footerLayout, headerLayout, iconView, recyclerView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
