/*
 * Binds a list item rooted in a LinearLayout, exposing seventeen children as typed fields. These
 * are a cover image, a selection checkbox, four icons, two LinearLayout panels, a RelativeLayout
 * progress panel holding a ProgressBar, a SpreadView and six text fields. bind is the only factory
 * shown. It resolves each child by resource id and then either passes them all to the private
 * constructor or throws with the name of the first id that did not resolve. The resulting object
 * holds only these final references and the root returned by getRoot.
 */
package app.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovel.common.widget.SpreadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SpreadItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its LinearLayout type rather than as a public field.
     */
    private final LinearLayout rootView;

    public final TextView countText;

    public final TextView dateText;

    public final TextView durationText;

    /**
     * footerPanel and contentPanel are LinearLayouts while progressPanel is a RelativeLayout, so
     * changing a container's class in the layout requires changing the matching field and cast
     * here.
     */
    public final LinearLayout footerPanel;

    public final ImageView actionIcon;

    public final LinearLayout contentPanel;

    public final RelativeLayout progressPanel;

    /**
     * A CheckBox, so the layout entry for spread_select_box must be a CheckBox or a subclass for
     * the cast in bind to succeed.
     */
    public final CheckBox selectBox;

    public final ImageView coverImage;

    public final ImageView favoriteIcon;

    public final TextView infoText;

    public final ImageView moreIcon;

    public final ProgressBar progressBar;

    public final ImageView shareIcon;

    public final TextView subtitleText;

    /**
     * Typed as the app's own SpreadView, so the layout must declare that class at spread_view.
     */
    public final SpreadView spreadView;

    public final TextView titleText;

    /**
     * Parameter order follows neither the field order above nor the lookup order in bind. Eight
     * TextView and five ImageView slots can be swapped without a compile error, so match arguments
     * by name.
     */
    private SpreadItemBinding(LinearLayout rootView, TextView countText,
        TextView dateText, TextView durationText,
        LinearLayout footerPanel, ImageView actionIcon,
        LinearLayout contentPanel, RelativeLayout progressPanel,
        CheckBox selectBox, ImageView coverImage, ImageView favoriteIcon,
        TextView infoText, ImageView moreIcon, ProgressBar progressBar,
        ImageView shareIcon, TextView subtitleText,
        SpreadView spreadView, TextView titleText) {
      this.rootView = rootView;
      this.countText = countText;
      this.dateText = dateText;
      this.durationText = durationText;
      this.footerPanel = footerPanel;
      this.actionIcon = actionIcon;
      this.contentPanel = contentPanel;
      this.progressPanel = progressPanel;
      this.selectBox = selectBox;
      this.coverImage = coverImage;
      this.favoriteIcon = favoriteIcon;
      this.infoText = infoText;
      this.moreIcon = moreIcon;
      this.progressBar = progressBar;
      this.shareIcon = shareIcon;
      this.subtitleText = subtitleText;
      this.spreadView = spreadView;
      this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * The root passed in must be a LinearLayout, and each found child an instance of its cast
     * type. A mismatch in either throws ClassCastException rather than the missing-view exception
     * below.
     */
    public static SpreadItemBinding bind(View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups go images and checkbox first, then panels and progress views, then texts. If
      // spread_cover_image and spread_count_text are both absent, the message names
      // spread_cover_image, since the count text is checked last of all seventeen.
      missingId: {
        id = R.id.spread_cover_image;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
          break missingId;
        }

        id = R.id.spread_select_box;
        CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (selectBox == null) {
          break missingId;
        }

        id = R.id.spread_action_icon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (actionIcon == null) {
          break missingId;
        }

        id = R.id.spread_more_icon;
        ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (moreIcon == null) {
          break missingId;
        }

        id = R.id.spread_share_icon;
        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) {
          break missingId;
        }

        id = R.id.spread_favorite_icon;
        ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (favoriteIcon == null) {
          break missingId;
        }

        id = R.id.spread_content_panel;
        LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentPanel == null) {
          break missingId;
        }

        id = R.id.spread_footer_panel;
        LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerPanel == null) {
          break missingId;
        }

        // The progress panel is resolved before the progress bar, so a layout missing both reports
        // spread_progress_panel.
        id = R.id.spread_progress_panel;
        RelativeLayout progressPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressPanel == null) {
          break missingId;
        }

        id = R.id.spread_progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // SpreadView sits between the progress views and the texts in the sequence, so its absence
        // hides any missing text view from the message.
        id = R.id.spread_view;
        SpreadView spreadView = (SpreadView) ViewBindings.findChildViewById(rootView, id);
        if (spreadView == null) {
          break missingId;
        }

        // The six text views are resolved in a row: title, subtitle, info, duration, date, count.
        id = R.id.spread_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.spread_subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.spread_info_text;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        id = R.id.spread_duration_text;
        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) {
          break missingId;
        }

        id = R.id.spread_date_text;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.spread_count_text;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
          break missingId;
        }

        // Reached only when every lookup returned non-null, so no field of a built binding is
        // null.
        return new SpreadItemBinding((LinearLayout) rootView, countText, dateText, durationText,
            footerPanel, actionIcon, contentPanel, progressPanel, selectBox, coverImage,
            favoriteIcon, infoText, moreIcon, progressBar, shareIcon, subtitleText, spreadView,
            titleText);
      }
      // Expands the id left by the break into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
