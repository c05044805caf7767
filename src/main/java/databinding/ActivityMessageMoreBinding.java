/*
 * Binds the activity_message_more layout. The inflate overloads build the tree and hand the root
 * to bind, which finds nine child views by ID in field order. bind either stores them all in a new
 * instance or throws a NullPointerException naming the first ID it could not find. The finished
 * binding exposes those views as public final fields and the LinearLayout root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ActivityMessageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  /**
   * nameLink and reportLayout are typed LinearLayout, so the views at those IDs must be
   * LinearLayouts or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout nameLink;

  @NonNull
  public final TextView signText;

  /**
   * followButton is typed as TextView, so any TextView subclass placed at this ID, Button
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final ImageView blacklistIcon;

  @NonNull
  public final LinearLayout reportLayout;

  /**
   * Arguments are positional, and several share a type, such as the three ImageView icons, so bind
   * must pass them in exactly this order.
   */
  private ActivityMessageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView nameText, @NonNull LinearLayout nameLink, @NonNull TextView signText,
      @NonNull TextView followButton, @NonNull ImageView topIcon, @NonNull ImageView notifyIcon,
      @NonNull ImageView blacklistIcon, @NonNull LinearLayout reportLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.nameLink = nameLink;
    this.signText = signText;
    this.followButton = followButton;
    this.topIcon = topIcon;
    this.notifyIcon = notifyIcon;
    this.blacklistIcon = blacklistIcon;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the parent only shapes the LayoutParams; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the missing view. With avatarView
      // absent, the other eight IDs are never checked.
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameLink;
      LinearLayout nameLink = ViewBindings.findChildViewById(rootView, id);
      if (nameLink == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.notifyIcon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.blacklistIcon;
      ImageView blacklistIcon = ViewBindings.findChildViewById(rootView, id);
      if (blacklistIcon == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      return new ActivityMessageMoreBinding((LinearLayout) rootView, avatarView, nameText, nameLink,
          signText, followButton, topIcon, notifyIcon, blacklistIcon, reportLayout);
    }
    // Example: if reportLayout alone is absent, id holds R.id.reportLayout and the message ends in
    // a resource name of the form package:id/reportLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
