/*
 * Holds the fourteen required child views of a list item layout whose root is a LinearLayout: four
 * layouts, a game type view, four icon images and five text views. bind searches for them one id
 * at a time. It either builds the binding from all of them or throws a NullPointerException naming
 * the first id it could not find. Callers take the root from getRoot and the children from the
 * public final fields, which never change after construction.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnovel.common.widget.GameTypeView;
import com.hjq.shape.layout.ShapeRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class GameItemBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    /**
     * ViewBindings.findChildViewById searches the views below rootView, so each id must lie inside
     * this item. For example, if only R.id.gameStatusText is absent, the thirteen earlier lookups
     * succeed and the exception names gameStatusText, the last id checked.
     */
    public static GameItemBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.gameTopLayout;
        ShapeRelativeLayout topLayout = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (topLayout == null) break;

        viewId = R.id.gameBottomLayout;
        ShapeRelativeLayout bottomLayout = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomLayout == null) break;

        viewId = R.id.gameContentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) break;

        viewId = R.id.gameTypeView;
        GameTypeView gameTypeView = (GameTypeView) ViewBindings.findChildViewById(rootView, viewId);
        if (gameTypeView == null) break;

        // The four icons use four separate ids, and each is required. A layout that drops even one
        // of them makes bind throw instead of leaving that field null.
        viewId = R.id.iconImageOne;
        AppCompatImageView iconImageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageOne == null) break;

        viewId = R.id.iconImageTwo;
        AppCompatImageView iconImageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageTwo == null) break;

        viewId = R.id.iconImageThree;
        AppCompatImageView iconImageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageThree == null) break;

        viewId = R.id.iconImageFour;
        AppCompatImageView iconImageFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageFour == null) break;

        viewId = R.id.gameListLayout;
        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (listLayout == null) break;

        viewId = R.id.gameTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) break;

        viewId = R.id.gameSubtitleText;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) break;

        viewId = R.id.gamePriceText;
        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (priceText == null) break;

        viewId = R.id.gameCountText;
        AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (countText == null) break;

        viewId = R.id.gameStatusText;
        AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (statusText == null) break;

        return new GameItemBinding((LinearLayout) rootView, topLayout, bottomLayout, contentLayout, gameTypeView, iconImageOne, iconImageTwo, iconImageThree, iconImageFour, listLayout, titleText, subtitleText, priceText, countText, statusText);
      } while (false);
      // Reached only through a break, so viewId still holds the id whose lookup just returned
      // null. getResourceName renders it in package:type/entry form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Only bind calls this, with every child already checked for null. The argument order must
     * match the order of the field assignments below, since several arguments share a type and a
     * swap would not be caught.
     */
    private GameItemBinding(@NonNull LinearLayout rootView, ShapeRelativeLayout topLayout, ShapeRelativeLayout bottomLayout, LinearLayout contentLayout, GameTypeView gameTypeView, AppCompatImageView iconImageOne, AppCompatImageView iconImageTwo, AppCompatImageView iconImageThree, AppCompatImageView iconImageFour, LinearLayout listLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView statusText) {
      this.rootLayout = rootView;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.contentLayout = contentLayout;
      this.gameTypeView = gameTypeView;
      this.iconImageOne = iconImageOne;
      this.iconImageTwo = iconImageTwo;
      this.iconImageThree = iconImageThree;
      this.iconImageFour = iconImageFour;
      this.listLayout = listLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.countText = countText;
      this.statusText = statusText;
    }

    public final ShapeRelativeLayout topLayout;

    public final ShapeRelativeLayout bottomLayout;

    public final LinearLayout contentLayout;

    public final GameTypeView gameTypeView;

    public final AppCompatImageView iconImageOne;

    public final AppCompatImageView iconImageTwo;

    public final AppCompatImageView iconImageThree;

    public final AppCompatImageView iconImageFour;

    public final LinearLayout listLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView countText;

    public final AppCompatTextView statusText;

    /**
     * Returns the same LinearLayout that bind received, typed more narrowly than the View declared
     * by ViewBinding.
     */
    @Override
    public LinearLayout getRoot() {
      return rootLayout;
    }

}
