/*
 * Binds seven required child views under a RelativeLayout root: an SVGA animation view, two
 * AppCompat image views and four text views. bind looks each one up in order and throws a
 * NullPointerException naming the first absent id. Otherwise it passes them all to the private
 * constructor, which stores them in public final fields that callers read through the binding.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaItemBinding2 implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * Lookup order is svgaView, iconImageOne, itemIconImage, plainText, labelText, valueText,
     * extraText. For example, a layout missing both plainText and extraText reports
     * R.id.plainText.
     */
    public static SvgaItemBinding2 bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.svgaView;
        SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (svgaView == null) break;

        // R.id.iconImageOne is also used by GameItemBinding. Because findChildViewById searches
        // only below rootView, the two bindings do not pick up each other's views as long as each
        // is given its own root.
        viewId = R.id.iconImageOne;
        AppCompatImageView iconImageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageOne == null) break;

        // iconImageTwo is bound from R.id.itemIconImage, not from an id of its own name. The
        // lookup id, not the field name, decides which view it holds.
        viewId = R.id.itemIconImage;
        AppCompatImageView iconImageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImageTwo == null) break;

        // plainText is cast only to TextView, while the three views after it must be
        // AppCompatTextView or a subclass. A plain TextView under one of those ids fails its cast
        // with a ClassCastException.
        viewId = R.id.plainText;
        TextView plainText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (plainText == null) break;

        viewId = R.id.labelText;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelText == null) break;

        viewId = R.id.valueText;
        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueText == null) break;

        viewId = R.id.extraText;
        AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (extraText == null) break;

        return new SvgaItemBinding2((RelativeLayout) rootView, svgaView, iconImageOne, iconImageTwo, plainText, labelText, valueText, extraText);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    private SvgaItemBinding2(@NonNull RelativeLayout rootView, SVGAImageView svgaView, AppCompatImageView iconImageOne, AppCompatImageView iconImageTwo, TextView plainText, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView extraText) {
      this.rootLayout = rootView;
      this.svgaView = svgaView;
      this.iconImageOne = iconImageOne;
      this.iconImageTwo = iconImageTwo;
      this.plainText = plainText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.extraText = extraText;
    }

    /**
     * Stored as found; the binding loads and starts no animation.
     */
    public final SVGAImageView svgaView;

    public final AppCompatImageView iconImageOne;

    public final AppCompatImageView iconImageTwo;

    public final TextView plainText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView extraText;

    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }

}
