/*
 * Binds R.layout.nobleBanner, which has a LinearLayout root, to fifteen typed references: the root
 * and fourteen required children, among them a MyTableNobleLayout, an SVGAImageView and a
 * ViewPager2. The inflate overloads build the view tree and hand its root to bind. bind walks the
 * ids in declaration order, keeps each found view in a local, and constructs the binding only once
 * all fourteen are present. A missing child ends the walk with a NullPointerException carrying
 * that child's resource name, so later ids are never checked.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.mine.view.MyTableNobleLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class NobleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView nobleTextOne;

  @NonNull
  public final ImageView nobleImageTwo;

  @NonNull
  public final ImageView nobleImageThree;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView nobleTextTwo;

  @NonNull
  public final ImageView nobleImageFour;

  @NonNull
  public final SVGAImageView nobleSvgaView;

  @NonNull
  public final ImageView nobleImageFive;

  @NonNull
  public final TextView nobleTextThree;

  /**
   * MyTableNobleLayout is a custom class. The binding only holds a reference to it and calls
   * nothing on it.
   */
  @NonNull
  public final MyTableNobleLayout nobleLayout;

  @NonNull
  public final TextView nobleTextFour;

  @NonNull
  public final TextView nobleTextFive;

  /**
   * A ViewPager2 shows no pages until it has an adapter, and none is set here.
   */
  @NonNull
  public final ViewPager2 nobleViewPager;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * after a successful non-null lookup.
   */
  private NobleBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView nobleTextOne, @NonNull ImageView nobleImageTwo,
      @NonNull ImageView nobleImageThree, @NonNull RelativeLayout relativeContainer,
      @NonNull TextView nobleTextTwo, @NonNull ImageView nobleImageFour,
      @NonNull SVGAImageView nobleSvgaView, @NonNull ImageView nobleImageFive,
      @NonNull TextView nobleTextThree, @NonNull MyTableNobleLayout nobleLayout,
      @NonNull TextView nobleTextFour, @NonNull TextView nobleTextFive,
      @NonNull ViewPager2 nobleViewPager) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.nobleTextOne = nobleTextOne;
    this.nobleImageTwo = nobleImageTwo;
    this.nobleImageThree = nobleImageThree;
    this.relativeContainer = relativeContainer;
    this.nobleTextTwo = nobleTextTwo;
    this.nobleImageFour = nobleImageFour;
    this.nobleSvgaView = nobleSvgaView;
    this.nobleImageFive = nobleImageFive;
    this.nobleTextThree = nobleTextThree;
    this.nobleLayout = nobleLayout;
    this.nobleTextFour = nobleTextFour;
    this.nobleTextFive = nobleTextFive;
    this.nobleViewPager = nobleViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, which narrows the View return type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static NobleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the banner's own LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.nobleBanner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Every break jumps to the code after this block, with id still set to the lookup that failed.
    missingId: {
      // R.id.imageOne is also looked up by ListBinding. Each search covers only this rootView's
      // descendants.
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.nobleTextOne;
      TextView nobleTextOne = ViewBindings.findChildViewById(rootView, id);
      if (nobleTextOne == null) {
        break missingId;
      }

      id = R.id.nobleImageTwo;
      ImageView nobleImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (nobleImageTwo == null) {
        break missingId;
      }

      id = R.id.nobleImageThree;
      ImageView nobleImageThree = ViewBindings.findChildViewById(rootView, id);
      if (nobleImageThree == null) {
        break missingId;
      }

      // R.id.commonContainer is cast to RelativeLayout here, while HeaderBinding treats the same id
      // as the root of a ToolbarLayoutBinding. A view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.commonContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.nobleTextTwo;
      TextView nobleTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (nobleTextTwo == null) {
        break missingId;
      }

      id = R.id.nobleImageFour;
      ImageView nobleImageFour = ViewBindings.findChildViewById(rootView, id);
      if (nobleImageFour == null) {
        break missingId;
      }

      id = R.id.nobleSvgaView;
      // The SVGAImageView is found but not loaded or started here.
      SVGAImageView nobleSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (nobleSvgaView == null) {
        break missingId;
      }

      id = R.id.nobleImageFive;
      ImageView nobleImageFive = ViewBindings.findChildViewById(rootView, id);
      if (nobleImageFive == null) {
        break missingId;
      }

      id = R.id.nobleTextThree;
      TextView nobleTextThree = ViewBindings.findChildViewById(rootView, id);
      if (nobleTextThree == null) {
        break missingId;
      }

      id = R.id.nobleLayout;
      // The found view must be a MyTableNobleLayout, or the generic result of findChildViewById
      // fails its cast at this assignment.
      MyTableNobleLayout nobleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleLayout == null) {
        break missingId;
      }

      id = R.id.nobleTextFour;
      TextView nobleTextFour = ViewBindings.findChildViewById(rootView, id);
      if (nobleTextFour == null) {
        break missingId;
      }

      id = R.id.nobleTextFive;
      TextView nobleTextFive = ViewBindings.findChildViewById(rootView, id);
      if (nobleTextFive == null) {
        break missingId;
      }

      id = R.id.nobleViewPager;
      // The ViewPager2 is the last lookup, so its absence is reported only after the thirteen
      // earlier children are all found.
      ViewPager2 nobleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nobleViewPager == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The root is cast to LinearLayout only
      // now, after every lookup has succeeded.
      return new NobleBannerBinding((LinearLayout) rootView, imageOne, nobleTextOne, nobleImageTwo,
          nobleImageThree, relativeContainer, nobleTextTwo, nobleImageFour, nobleSvgaView,
          nobleImageFive, nobleTextThree, nobleLayout, nobleTextFour, nobleTextFive, nobleViewPager);
    }
    // Example: a layout that lacks R.id.nobleImageFour passes the first six lookups and breaks
    // with id set to R.id.nobleImageFour. It then throws with that id's resource name, in
    // package:type/entry form, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
