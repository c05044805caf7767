/*
 * Binds the rc_location_search_activity layout: a LinearLayout root with a loading ImageView, an
 * inner filter LinearLayout, a ListView of filtered locations and a no-results TextView. The
 * inflate overloads produce the view tree and pass it to bind. bind checks the four children in a
 * fixed order and stops at the first one missing. The private constructor runs only after all four
 * lookups succeed, so callers can use every field without null checks.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acIvSearchLoading;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout acLlFilterView;

  @NonNull
  public final ListView rcFilteredLocationList;

  @NonNull
  public final TextView rcTvSearchNoResults;

  private RcLocationSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acIvSearchLoading, @NonNull LinearLayout acLlFilterView,
      @NonNull ListView rcFilteredLocationList, @NonNull TextView rcTvSearchNoResults) {
    this.rootView = rootView;
    this.acIvSearchLoading = acIvSearchLoading;
    this.acLlFilterView = acLlFilterView;
    this.rcFilteredLocationList = rcFilteredLocationList;
    this.rcTvSearchNoResults = rcTvSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only to build layout parameters; attachment is done manually below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_location_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If the list view were the only one absent, id would hold
    // rc_filtered_location_list when the break jumps out.
    missingId: {
      id = R.id.ac_iv_search_loading;
      ImageView acIvSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (acIvSearchLoading == null) {
        break missingId;
      }

      id = R.id.ac_ll_filter_view;
      // If the view found under this id is not a LinearLayout, the unchecked generic result throws
      // ClassCastException on this assignment.
      LinearLayout acLlFilterView = ViewBindings.findChildViewById(rootView, id);
      if (acLlFilterView == null) {
        break missingId;
      }

      id = R.id.rc_filtered_location_list;
      ListView rcFilteredLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rcFilteredLocationList == null) {
        break missingId;
      }

      id = R.id.rc_tv_search_no_results;
      TextView rcTvSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (rcTvSearchNoResults == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new RcLocationSearchActivityBinding((LinearLayout) rootView, acIvSearchLoading,
          acLlFilterView, rcFilteredLocationList, rcTvSearchNoResults);
    }
    // Converts the integer id into its resource name so the message identifies the missing child
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
