/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its seven required
 * children as typed fields. bind finds every child, casts the root, and only then calls the
 * private constructor, so any instance it returns has all fields set. No inflate method exists
 * here, so the view must be inflated before binding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.layout.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final ShapeLinearLayout listLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RecyclerView recyclerView;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull BaseEmptyView emptyView,
      @NonNull ShapeLinearLayout listLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
      @NonNull RadioButton radioThird, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listLayout = listLayout;
    this.radioGroup = radioGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block knows which child was missing. A successful run
    // returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.emptyView;
      // findChildViewById searches only the descendants of rootView and gives null when rootView
      // is not a ViewGroup. In that case binding stops at this first check.
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.radioFirst;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radioSecond;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radioThird;
      RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      // The radio buttons are checked before their group, so if radioSecond and radioGroup are
      // both absent the message names radioSecond.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ShapeLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new FilterBinding((LinearLayout) rootView, emptyView, listLayout, radioGroup,
          radioFirst, radioSecond, radioThird, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
