/*
 * Gives typed access to a search screen under a LinearLayout root. It holds a text view, an edit
 * field, a clear image, two RecyclerViews, a result title and an included empty-state section
 * exposed as an EmptyTextBinding. bind looks up the six plain views first. It then finds the
 * include's root under R.id.emptyView and binds it with EmptyTextBinding.bind before building the
 * instance. A missing view throws NullPointerException naming its id, from whichever bind did the
 * lookup.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView searchResultTitle;

  /**
   * A nested binding rather than a View: read the included TextView through emptyView.emptyText
   * and its root through emptyView.getRoot().
   */
  @NonNull
  public final EmptyTextBinding emptyView;

  private PkSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView searchTextView,
      @NonNull EditText searchEditText, @NonNull ImageView clearImageView,
      @NonNull RecyclerView searchRecyclerView, @NonNull RecyclerView historyRecyclerView,
      @NonNull TextView searchResultTitle, @NonNull EmptyTextBinding emptyView) {
    this.rootView = rootView;
    this.searchTextView = searchTextView;
    this.searchEditText = searchEditText;
    this.clearImageView = clearImageView;
    this.searchRecyclerView = searchRecyclerView;
    this.historyRecyclerView = historyRecyclerView;
    this.searchResultTitle = searchResultTitle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultTitle;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because EmptyTextBinding.bind checks its concrete type, not this
      // method.
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // If emptyText is absent inside the include, the NullPointerException thrown from here names
      // emptyText and does not pass through this method's own throw.
      EmptyTextBinding emptyView = EmptyTextBinding.bind(emptyViewView);

      return new PkSearchBinding((LinearLayout) rootView, searchTextView, searchEditText,
          clearImageView, searchRecyclerView, historyRecyclerView, searchResultTitle, emptyView);
    }
    // Reached only when one of the seven lookups in this method fails; the message names that id,
    // for example one ending in :id/historyRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
