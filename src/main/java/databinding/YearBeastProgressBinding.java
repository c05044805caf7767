/*
 * Binds the progress panel layout: close, rule and rank buttons, title and count texts, a progress
 * bar, a blessing text, an animation view, a list, and a room row with its name text and back and
 * join buttons. bind takes a root the caller has inflated, finds the thirteen children in that
 * order, and throws on the first absent id. Unlike most bindings here, the root must be a
 * LinearLayout, and getRoot returns it with that type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.YearBeastProgressBar;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class YearBeastProgressBinding implements ViewBinding {
  /**
   * A LinearLayout, not a RelativeLayout as in the attack and tip layouts, so code holding the
   * root must expect this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final ImageView rankButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView expelCountView;

  @NonNull
  public final YearBeastProgressBar progressBar;

  @NonNull
  public final TextView blessingText;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView joinButton;

  /**
   * Private and assignment only; the arguments arrive in the same order as the lookups in bind.
   */
  private YearBeastProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView ruleButton, @NonNull ImageView rankButton, @NonNull TextView titleView,
      @NonNull TextView expelCountView, @NonNull YearBeastProgressBar progressBar,
      @NonNull TextView blessingText, @NonNull SVGAImageView svgaView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout roomLayout,
      @NonNull TextView roomNameText, @NonNull ImageView backButton, @NonNull ImageView joinButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ruleButton = ruleButton;
    this.rankButton = rankButton;
    this.titleView = titleView;
    this.expelCountView = expelCountView;
    this.progressBar = progressBar;
    this.blessingText = blessingText;
    this.svgaView = svgaView;
    this.recyclerView = recyclerView;
    this.roomLayout = roomLayout;
    this.roomNameText = roomNameText;
    this.backButton = backButton;
    this.joinButton = joinButton;
  }

  /**
   * Narrows getRoot to LinearLayout, so callers can use LinearLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: the first id not found ends the search, and the views after it are not looked up.
   */
  @NonNull
  public static YearBeastProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      ImageView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.rankButton;
      ImageView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.expelCountView;
      TextView expelCountView = ViewBindings.findChildViewById(rootView, id);
      if (expelCountView == null) {
        break missingId;
      }

      // The same id name as in other layouts, but the lookup stays under rootView, so only this
      // layout's progress bar is matched, and it must be the project progress type.
      id = R.id.progressBar;
      YearBeastProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blessingText;
      TextView blessingText = ViewBindings.findChildViewById(rootView, id);
      if (blessingText == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // roomLayout is found before the room name and buttons, so when the whole room row is
      // absent, the error names roomLayout.
      id = R.id.roomLayout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.roomNameText;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.joinButton;
      ImageView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // Reached with all thirteen views found; the root must be a LinearLayout or the cast throws.
      return new YearBeastProgressBinding((LinearLayout) rootView, closeButton, ruleButton,
          rankButton, titleView, expelCountView, progressBar, blessingText, svgaView, recyclerView,
          roomLayout, roomNameText, backButton, joinButton);
    }
    // id holds the failed lookup's id; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
