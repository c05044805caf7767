/*
 * Holds typed references to the views of the filter_layout resource so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves eleven required child views by ID in a fixed order and stops at the first one it
 * cannot find. When all are found, bind hands the root and the views to the private constructor;
 * otherwise it throws, naming the missing view's resource. The root must be a LinearLayout, since
 * bind casts it, and getRoot returns that same object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FilterLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot as its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView actionView;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeLinearLayout panelLayout;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters come in the order bind finds the views, which differs from the field order. A new
   * view must therefore go in the matching position both here and in the call inside bind.
   */
  private FilterLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final BaseEmptyView emptyView, @NonNull final ShapeTextView actionView,
      @NonNull final RadioButton radioFirst, @NonNull final RadioButton radioSecond,
      @NonNull final RadioButton radioThird, @NonNull final ImageView iconView,
      @NonNull final RadioGroup radioGroup, @NonNull final RecyclerView recyclerView,
      @NonNull final ShapeLinearLayout panelLayout, @NonNull final EditText inputView,
      @NonNull final RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.actionView = actionView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.iconView = iconView;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.panelLayout = panelLayout;
    this.inputView = inputView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it, while false
    // stops the inflater from attaching. Attaching happens below only when asked, and then needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from filter_layout, including one inflated elsewhere. Each lookup
   * searches under rootView, and the root itself must be a LinearLayout or the cast before the
   * constructor throws ClassCastException.
   */
  @NonNull
  public static FilterLayoutBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed. For
    // example, if radio_second is absent, the code after the block reports radio_second and the
    // later IDs are never checked.
    missingId: {
      id = R.id.empty_view;
      final BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.action_view;
      final ShapeTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.radio_first;
      final RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_second;
      final RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radio_third;
      final RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = R.id.filter_icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      final ShapeLinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      final EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      final RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FilterLayoutBinding((LinearLayout) rootView, emptyView, actionView, radioFirst, radioSecond, radioThird, iconView, radioGroup, recyclerView, panelLayout, inputView, footerLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like package:id/radio_second.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
