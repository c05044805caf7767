/*
 * Wraps a control bar layout rooted in a ConstraintLayout, exposing its back button, left icon,
 * content layout, top and bottom images, title and subtitle as typed fields. Callers either go
 * through inflate, which inflates the layout and then binds it, or hand an existing root to bind.
 * Both paths end in bind. It looks up the children in a fixed order and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bottomImage;

  private ControlBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftIcon,
      @NonNull TextView subtitleText, @NonNull ImageView topImage, @NonNull TextView titleText,
      @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.topImage = topImage;
    this.titleText = titleText;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent can still supply layout params while the
   * inflater returns the new view itself. With attachToRoot true the inflater would return the
   * parent instead, so the view is attached by hand afterwards. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controlBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child makes this throw even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run from the back button to the subtitle, and the first absent view is the one
   * reported. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controlBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.controlLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.controlContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.controlTopImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.controlBottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.controlTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.controlSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ControlBarBinding((ConstraintLayout) rootView, backButton, contentLayout,
          leftIcon, subtitleText, topImage, titleText, bottomImage);
    }
    // id holds the ID of the lookup that returned null. For example, it is R.id.controlTitle when
    // the title is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
