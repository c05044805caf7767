/*
 * Holds typed references to seven required child views, three ImageView and four TextView, under a
 * LinearLayout root. Only bind is offered, so the caller inflates the view elsewhere and passes
 * its root in. bind looks up each id in a fixed order and calls the private constructor only when
 * all seven are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PartyStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView roomBg;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countDownText;

  private PartyStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView shareButton, @NonNull TextView titleText, @NonNull ImageView roomBg,
      @NonNull TextView announcementText, @NonNull TextView timeText,
      @NonNull TextView countDownText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.roomBg = roomBg;
    this.announcementText = announcementText;
    this.timeText = timeText;
    this.countDownText = countDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout with every id below it; a root of another class passes the
   * lookups and then fails on the cast in the return with ClassCastException.
   */
  @NonNull
  public static PartyStartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.roomBg;
      ImageView roomBg = ViewBindings.findChildViewById(rootView, id);
      if (roomBg == null) {
        break missingId;
      }

      id = R.id.announcementText;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      return new PartyStartBinding((LinearLayout) rootView, closeButton, shareButton, titleText,
          roomBg, announcementText, timeText, countDownText);
    }
    // Example: if closeButton through timeText are found but countDownText is absent, id is
    // R.id.countDownText and the message ends with its package:type/entry name; if closeButton and
    // countDownText are both absent, only closeButton is reported because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
