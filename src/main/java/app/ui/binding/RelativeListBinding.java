/*
 * Wraps the relative_list layout and exposes nine child views. There are an EditText, two
 * ImageViews, a RelativeLayout, a RecyclerView and four TextViews. inflate builds the tree and
 * passes its root to bind. bind finds each id in order and throws a NullPointerException naming
 * the first one it cannot find. Three of its ids are also read by RelativeButtonBinding: bar_icon,
 * toolbar and secondary_text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for relative_list with a RelativeLayout root. listLayout is the view under R.id.toolbar,
 * not under an id of its own.
 */
public final class RelativeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.query_input; no other binding here reads that id.
   */
  @NonNull
  public final EditText queryInput;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  private RelativeListBinding(@NonNull RelativeLayout rootView, @NonNull EditText queryInput,
      @NonNull ImageView searchImage, @NonNull ImageView menuImage,
      @NonNull RelativeLayout listLayout, @NonNull RecyclerView listView,
      @NonNull TextView promptText, @NonNull TextView statusText, @NonNull TextView countText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.queryInput = queryInput;
    this.searchImage = searchImage;
    this.menuImage = menuImage;
    this.listLayout = listLayout;
    this.listView = listView;
    this.promptText = promptText;
    this.statusText = statusText;
    this.countText = countText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes the layout params, and addView
    // does the attach when asked.
    View root = inflater.inflate(R.layout.relative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Nine lookups in field order. Example: if query_input and bar_icon are found but menu_image
    // is not, id ends as R.id.menu_image and the toolbar lookup never runs.
    missingId: {
      id = R.id.query_input;
      EditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      // searchImage is filled from R.id.bar_icon, the id RelativeButtonBinding binds as iconImage.
      id = R.id.bar_icon;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The list is read from R.id.result_list, separate from list_view, radio_list_view and
      // item_list used elsewhere.
      id = R.id.result_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.list_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // countText is read from R.id.secondary_text, which RelativeButtonBinding exposes as
      // subtitleText.
      id = R.id.secondary_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RelativeListBinding((RelativeLayout) rootView, queryInput, searchImage, menuImage,
          listLayout, listView, promptText, statusText, countText, emptyText);
    }
    // getResourceName makes the reported id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
