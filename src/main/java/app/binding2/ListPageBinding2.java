/*
 * Both inflate overloads lead to bind, which checks the title bar before the list and wraps the
 * title bar in a ToolbarLayoutBinding. The RelativeLayout root is kept so getRoot can return it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the listPage_2 layout: a title bar include and one RecyclerView, both required.
 */
public final class ListPageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ListPageBinding2(@NonNull RelativeLayout rootView, @NonNull ToolbarLayoutBinding actionBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it and not parent; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.listPage_2, parent, false);
    // Passing attachToParent as true with a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.titleBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar binding is built before the list is checked, so its own failures surface even
      // when listRecyclerView is also missing.
      ToolbarLayoutBinding binding_actionBar = ToolbarLayoutBinding.bind(actionBar);

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListPageBinding2((RelativeLayout) rootView, binding_actionBar, recyclerView);
    }
    // The message names the id that ended the block; for example, it gives the full name of
    // titleBar when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
