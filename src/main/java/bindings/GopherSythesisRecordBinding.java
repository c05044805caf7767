/*
 * Binds a LinearLayout-rooted tree holding a RecyclerView and an ImageView. bind finds rvRecord,
 * then ivEmpty, beneath the caller's root and builds the binding only when both exist.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GopherSythesisRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Held alongside rvRecord; showing or hiding it against the list's contents is left to the
   * caller.
   */
  @NonNull
  public final ImageView ivEmpty;

  private GopherSythesisRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GopherSythesisRecordBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the throw names the first missing view.
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; any other root type throws
      // ClassCastException.
      return new GopherSythesisRecordBinding((LinearLayout) rootView, rvRecord, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
