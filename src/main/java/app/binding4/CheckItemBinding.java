/*
 * Binds a LinearLayout row to five child views found by resource id: a CheckBox, a TextView, an
 * image view and two AppCompat text views. The static bind method looks up each view in a fixed
 * order. The constructor is private and only stores the results, so bind is the only way to get an
 * instance. If any lookup fails, bind stops at that view and throws a NullPointerException that
 * names its resource id.
 */
package app.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dataCb;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView subTv;

  private CheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dataCb,
      @NonNull TextView dataTv, @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView subTv) {
    this.rootView = rootView;
    this.dataCb = dataCb;
    this.dataTv = dataTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.subTv = subTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, because it is cast only at the return step. A root of another
   * type therefore fails with ClassCastException, and only after all five lookups succeed.
   */
  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.data_cb;
      CheckBox dataCb = ViewBindings.findChildViewById(rootView, id);
      if (dataCb == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      AppCompatTextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      return new CheckItemBinding((LinearLayout) rootView, dataCb, dataTv, iconIv, nameTv, subTv);
    }
    // Example: if data_cb is found but data_tv is not, id still holds R.id.data_tv here.
    // getResourceName expands it into the package-qualified name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
