/*
 * Binds a ConstraintLayout root to a WebView, a RecyclerView and a FrameLayout container, which
 * bind resolves by id in that order. The binding only stores references: it loads no content into
 * the WebView and sets no adapter on the list.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GoodsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RecyclerView micRecyclerView;

  @NonNull
  public final FrameLayout coupleContainer;

  private GoodsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull RecyclerView micRecyclerView, @NonNull FrameLayout coupleContainer) {
    this.rootView = rootView;
    this.webView = webView;
    this.micRecyclerView = micRecyclerView;
    this.coupleContainer = coupleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // The WebView is looked up first. A layout lacking it fails here before the list or
      // container is searched, and the exception names the webView entry.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.micRecyclerView;
      RecyclerView micRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micRecyclerView == null) {
        break missingId;
      }

      id = R.id.coupleContainer;
      FrameLayout coupleContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupleContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The views found are stored
      // as final fields, and getRoot later returns this same root.
      return new GoodsDialogBinding((ConstraintLayout) rootView, webView, micRecyclerView,
          coupleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
