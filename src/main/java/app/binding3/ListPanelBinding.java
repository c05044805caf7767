/*
 * Binds nine typed child views of a RelativeLayout-rooted list panel: a button row, five text
 * views, an image, a list container and a RecyclerView. bind looks each one up by id in a fixed
 * order, stops at the first one not found and throws naming it; otherwise it returns a binding
 * whose fields are all non-null. There is no inflate method, so the caller inflates the layout and
 * passes its root.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Parameter order matches the lookup order in bind and differs from the field order. textOne to
   * textFive share a type, so a swapped argument would compile and bind the wrong view.
   */
  private ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull ImageView imageView, @NonNull TextView textFour, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageView = imageView;
    this.textFour = textFour;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // Lookup order decides which id is reported when more than one view is missing: btnLayout is
    // checked first and textFive last.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // Numeric literals and R.id constants are mixed freely; each is just an int id handed to
      // findChildViewById.
      id = 2131296993;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297130;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297528;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297999;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298872;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131299102;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131300361;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root throws ClassCastException here,
      // after all nine lookups have passed.
      return new ListPanelBinding((RelativeLayout) rootView, btnLayout, textOne, textTwo,
          textThree, imageView, textFour, listLayout, recyclerView, textFive);
    }
    // The message carries the resource name, not the number. For example, a missing recycler view
    // yields the name resolved from R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
