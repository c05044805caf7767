/*
 * Binds the listPage layout. Its LinearLayout root holds a search field, an empty-state view, two
 * RecyclerViews, two icons, a label, and header and footer containers. inflate creates the view
 * tree, and bind resolves all nine children by ID in a fixed order. If one is absent, bind throws
 * a NullPointerException naming the first missing ID. Once built, the binding only hands out the
 * references; it sets no adapters or listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.view.ShapeEditText;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The main list is found under resIdRecyclerView. secondList is a separate RecyclerView, and
   * each needs its own layout manager and adapter before it shows anything.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView secondList;

  /**
   * This field is looked up by resIdLabelText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  private ListPageBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText searchInput,
      @NonNull BaseEmptyView emptyView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView listView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RecyclerView secondList, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.secondList = secondList;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached explicitly below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that failed. The search input is checked first and the
    // footer last.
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

      id = R.id.resIdHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.resIdRecyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.resIdLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.resIdRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.resIdSecondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.resIdLabelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resIdFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The unchecked cast means a layout whose root is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ListPageBinding((LinearLayout) rootView, searchInput, emptyView, headerLayout,
          listView, leftIcon, rightIcon, secondList, titleText, footerLayout);
    }
    // getResourceName turns the numeric ID into a readable name for the message. It can itself
    // throw if the ID does not belong to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
