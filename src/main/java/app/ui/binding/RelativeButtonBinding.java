/*
 * Wraps the relative_button layout and exposes eleven child views as typed fields. There are two
 * ImageButtons, a ShapeTextView action button, three ImageViews, a RelativeLayout header and four
 * TextViews. inflate creates the tree, then bind resolves each id in order. bind returns an
 * instance only if every id resolves. Otherwise it throws a NullPointerException with the first
 * missing id's name. Several ids are shared with other bindings: bar_icon and secondary_text also
 * appear in RelativeListBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for relative_button with a RelativeLayout root. headerLayout is the view under
 * R.id.toolbar and is typed as a RelativeLayout here, while LinearListBinding wraps the same id in a
 * ToolbarLayoutBinding.
 */
public final class RelativeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Type ImageButton; the view at R.id.navigation_button must be that class or a subclass for the
   * typed lookup to yield a usable field.
   */
  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ImageButton overflowButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView overflowImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  private RelativeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton navigationButton, @NonNull ShapeTextView actionButton,
      @NonNull ImageButton overflowButton, @NonNull ImageView iconImage,
      @NonNull ImageView actionImage, @NonNull ImageView overflowImage,
      @NonNull RelativeLayout headerLayout, @NonNull TextView badgeText,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.actionButton = actionButton;
    this.overflowButton = overflowButton;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.overflowImage = overflowImage;
    this.headerLayout = headerLayout;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView just below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.relative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeButtonBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Lookups follow field order. Example: if navigation_button is present but bar_action_button
    // is absent, the block breaks with id set to R.id.bar_action_button, and overflow_button
    // onward are skipped.
    missingId: {
      id = R.id.navigation_button;
      ImageButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      // actionButton reads R.id.bar_action_button, while ShapeImageBinding keeps its own action
      // button under shape_action_button.
      id = R.id.bar_action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.overflow_button;
      ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      // R.id.bar_icon is bound here as iconImage, and RelativeListBinding binds the same id as
      // searchImage.
      id = R.id.bar_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bar_action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.overflow_image;
      ImageView overflowImage = ViewBindings.findChildViewById(rootView, id);
      if (overflowImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // titleText comes from R.id.bar_title_text, not from title_text, which LinearListBinding
      // uses.
      id = R.id.bar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // R.id.secondary_text is subtitleText here, while RelativeListBinding binds the same id as
      // countText.
      id = R.id.secondary_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new RelativeButtonBinding((RelativeLayout) rootView, navigationButton, actionButton,
          overflowButton, iconImage, actionImage, overflowImage, headerLayout, badgeText, titleText,
          subtitleText, descriptionText);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
