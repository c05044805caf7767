/*
 * Wraps the radio_group layout, whose root is a LinearLayout. It exposes two RadioButtons, a
 * RadioGroup, a RecyclerView, an SVGAImageView inside a RelativeLayout field, and several image
 * and text views. inflate builds the tree and calls bind. bind finds each child by id in a fixed
 * order. It either returns a fully filled instance or throws a NullPointerException naming the
 * first absent id. Some ids here are also read by other bindings: R.id.info_text is bound as
 * detailText, and ShapeImageBinding reads the same id as an AppCompatTextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up on its own by id, separately from selectionGroup, so callers get the two
   * RadioButtons directly rather than through the group.
   */
  @NonNull
  public final RadioButton positiveButton;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final RadioGroup selectionGroup;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as the svgaplayer SVGAImageView, so the lookup at R.id.anim_image must find that class
   * or a subclass.
   */
  @NonNull
  public final SVGAImageView animImage;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RadioButton negativeButton;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView titleText;

  private RadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton positiveButton, @NonNull ImageView leadingImage,
      @NonNull ImageView trailingImage, @NonNull RadioGroup selectionGroup,
      @NonNull RecyclerView listView, @NonNull SVGAImageView animImage,
      @NonNull RelativeLayout animLayout, @NonNull TextView detailText,
      @NonNull RadioButton negativeButton, @NonNull ImageView selectedImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.selectionGroup = selectionGroup;
    this.listView = listView;
    this.animImage = animImage;
    this.animLayout = animLayout;
    this.detailText = detailText;
    this.negativeButton = negativeButton;
    this.selectedImage = selectedImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false regardless of attachToParent; addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Eleven ids are checked in order. Example: if positive_button, leading_image and
    // trailing_image are found but selection_group is not, id is R.id.selection_group when the
    // block exits, and that name goes into the message.
    missingId: {
      id = R.id.positive_button;
      RadioButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.selection_group;
      RadioGroup selectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionGroup == null) {
        break missingId;
      }

      // Field listView comes from R.id.radio_list_view, not R.id.list_view, which
      // LinearListBinding uses for its own list.
      id = R.id.radio_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.anim_image;
      SVGAImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.anim_layout;
      RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      // detailText is read from R.id.info_text, the id ShapeImageBinding also binds as its
      // detailText.
      id = R.id.info_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      RadioButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // titleText uses R.id.radio_title_text; the title fields in the other bindings each use
      // different ids.
      id = R.id.radio_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Needs a LinearLayout root or the cast throws ClassCastException after every lookup has
      // passed.
      return new RadioGroupBinding((LinearLayout) rootView, positiveButton, leadingImage,
          trailingImage, selectionGroup, listView, animImage, animLayout, detailText, negativeButton,
          selectedImage, titleText);
    }
    // getResourceName gives the readable resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
