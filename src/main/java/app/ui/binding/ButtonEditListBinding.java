/*
 * Wraps the button_edit_list layout, whose root is a ConstraintLayout, and exposes eleven of its
 * child views as typed final fields. Either inflate overload creates the view tree and hands the
 * root to bind. bind finds every child by id in a fixed order and builds the instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. After construction nothing is reassigned, so the fields always point at views inside the
 * same tree that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonEditListBinding implements ViewBinding {
  /**
   * Private, and only reachable through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView tableList;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ShapeConstraintLayout titleLayout;

  /**
   * Filled from R.id.edit_title_text rather than an id matching the field name; statusText and
   * footerText likewise come from edit_status_text and edit_footer_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  private ButtonEditListBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull EditText valueInput, @NonNull ImageView coverImage,
      @NonNull RecyclerView tableList, @NonNull RecyclerView actionList,
      @NonNull ShapeConstraintLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView detailText, @NonNull TextView summaryText, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.valueInput = valueInput;
    this.coverImage = coverImage;
    this.tableList = tableList;
    this.actionList = actionList;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params here; the
    // attaching is done by addView below, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.button_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ButtonEditListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // The lookups run in field order and stop at the first miss. Example: if action_button is
    // found but value_input is not, id stays R.id.value_input, the message names value_input, and
    // cover_image and the later ids are never searched.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.value_input;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.table_list;
      RecyclerView tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      id = R.id.action_list;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShapeConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.edit_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.edit_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.edit_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all eleven lookups succeed.
      return new ButtonEditListBinding((ConstraintLayout) rootView, actionButton, valueInput,
          coverImage, tableList, actionList, titleLayout, titleText, detailText, summaryText,
          statusText, footerText);
    }
    // Only reached through a break. getResourceName turns the int id into its full
    // package:id/entry form, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
