/*
 * Binds an icon image and a label text view inside a RelativeLayout root, found either by bind or
 * after inflating R.layout.imageTextItem. Every route ends in bind, which throws a
 * NullPointerException naming R.id.iconImage or R.id.iconLabelText, whichever is checked first and
 * absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ImageTextBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    public static ImageTextBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) break;

        viewId = R.id.iconLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelText == null) break;

        return new ImageTextBinding((RelativeLayout) rootView, iconImage, labelText);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
  
  
  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in a view tree itself.
   */
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so that it returns the RelativeLayout root that bind
   * casts. Adding the root to parent happens separately when attachToParent is true, which needs a
   * non-null parent.
   */
  public static ImageTextBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.imageTextItem, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

    private ImageTextBinding(@NonNull RelativeLayout rootView, ImageView iconImage, TextView labelText) {
      this.rootLayout = rootView;
      this.iconImage = iconImage;
      this.labelText = labelText;
    }

    public final ImageView iconImage;

    /**
     * labelText holds the view found under R.id.iconLabelText.
     */
    public final TextView labelText;

    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }

}
