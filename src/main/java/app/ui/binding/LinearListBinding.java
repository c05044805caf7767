/*
 * Wraps the linear_list layout, whose root is a LinearLayout, and exposes fourteen typed fields.
 * Thirteen of them are plain child views. One is a nested ToolbarLayoutBinding built from the
 * child under R.id.toolbar. inflate creates the tree and passes the root to bind. bind looks up
 * each id in order and throws a NullPointerException naming the first missing one. The nested
 * binding is built partway through, so its bind has already run when a later lookup fails.
 * R.id.value_input is also read by ButtonEditListBinding, as the same EditText type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the wrapper built by ToolbarLayoutBinding.bind, not the raw toolbar view, so callers
   * reach the toolbar's children through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding headerBinding;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  private LinearListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView actionImage, @NonNull TextView titleText,
      @NonNull ShapeTextView submitButton, @NonNull EditText nameInput,
      @NonNull EditText valueInput, @NonNull RecyclerView listView,
      @NonNull ToolbarLayoutBinding headerBinding, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull RecyclerView itemList, @NonNull TextView emptyText,
      @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.listView = listView;
    this.headerBinding = headerBinding;
    this.countText = countText;
    this.statusText = statusText;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent; attaching is left to addView, which runs solely
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.linear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Fourteen lookups run in field order. Example: if every view up to list_view is present but
    // R.id.toolbar is absent, id holds R.id.toolbar when the block breaks, and count_text and the
    // later views are not searched.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.value_input;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is taken here as a plain View. RelativeButtonBinding and RelativeListBinding
      // read the same id as a RelativeLayout, so changing that id touches all three.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarLayoutBinding.bind is always given a
      // non-null view.
      ToolbarLayoutBinding binding_headerBinding = ToolbarLayoutBinding.bind(headerBinding);

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The nested binding
      // is passed where the raw toolbar view might be expected.
      return new LinearListBinding((LinearLayout) rootView, iconImage, actionImage, titleText,
          submitButton, nameInput, valueInput, listView, binding_headerBinding, countText,
          statusText, itemList, emptyText, hintText, footerText);
    }
    // getResourceName expands the saved id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
