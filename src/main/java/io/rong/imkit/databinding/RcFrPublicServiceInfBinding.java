/*
 * Binds the public-service info screen: a LinearLayout root with account, description, function
 * and name texts, enter, follow and unfollow buttons, a setting item view, a portrait image and an
 * intro container. inflate parses the layout and passes its root to bind. bind resolves all ten
 * children by id in field order and builds the binding only when none is null; otherwise it throws
 * with the first missing id's resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.widget.SettingItemView;

public final class RcFrPublicServiceInfBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView account;

  public final TextView description;

  /**
   * Enter, follow and unfollow are separate plain Buttons, each resolved on its own; this binding
   * sets neither their visibility nor their listeners.
   */
  public final Button enter;

  public final Button follow;

  public final TextView func;

  public final TextView name;

  public final SettingItemView notification;

  public final ImageView portrait;

  public final LinearLayout relGroupIntro;

  public final Button unfollow;

  private RcFrPublicServiceInfBinding(LinearLayout rootView, TextView account,
      TextView description, Button enter, Button follow,
      TextView func, TextView name, SettingItemView notification,
      ImageView portrait, LinearLayout relGroupIntro, Button unfollow) {
    this.rootView = rootView;
    this.account = account;
    this.description = description;
    this.enter = enter;
    this.follow = follow;
    this.func = func;
    this.name = name;
    this.notification = notification;
    this.portrait = portrait;
    this.relGroupIntro = relGroupIntro;
    this.unfollow = unfollow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  public static RcFrPublicServiceInfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcFrPublicServiceInfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.rc_fr_public_service_inf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcFrPublicServiceInfBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten sequential lookups; each overwrites id before searching, so after a break id names
    // exactly the view that failed, e.g. a missing follow button reports the follow resource.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.func;
      TextView func = ViewBindings.findChildViewById(rootView, id);
      if (func == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notification;
      // Custom setting item type; a different view class under this id throws ClassCastException
      // at this assignment rather than reaching the null check.
      SettingItemView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.rel_group_intro;
      LinearLayout relGroupIntro = ViewBindings.findChildViewById(rootView, id);
      if (relGroupIntro == null) {
        break missingId;
      }

      id = R.id.unfollow;
      Button unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      // The root cast comes last, after all ten children are found.
      return new RcFrPublicServiceInfBinding((LinearLayout) rootView, account, description, enter,
          follow, func, name, notification, portrait, relGroupIntro, unfollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
