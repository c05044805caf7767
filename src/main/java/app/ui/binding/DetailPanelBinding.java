/*
 * Gives typed access to fifteen child views of layout R.layout.W and to its ConstraintLayout root.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id in a fixed order
 * and calls the private constructor only after every lookup succeeds. A missing child aborts the
 * lookup with a NullPointerException naming that id, so a partial binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the fifteen views of layout R.layout.W. Only bind creates instances, so every
 * public field is non-null.
 */
public final class DetailPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers get ConstraintLayout methods without a
   * cast.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final ShapeLinearLayout detailLayout;

  public final ShapeTextView actionButton;

  public final TextView priceView;

  public final TextView countView;

  public final TextView nameView;

  public final TextView statusView;

  public final TextView tagView;

  public final TextView remarkView;

  public final ShapeLinearLayout extraLayout;

  public final TextView valueView;

  public final TextView hintView;

  public final ImageView iconView;

  /**
   * Private so that bind is the only caller; it stores the references and does no checking of its
   * own.
   */
  private DetailPanelBinding(ConstraintLayout rootView, AppCompatTextView titleView,
      TextView subtitleView, TextView dateView, ShapeLinearLayout detailLayout,
      ShapeTextView actionButton, TextView priceView, TextView countView, TextView nameView,
      TextView statusView, TextView tagView, TextView remarkView, ShapeLinearLayout extraLayout,
      TextView valueView, TextView hintView, ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.detailLayout = detailLayout;
    this.actionButton = actionButton;
    this.priceView = priceView;
    this.countView = countView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.tagView = tagView;
    this.remarkView = remarkView;
    this.extraLayout = extraLayout;
    this.valueView = valueView;
    this.hintView = hintView;
    this.iconView = iconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the view comes back detached and the root's layout_* attributes get
   * no LayoutParams until it is added to a parent.
   */
  public static DetailPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies LayoutParams from the XML, and
    // inflate returns this layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException. Each child
   * cast likewise throws if the view under an id has a different type.
   */
  public static DetailPanelBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found. For example, if R.id.p and R.id.C resolve but R.id.D does not, the message reports
    // R.id.D's resource name and the later ids are never searched.
    missingId: {
      id = R.id.p;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.C;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.D;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.e1;
      ShapeLinearLayout detailLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.v1;
      ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.T2;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.Y2;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ad;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.bd;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.cd;
      TextView tagView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView remarkView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.Jd;
      ShapeLinearLayout extraLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.zi;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.Hi;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new DetailPanelBinding((ConstraintLayout) rootView, titleView, subtitleView, dateView,
          detailLayout, actionButton, priceView, countView, nameView, statusView, tagView,
          remarkView, extraLayout, valueView, hintView, iconView);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
