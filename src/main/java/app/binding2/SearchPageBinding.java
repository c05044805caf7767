/*
 * Binds the searchPage layout under a RelativeLayout root. The children are a search input, an
 * empty-state view, a title, a toolbar, a results list, an icon, a label and a footer container.
 * bind resolves them in order and wraps the toolbar view in a nested ToolbarLayoutBinding partway
 * through. It either returns a complete binding or throws naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.view.ShapeEditText;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final TextView titleText;

  /**
   * This is a nested binding, not a View. It is created during bind from the view under
   * resIdToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The generic field names do not reflect their IDs. imageView is resolved from resIdRightIcon,
   * textView from resIdLabelText and linearLayout from resIdFooterLayout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  private SearchPageBinding(@NonNull RelativeLayout rootView, @NonNull ShapeEditText searchInput,
      @NonNull BaseEmptyView emptyView, @NonNull TextView titleText,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its root is what gets bound. Attaching happens only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.searchPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names exactly the view
    // that was absent.
    missingId: {
      id = R.id.resIdSearchInput;
      ShapeEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.resIdEmptyView;
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.resIdTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resIdToolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before the results list is looked up, so anything its own binding
      // raises comes ahead of any later missing view.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.resIdRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resIdRightIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resIdLabelText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.resIdFooterLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. A view from another layout fails either here or at
      // its first absent ID.
      return new SearchPageBinding((RelativeLayout) rootView, searchInput, emptyView, titleText,
          binding_toolbarLayout, recyclerView, imageView, textView, linearLayout);
    }
    // This is reached only through break. The message carries the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
