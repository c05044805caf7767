/*
 * Creates or binds a search page with a RelativeLayout root. The page holds an included title bar
 * kept as a ToolbarLayoutBinding, a text input with a hint, a submit button, a title and two
 * lists. Both inflate overloads load R.layout.searchPage and hand the new root to bind. bind makes
 * eight lookups in order before building the instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding actionBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView hintView;

  /**
   * This list is found under R.id.searchRecyclerView. secondRecyclerView has the same type, so
   * only the ids decide which list lands in which field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  private SearchPageBinding2(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding actionBar, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText inputView, @NonNull TextView hintView, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView submitButton, @NonNull TextView titleView,
      @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.inputView = inputView;
    this.hintView = hintView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // This behaves like passing no parent and false: nothing is attached, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the search root, while passing parent still lets
    // the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.searchPage, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.pageTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This binding is built after the title and the first list are found, but before the content
      // layout, input, hint and button. A toolbar failure therefore hides any later missing child.
      ToolbarLayoutBinding binding_actionBar = ToolbarLayoutBinding.bind(actionBar);

      id = R.id.searchContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputView;
      // The input must be an EditText. If the layout uses another kind of view under inputView,
      // the assignment throws ClassCastException instead of the missing-view message.
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.searchHintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The two RecyclerView arguments sit at opposite ends of the list. Because they share a
      // type, exchanging them still compiles and swaps the fields.
      return new SearchPageBinding2((RelativeLayout) rootView, binding_actionBar, contentLayout,
          inputView, hintView, recyclerView, submitButton, titleView, secondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
