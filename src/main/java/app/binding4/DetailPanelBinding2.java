/*
 * Binds a ConstraintLayout panel to twenty-four child views found by resource id: two nested
 * constraint layouts, eleven LinearLayout rows, seven TextViews and four views typed as plain
 * View. The static bind method searches rootView for each id in a fixed order. It passes every
 * result to the private constructor, which only stores them, and no view is changed. The first id
 * that cannot be found stops binding and is named in a NullPointerException. A caller therefore
 * either gets a binding whose fields are all non-null or gets no binding at all.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding2 implements ViewBinding {
  /**
   * The panel root, kept private and exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout confidenceRowLayout;

  /**
   * The numbered rows bound here are 0 through 7, 10 and 11, so code that indexes these fields
   * cannot assume a continuous range.
   */
  @NonNull
  public final LinearLayout details0Layout;

  @NonNull
  public final LinearLayout details10Layout;

  @NonNull
  public final LinearLayout details11Layout;

  @NonNull
  public final LinearLayout details1Layout;

  @NonNull
  public final LinearLayout details2Layout;

  @NonNull
  public final LinearLayout details3Layout;

  @NonNull
  public final LinearLayout details4Layout;

  @NonNull
  public final LinearLayout details5Layout;

  @NonNull
  public final LinearLayout details6Layout;

  @NonNull
  public final LinearLayout details7Layout;

  /**
   * Seven text views for confidence and detail values; bind only finds them and sets no text.
   */
  @NonNull
  public final TextView confidenceTv;

  @NonNull
  public final TextView detailsComponentTv;

  @NonNull
  public final TextView detailsEnergyTv;

  @NonNull
  public final TextView detailsSugarTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView detailsTypeTv;

  @NonNull
  public final TextView detailsTypeValueTv;

  /**
   * These four are typed as plain View, so bind accepts a view of any class for their ids. For
   * every other field, a found view of an unrelated class makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final View editUid;

  @NonNull
  public final View function2Uid;

  @NonNull
  public final View functionUid;

  @NonNull
  public final View modelIdUid;

  /**
   * Stores the references exactly as given. The long positional list must match the call in bind
   * argument by argument, because many neighbouring parameters share a type and would swap without
   * a compile error.
   */
  private DetailPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout cardLayout,
      @NonNull LinearLayout confidenceRowLayout, @NonNull LinearLayout details0Layout,
      @NonNull LinearLayout details10Layout, @NonNull LinearLayout details11Layout,
      @NonNull LinearLayout details1Layout, @NonNull LinearLayout details2Layout,
      @NonNull LinearLayout details3Layout, @NonNull LinearLayout details4Layout,
      @NonNull LinearLayout details5Layout, @NonNull LinearLayout details6Layout,
      @NonNull LinearLayout details7Layout, @NonNull TextView confidenceTv,
      @NonNull TextView detailsComponentTv, @NonNull TextView detailsEnergyTv,
      @NonNull TextView detailsSugarTv, @NonNull TextView detailsTv,
      @NonNull TextView detailsTypeTv, @NonNull TextView detailsTypeValueTv, @NonNull View editUid,
      @NonNull View function2Uid, @NonNull View functionUid, @NonNull View modelIdUid) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.confidenceRowLayout = confidenceRowLayout;
    this.details0Layout = details0Layout;
    this.details10Layout = details10Layout;
    this.details11Layout = details11Layout;
    this.details1Layout = details1Layout;
    this.details2Layout = details2Layout;
    this.details3Layout = details3Layout;
    this.details4Layout = details4Layout;
    this.details5Layout = details5Layout;
    this.details6Layout = details6Layout;
    this.details7Layout = details7Layout;
    this.confidenceTv = confidenceTv;
    this.detailsComponentTv = detailsComponentTv;
    this.detailsEnergyTv = detailsEnergyTv;
    this.detailsSugarTv = detailsSugarTv;
    this.detailsTv = detailsTv;
    this.detailsTypeTv = detailsTypeTv;
    this.detailsTypeValueTv = detailsTypeValueTv;
    this.editUid = editUid;
    this.function2Uid = function2Uid;
    this.functionUid = functionUid;
    this.modelIdUid = modelIdUid;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must contain all twenty-four ids among its descendants. findChildViewById searches
   * only the root's children and their subtrees, so the root's own id is never matched.
   */
  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // rootView is cast only at the final return, so a root of the wrong type is reported as
      // ClassCastException after all lookups pass, not as a missing id.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.confidence_row_layout;
      LinearLayout confidenceRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (confidenceRowLayout == null) {
        break missingId;
      }

      // Lookups follow the field order, which places details10 and details11 between details0 and
      // details1. A new row needs its lookup, constructor parameter and return argument added in
      // one consistent order.
      id = R.id.details0_layout;
      LinearLayout details0Layout = ViewBindings.findChildViewById(rootView, id);
      if (details0Layout == null) {
        break missingId;
      }

      // Example: if both details1_layout and details10_layout are absent, the details10 lookup
      // runs first. The exception names details10_layout, and details1_layout is never checked.
      id = R.id.details10_layout;
      LinearLayout details10Layout = ViewBindings.findChildViewById(rootView, id);
      if (details10Layout == null) {
        break missingId;
      }

      id = R.id.details11_layout;
      LinearLayout details11Layout = ViewBindings.findChildViewById(rootView, id);
      if (details11Layout == null) {
        break missingId;
      }

      id = R.id.details1_layout;
      LinearLayout details1Layout = ViewBindings.findChildViewById(rootView, id);
      if (details1Layout == null) {
        break missingId;
      }

      id = R.id.details2_layout;
      LinearLayout details2Layout = ViewBindings.findChildViewById(rootView, id);
      if (details2Layout == null) {
        break missingId;
      }

      id = R.id.details3_layout;
      LinearLayout details3Layout = ViewBindings.findChildViewById(rootView, id);
      if (details3Layout == null) {
        break missingId;
      }

      id = R.id.details4_layout;
      LinearLayout details4Layout = ViewBindings.findChildViewById(rootView, id);
      if (details4Layout == null) {
        break missingId;
      }

      id = R.id.details5_layout;
      LinearLayout details5Layout = ViewBindings.findChildViewById(rootView, id);
      if (details5Layout == null) {
        break missingId;
      }

      id = R.id.details6_layout;
      LinearLayout details6Layout = ViewBindings.findChildViewById(rootView, id);
      if (details6Layout == null) {
        break missingId;
      }

      id = R.id.details7_layout;
      LinearLayout details7Layout = ViewBindings.findChildViewById(rootView, id);
      if (details7Layout == null) {
        break missingId;
      }

      id = R.id.confidence_tv;
      TextView confidenceTv = ViewBindings.findChildViewById(rootView, id);
      if (confidenceTv == null) {
        break missingId;
      }

      id = R.id.details_component_tv;
      TextView detailsComponentTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsComponentTv == null) {
        break missingId;
      }

      id = R.id.details_energy_tv;
      TextView detailsEnergyTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsEnergyTv == null) {
        break missingId;
      }

      id = R.id.details_sugar_tv;
      TextView detailsSugarTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsSugarTv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.details_type_tv;
      TextView detailsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTypeTv == null) {
        break missingId;
      }

      id = R.id.details_type_value_tv;
      TextView detailsTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTypeValueTv == null) {
        break missingId;
      }

      // From here on, a view of any class carrying the id satisfies the lookup.
      id = R.id.edit_uid;
      View editUid = ViewBindings.findChildViewById(rootView, id);
      if (editUid == null) {
        break missingId;
      }

      id = R.id.function2_uid;
      View function2Uid = ViewBindings.findChildViewById(rootView, id);
      if (function2Uid == null) {
        break missingId;
      }

      id = R.id.function_uid;
      View functionUid = ViewBindings.findChildViewById(rootView, id);
      if (functionUid == null) {
        break missingId;
      }

      id = R.id.model_id_uid;
      View modelIdUid = ViewBindings.findChildViewById(rootView, id);
      if (modelIdUid == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters exactly. rootView comes first as
      // the root and is not also stored in another field.
      return new DetailPanelBinding2((ConstraintLayout) rootView, bottomLayout, cardLayout,
          confidenceRowLayout, details0Layout, details10Layout, details11Layout, details1Layout,
          details2Layout, details3Layout, details4Layout, details5Layout, details6Layout, details7Layout,
          confidenceTv, detailsComponentTv, detailsEnergyTv,
          detailsSugarTv, detailsTv, detailsTypeTv, detailsTypeValueTv, editUid, function2Uid,
          functionUid, modelIdUid);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
