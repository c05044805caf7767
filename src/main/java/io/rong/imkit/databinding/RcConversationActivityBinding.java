/*
 * Binds the rc_conversation_activity layout, whose root is a RelativeLayout and which holds
 * fourteen child views. Those children are image views, an SVGAImageView, two RecyclerViews, plain
 * and shape-styled text views, and plain and shape-styled linear layouts. Both inflate overloads
 * produce the tree and pass it to bind. bind resolves the children in alphabetical field order and
 * returns a binding only when every one is present. bind sets no adapters, text or listeners; it
 * only collects references for the caller.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcConversationActivityBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Although its name suggests a layout, this view is bound as an SVGAImageView, unlike the
   * ShapeLinearLayout that RcConversationActivity1Binding binds under the same id.
   */
  @NonNull
  public final SVGAImageView followLayout;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final ShapeTextView homeTextView;

  /**
   * Only the reference is stored; bind attaches no adapter or layout manager to either
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final ShapeTextView locationText;

  @NonNull
  public final RecyclerView markRecyclerView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView remarkTextView;

  @NonNull
  public final ImageView startImageView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ShapeLinearLayout userLayout;

  /**
   * Takes fifteen arguments in the same order as the fields. Adding a view means adding a field, a
   * parameter, an assignment and a lookup in bind, otherwise the call below no longer matches.
   */
  private RcConversationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull SVGAImageView followLayout,
      @NonNull ImageView headImageView, @NonNull LinearLayout hiddenLayout,
      @NonNull ShapeTextView homeTextView, @NonNull RecyclerView hotRecyclerView,
      @NonNull LinearLayout lineLayout, @NonNull ShapeTextView locationText,
      @NonNull RecyclerView markRecyclerView, @NonNull TextView nameTextView,
      @NonNull TextView remarkTextView, @NonNull ImageView startImageView,
      @NonNull TextView startText, @NonNull ShapeLinearLayout userLayout) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.followLayout = followLayout;
    this.headImageView = headImageView;
    this.hiddenLayout = hiddenLayout;
    this.homeTextView = homeTextView;
    this.hotRecyclerView = hotRecyclerView;
    this.lineLayout = lineLayout;
    this.locationText = locationText;
    this.markRecyclerView = markRecyclerView;
    this.nameTextView = nameTextView;
    this.remarkTextView = remarkTextView;
    this.startImageView = startImageView;
    this.startText = startText;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the addView below does the attaching, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.rc_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Fourteen lookups run in sequence. For example, if both remarkTextView and userLayout are
    // missing, the first ten succeed, the break happens at remarkTextView, and that id is the one
    // reported.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.followLayout;
      // If a view under this id is not an SVGAImageView, the cast throws ClassCastException
      // instead of breaking out of the block.
      SVGAImageView followLayout = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.headImageView;
      ImageView headImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.hiddenLayout;
      LinearLayout hiddenLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.homeTextView;
      ShapeTextView homeTextView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.hotRecyclerView;
      RecyclerView hotRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.locationText;
      ShapeTextView locationText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.markRecyclerView;
      RecyclerView markRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (markRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.startImageView;
      ImageView startImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ShapeLinearLayout userLayout =
          (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of another type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new RcConversationActivityBinding((RelativeLayout) rootView, closeImageView,
          followLayout, headImageView, hiddenLayout, homeTextView, hotRecyclerView, lineLayout,
          locationText, markRecyclerView, nameTextView, remarkTextView, startImageView, startText,
          userLayout);
    }
    // Resolves the id kept at the break into its resource name for the message, and the failure is
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
