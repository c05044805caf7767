/*
 * Binds nine child views under a RelativeLayout root for an entry form: an editable prefix, four
 * icons, a nested layout and three text views. bind runs nine lookups in order and stops at the
 * first one that returns null. It reports that view's resource name in a NullPointerException.
 * Otherwise it stores all nine in final fields, and the caller supplies the inflated view.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MelnoVel.app.R;

public final class SearchInputBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText, so the view under countryPrefixText must be an EditText or a subclass
   * for bind's assignment to succeed.
   */
  @androidx.annotation.NonNull
  public final EditText countryPrefixText;

  @androidx.annotation.NonNull
  public final ImageView countryArrowIcon;

  @androidx.annotation.NonNull
  public final ImageView countryIcon;

  @androidx.annotation.NonNull
  public final ImageView regionIcon;

  @androidx.annotation.NonNull
  public final ImageView passwordIcon;

  /**
   * A RelativeLayout below the root, not the root itself, even though both share the same class.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout availableRegionLayout;

  @androidx.annotation.NonNull
  public final TextView passwordInputText;

  @androidx.annotation.NonNull
  public final TextView countryNameText;

  @androidx.annotation.NonNull
  public final TextView availableRegionText;

  /**
   * Arguments arrive in the same order as bind's lookups; the constructor stores them without
   * checks.
   */
  private SearchInputBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EditText countryPrefixText,
      @androidx.annotation.NonNull ImageView countryArrowIcon,
      @androidx.annotation.NonNull ImageView countryIcon,
      @androidx.annotation.NonNull ImageView regionIcon,
      @androidx.annotation.NonNull ImageView passwordIcon,
      @androidx.annotation.NonNull RelativeLayout availableRegionLayout,
      @androidx.annotation.NonNull TextView passwordInputText,
      @androidx.annotation.NonNull TextView countryNameText,
      @androidx.annotation.NonNull TextView availableRegionText) {
    this.rootView = rootView;
    this.countryPrefixText = countryPrefixText;
    this.countryArrowIcon = countryArrowIcon;
    this.countryIcon = countryIcon;
    this.regionIcon = regionIcon;
    this.passwordIcon = passwordIcon;
    this.availableRegionLayout = availableRegionLayout;
    this.passwordInputText = passwordInputText;
    this.countryNameText = countryNameText;
    this.availableRegionText = availableRegionText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchInputBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the lookup in progress; when countryPrefixText is the first absent view, the
    // message names it.
    int id;
    missingId: {
      id = R.id.countryPrefixText;
      EditText countryPrefixText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryPrefixText == null) {
        break missingId;
      }

      // countryArrowIcon is looked up with R.id.leftIcon, the same constant ProfileEditBinding
      // uses for its leftIcon. If this view is missing, the exception reports the resource name
      // behind R.id.leftIcon, not countryArrowIcon.
      id = R.id.leftIcon;
      ImageView countryArrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryArrowIcon == null) {
        break missingId;
      }

      // The icon lookups only check that each view is an ImageView; the id alone decides which
      // view fills which field.
      id = R.id.countryIcon;
      ImageView countryIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.regionIcon;
      ImageView regionIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regionIcon == null) {
        break missingId;
      }

      id = R.id.passwordIcon;
      ImageView passwordIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      // The nested layout is looked up among the root's descendants; the outer RelativeLayout does
      // not count.
      id = R.id.availableRegionLayout;
      RelativeLayout availableRegionLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableRegionLayout == null) {
        break missingId;
      }

      // Stored as a plain TextView, unlike countryPrefixText, so only TextView methods are
      // available through this field without a cast.
      id = R.id.passwordInputText;
      TextView passwordInputText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.countryNameText;
      TextView countryNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.availableRegionText;
      TextView availableRegionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableRegionText == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the root must be a RelativeLayout for the cast.
      return new SearchInputBinding((RelativeLayout) rootView, countryPrefixText, countryArrowIcon, countryIcon, regionIcon, passwordIcon, availableRegionLayout, passwordInputText, countryNameText, availableRegionText);
    }
    // The same message shape as the other bindings: the fixed prefix plus the resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
