/*
 * Binds a RelativeLayout row to an EditText, a nested RelativeLayout and a tip text view, each
 * found by id below the root. The root is stored twice: as the private field returned by getRoot
 * and as the public relativeLayout1 field, so both point to the same view. A missing id makes bind
 * throw a NullPointerException that names it.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText datetimeEdittext;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Same object as rootView, so changes made through this field affect the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatTextView tvTip;

  private EditRowBinding(@NonNull RelativeLayout rootView, @NonNull EditText datetimeEdittext,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout relativeLayout1,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.datetimeEdittext = datetimeEdittext;
    this.layoutContent = layoutContent;
    this.relativeLayout1 = relativeLayout1;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.datetime_edittext;
      EditText datetimeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (datetimeEdittext == null) {
        break missingId;
      }

      // If datetime_edittext or layout_content is missing, the exception is thrown before the root
      // is cast. A wrongly typed root is only noticed once both views are found.
      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      // The root cast does not change id, which keeps naming layout_content until this assignment.
      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new EditRowBinding((RelativeLayout) rootView, datetimeEdittext, layoutContent,
          relativeLayout1, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
