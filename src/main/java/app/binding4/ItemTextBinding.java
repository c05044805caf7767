/*
 * Binds four AppCompatTextView children of a LinearLayout root by ID. There is no inflate method,
 * so callers bind a tree they have already inflated. bind looks up title, subtitle, value and
 * footer in that order and throws on the first missing one, naming its resource.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  /**
   * Parameters are in lookup order, title first, while the fields are assigned in a different
   * order, so match them by name when adding a view.
   */
  private ItemTextBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView titleView, @NonNull final AppCompatTextView subtitleView,
      @NonNull final AppCompatTextView valueView, @NonNull final AppCompatTextView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Breaking out keeps id at the view that failed. A missing value_view yields an error for
    // value_view, and footer_view is never checked.
    missingId: {
      id = R.id.text_title_view;
      final AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      final AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      final AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemTextBinding((LinearLayout) rootView, titleView, subtitleView, valueView, footerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
