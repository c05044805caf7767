/*
 * Holds typed references to eight views under a LinearLayout root. inflate inflates
 * R.layout.activity_event and passes the tree to bind. bind checks each id in field order and
 * throws a NullPointerException naming the first one it cannot find. Only a complete set reaches
 * the private constructor.
 */
package ui.binding;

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

import com.MelnoVel.app.R;

/**
 * Each public field is final and set once by the constructor.
 */
public final class ActivityMessageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final ImageView luckyButton;

  @NonNull
  public final TextView firstCategoryTitle;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView secondCategoryTitle;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Private; bind calls it only after all eight lookups have succeeded.
   */
  private ActivityMessageMoreBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull ImageView backButton, @NonNull ImageView ruleButton, @NonNull ImageView luckyButton,
      @NonNull TextView firstCategoryTitle, @NonNull RecyclerView firstRecyclerView,
      @NonNull TextView secondCategoryTitle, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.ruleButton = ruleButton;
    this.luckyButton = luckyButton;
    this.firstCategoryTitle = firstCategoryTitle;
    this.firstRecyclerView = firstRecyclerView;
    this.secondCategoryTitle = secondCategoryTitle;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, the same as the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.activity_event, so the ids bind looks for must exist in that layout.
    // attachToRoot stays false, and the view is added below only when asked.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageMoreBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the exception after the block can name it.
    int id;
    missingId: {
      // Looked up first, so a layout missing both topBar and backButton is reported as missing
      // topBar.
      id = R.id.topBar;
      // Searches below the root only, so an id on the root view itself is not matched.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      ImageView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.luckyButton;
      ImageView luckyButton = ViewBindings.findChildViewById(rootView, id);
      if (luckyButton == null) {
        break missingId;
      }

      id = R.id.firstCategoryTitle;
      TextView firstCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryTitle == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondCategoryTitle;
      TextView secondCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryTitle == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMessageMoreBinding((LinearLayout) rootView, topBar, backButton, ruleButton,
          luckyButton, firstCategoryTitle, firstRecyclerView, secondCategoryTitle,
          secondRecyclerView);
    }
    // Reached only by a break. The id is turned into its full resource name, such as
    // com.MelnoVel.app:id/topBar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
