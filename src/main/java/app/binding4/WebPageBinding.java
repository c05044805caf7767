/*
 * Holds the required views of the web_page layout, whose root is a RelativeLayout: two buttons, an
 * SVGAImageView and a WebView. Both inflate overloads end in bind, which resolves the views by ID
 * in a fixed order and throws naming the first missing one. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WebView webView;

  /**
   * Arguments follow lookup order (cancel, confirm, animation, web), which is not the field order.
   */
  private WebPageBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Button cancelButton, @NonNull final Button confirmButton,
      @NonNull final SVGAImageView animationView, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The button IDs cancelButton and confirmButton are looked up first. If confirmButton is
    // missing, id stays at it and animation_view and web_view are skipped.
    missingId: {
      id = R.id.cancelButton;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      final SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.web_view;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((RelativeLayout) rootView, cancelButton, confirmButton, animationView, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
