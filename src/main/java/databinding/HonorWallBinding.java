/*
 * Creates or wraps the honor_wall layout, a LinearLayout holding a plain View, five ImageViews, an
 * SVGAImageView, eight TextViews and a RecyclerView. inflate expands the layout and hands the
 * result to bind; bind can also wrap a view the caller has already inflated. bind resolves all
 * sixteen children in declaration order and throws a NullPointerException naming the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class HonorWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, and no narrowing
   * cast can fail here.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView ruleView;

  @NonNull
  public final ImageView recordView;

  @NonNull
  public final ImageView shopView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView masterHonorText;

  @NonNull
  public final TextView roomHonorText;

  @NonNull
  public final TextView userHonorText;

  @NonNull
  public final TextView lastWeekHonorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView thisWeekTab;

  @NonNull
  public final TextView lastWeekTab;

  @NonNull
  public final RecyclerView recyclerView;

  private HonorWallBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull ImageView backView, @NonNull ImageView ruleView, @NonNull ImageView recordView,
      @NonNull ImageView shopView, @NonNull ImageView avatarView,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView nameText,
      @NonNull TextView masterHonorText, @NonNull TextView roomHonorText,
      @NonNull TextView userHonorText, @NonNull TextView lastWeekHonorText,
      @NonNull TextView dateText, @NonNull TextView thisWeekTab, @NonNull TextView lastWeekTab,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.backView = backView;
    this.ruleView = ruleView;
    this.recordView = recordView;
    this.shopView = shopView;
    this.avatarView = avatarView;
    this.svgaImageView = svgaImageView;
    this.nameText = nameText;
    this.masterHonorText = masterHonorText;
    this.roomHonorText = roomHonorText;
    this.userHonorText = userHonorText;
    this.lastWeekHonorText = lastWeekHonorText;
    this.dateText = dateText;
    this.thisWeekTab = thisWeekTab;
    this.lastWeekTab = lastWeekTab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflated root's layout_
   * attributes are not turned into LayoutParams when it is inflated.
   */
  @NonNull
  public static HonorWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies LayoutParams for the
    // root. Attaching is done separately below, which keeps the returned root equal to the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.honor_wall, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly. The view is
    // attached before bind runs, so if bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id throws here. Callers of
    // inflate never receive a partially bound object.
    return bind(root);
  }

  @NonNull
  public static HonorWallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. With sixteen checks in declaration order, a layout
    // missing both dateText and recyclerView reports dateText.
    int id;
    missingId: {
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.ruleView;
      ImageView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.recordView;
      ImageView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.shopView;
      ImageView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // This lookup is typed to the svgaplayer class. The id must refer to an SVGAImageView, or
      // the assignment throws ClassCastException.
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.masterHonorText;
      TextView masterHonorText = ViewBindings.findChildViewById(rootView, id);
      if (masterHonorText == null) {
        break missingId;
      }

      id = R.id.roomHonorText;
      TextView roomHonorText = ViewBindings.findChildViewById(rootView, id);
      if (roomHonorText == null) {
        break missingId;
      }

      id = R.id.userHonorText;
      TextView userHonorText = ViewBindings.findChildViewById(rootView, id);
      if (userHonorText == null) {
        break missingId;
      }

      id = R.id.lastWeekHonorText;
      TextView lastWeekHonorText = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekHonorText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.thisWeekTab;
      TextView thisWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTab == null) {
        break missingId;
      }

      id = R.id.lastWeekTab;
      TextView lastWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All sixteen views have been found by this point, but the cast still requires the root to
      // be a LinearLayout. The argument order must match the constructor, because most parameters
      // share the TextView or ImageView type.
      return new HonorWallBinding((LinearLayout) rootView, statusBarView, backView, ruleView,
          recordView, shopView, avatarView, svgaImageView, nameText, masterHonorText, roomHonorText,
          userHonorText, lastWeekHonorText, dateText, thisWeekTab, lastWeekTab, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
