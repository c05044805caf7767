/*
 * Binds a tree whose root is a RelativeLayout to seventeen children, including layouts, an
 * SVGAImageView, a TabLayout, a toggle button, ShapeTextViews, a ColorTextView, a RecyclerView and
 * a ViewPager2. One child is an included layout, which is wrapped in its own ShapeTextBinding.
 * bind checks the IDs in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when every lookup succeeds does it call the private constructor, whose public
 * final fields then give callers typed access without repeated lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.view.ColorTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class TabbedPagerBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type that bind casts the root view to.
   */
  private final RelativeLayout root;

  public final LinearLayout tabHeader;

  public final SVGAImageView banner;

  public final LinearLayout tabContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * A nested binding, not a view. It is produced by ShapeTextBinding.bind from the included
   * layout's root.
   */
  public final ShapeTextBinding includedItem;

  public final ImageView logo;

  public final AppCompatImageView backButton;

  public final LinearLayout sidebar;

  public final LinearLayout bottomBar;

  public final TabLayout tabs;

  public final AppCompatToggleButton toggleButton;

  /**
   * Filled from the primary_button ID.
   */
  public final ShapeTextView primaryButton;

  /**
   * Filled from the value_text ID, so in this layout that ID must be a ShapeTextView or the
   * assignment throws ClassCastException.
   */
  public final ShapeTextView secondaryButton;

  public final ColorTextView badge;

  /**
   * Read from the recycler_view ID, the same ID DetailPanelBinding uses for its itemList, each
   * within its own root.
   */
  public final RecyclerView recyclerView;

  public final ViewPager2 pager;

  private TabbedPagerBinding(RelativeLayout root, LinearLayout tabHeader, SVGAImageView banner,
      LinearLayout tabContainer, TextView titleText, TextView subtitleText,
      ShapeTextBinding includedItem, ImageView logo, AppCompatImageView backButton,
      LinearLayout sidebar, LinearLayout bottomBar, TabLayout tabs, AppCompatToggleButton toggleButton,
      ShapeTextView primaryButton, ShapeTextView secondaryButton, ColorTextView badge,
      RecyclerView recyclerView, ViewPager2 pager) {
    this.root = root;
    this.tabHeader = tabHeader;
    this.banner = banner;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedItem = includedItem;
    this.logo = logo;
    this.backButton = backButton;
    this.sidebar = sidebar;
    this.bottomBar = bottomBar;
    this.tabs = tabs;
    this.toggleButton = toggleButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.badge = badge;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static TabbedPagerBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so the error path names exactly the view that
    // stopped bind.
    int id;
    missingId: {
      id = R.id.tab_header;
      LinearLayout tabHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabHeader == null) {
        break missingId;
      }

      id = R.id.banner_svga;
      // The generic lookup casts to SVGAImageView on assignment. A different view class under
      // banner_svga throws ClassCastException rather than reaching the break.
      SVGAImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.included_item;
      // The include is located as a plain View because only its root is needed to build the nested
      // binding.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The nested bind runs before logo and every later ID is checked. Anything it throws leaves
      // this method before those views are looked up.
      ShapeTextBinding binding_includedItem = ShapeTextBinding.bind(includedItem);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sidebar;
      LinearLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      // The lookup reuses value_text for the secondary button, while primary_button fills the
      // field above.
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.badge;
      ColorTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pager;
      // Last lookup. The pager is checked only after all sixteen earlier children are found.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every child is present. The nested binding,
      // not the raw included view, is what gets stored.
      return new TabbedPagerBinding((RelativeLayout) rootView, tabHeader, banner, tabContainer,
          titleText, subtitleText, binding_includedItem, logo, backButton, sidebar, bottomBar, tabs,
          toggleButton, primaryButton, secondaryButton, badge, recyclerView, pager);
    }
    // Example: if everything through tabs is found but toggle_button is absent, bind stops there,
    // and the message ends in "id/toggle_button". Later IDs go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
