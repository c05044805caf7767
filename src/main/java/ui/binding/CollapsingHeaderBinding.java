/*
 * Binds the views of a layout rooted in a RelativeLayout: an app bar with a collapsing toolbar, a
 * text field and four image views, three panels, three RecyclerViews and four text views. inflate
 * builds the tree from the layout resource and hands it to bind. bind can also be called directly
 * on a tree inflated elsewhere. bind finds each child by id and passes them all to the private
 * constructor, so a binding exists only when every looked-up child was found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollapsingHeaderBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final EditText searchInput;

  public final ImageView backButton;

  public final ImageView clearButton;

  public final ImageView searchIcon;

  public final ImageView filterButton;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  public final RelativeLayout contentLayout;

  public final RelativeLayout emptyLayout;

  public final RelativeLayout loadingLayout;

  public final RelativeLayout errorLayout;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final RecyclerView tertiaryList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView footerText;

  private CollapsingHeaderBinding(RelativeLayout rootLayout, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, EditText searchInput, ImageView backButton,
      ImageView clearButton, ImageView searchIcon, ImageView filterButton,
      RelativeLayout contentLayout, RelativeLayout emptyLayout, RelativeLayout loadingLayout,
      RelativeLayout errorLayout, RecyclerView primaryList, RecyclerView secondaryList,
      RecyclerView tertiaryList, TextView titleText, TextView subtitleText, TextView countText,
      TextView footerText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.filterButton = filterButton;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.tertiaryList = tertiaryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.footerText = footerText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static CollapsingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollapsingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than
    // parent. Given a parent, it still derives the root's layout params from it, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.collapsingHeader, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any other view, so a layout
    // missing a required id fails here, and if attachToParent was true the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches children in a fixed order, appBar first and footerText last, and reports only the
   * first one missing. A view found under the right id but of another class fails its cast with
   * ClassCastException rather than reaching the throw below.
   */
  public static CollapsingHeaderBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, which is why the root is cast directly further down instead of being looked up.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException only after the seven earlier children were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      RelativeLayout errorLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.tertiaryList;
      RecyclerView tertiaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // root is passed twice, first as rootLayout and again as contentLayout, so both refer to one
      // view.
      return new CollapsingHeaderBinding(root, appBar, collapsingToolbar, searchInput, backButton,
          clearButton, searchIcon, filterButton, root, emptyLayout, loadingLayout, errorLayout,
          primaryList, secondaryList, tertiaryList, titleText, subtitleText, countText, footerText);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the name, thrown before any binding is
    // created, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
