/*
 * Maps the tab_pager_5 layout to a holder of two images, a LinearLayout, a header RelativeLayout,
 * an XTabLayout, a ShapeTextView, seven numbered TextViews and a ViewPager. inflate builds the
 * tree and passes the root to bind. bind checks each id in a fixed order and either constructs the
 * binding or throws, naming the first id that is missing. The fields are final and set once, so a
 * binding stays tied to the tree it was built from, and a new inflation needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MelnoVel.app.R;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binds the tab_pager_5 layout, which has a RelativeLayout root, to fourteen required child views.
 * Every field is non-null once an instance exists.
 */
public final class TabPagerBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Set from the view with id title_bar rather than an id matching the field name.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ShapeTextView textShape;

  @NonNull
  public final TextView textSu1;

  @NonNull
  public final TextView textSu2;

  @NonNull
  public final TextView textSu3;

  @NonNull
  public final TextView textSu4;

  @NonNull
  public final TextView textSu5;

  @NonNull
  public final TextView textSu6;

  @NonNull
  public final TextView textSu7;

  @NonNull
  public final ViewPager viewPager;

  private TabPagerBinding4(@NonNull RelativeLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull XTabLayout tabLayout,
      @NonNull ShapeTextView textShape, @NonNull TextView textSu1, @NonNull TextView textSu2,
      @NonNull TextView textSu3, @NonNull TextView textSu4, @NonNull TextView textSu5,
      @NonNull TextView textSu6, @NonNull TextView textSu7, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.textShape = textShape;
    this.textSu1 = textSu1;
    this.textSu2 = textSu2;
    this.textSu3 = textSu3;
    this.textSu4 = textSu4;
    this.textSu5 = textSu5;
    this.textSu6 = textSu6;
    this.textSu7 = textSu7;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not parent. Attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pager_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The local named header is passed as the relativeLayout argument. A title_bar view of
      // another class fails the generic cast with ClassCastException.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_shape;
      ShapeTextView textShape = ViewBindings.findChildViewById(rootView, id);
      if (textShape == null) {
        break missingId;
      }

      // The seven text_su lookups run in number order. If text_su3 and text_su6 are both absent,
      // the error reports text_su3.
      id = R.id.text_su1;
      TextView textSu1 = ViewBindings.findChildViewById(rootView, id);
      if (textSu1 == null) {
        break missingId;
      }

      id = R.id.text_su2;
      TextView textSu2 = ViewBindings.findChildViewById(rootView, id);
      if (textSu2 == null) {
        break missingId;
      }

      id = R.id.text_su3;
      TextView textSu3 = ViewBindings.findChildViewById(rootView, id);
      if (textSu3 == null) {
        break missingId;
      }

      id = R.id.text_su4;
      TextView textSu4 = ViewBindings.findChildViewById(rootView, id);
      if (textSu4 == null) {
        break missingId;
      }

      id = R.id.text_su5;
      TextView textSu5 = ViewBindings.findChildViewById(rootView, id);
      if (textSu5 == null) {
        break missingId;
      }

      id = R.id.text_su6;
      TextView textSu6 = ViewBindings.findChildViewById(rootView, id);
      if (textSu6 == null) {
        break missingId;
      }

      id = R.id.text_su7;
      TextView textSu7 = ViewBindings.findChildViewById(rootView, id);
      if (textSu7 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The seven text_su views
      // share one type, so a swap among them compiles and wires the wrong view to a field.
      return new TabPagerBinding4((RelativeLayout) rootView, imageLeft, imageRight, linearLayout,
          header, tabLayout, textShape, textSu1, textSu2, textSu3, textSu4, textSu5, textSu6,
          textSu7, viewPager);
    }
    // Reached only through a break, with id holding the failing lookup. For example, it is
    // R.id.view_pager when all thirteen earlier views were found, and getResourceName gives its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
