/*
 * Wraps an existing LinearLayout root that contains a RoundWebView2 under the webView ID. bind
 * stores both references, or throws NullPointerException with the resource name when that child is
 * missing.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import com.melnovel.common.view.RoundWebView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class WebViewBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final RoundWebView2 webView;

  private WebViewBinding2(LinearLayout root, RoundWebView2 webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static WebViewBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // A view with this ID that is not a RoundWebView2 throws ClassCastException here, before the
      // null check is reached.
      RoundWebView2 webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding2((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
