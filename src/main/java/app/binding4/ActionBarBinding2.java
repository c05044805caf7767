/*
 * Holds typed references to three text buttons under a LinearLayout root from the actionBar2
 * layout. The inflate overloads build that layout and pass its root to bind. bind looks up each
 * child by id and either returns a finished binding or throws, naming the first view it could not
 * find. Every field is final, so a binding stays tied to the one view tree it was made from.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ActionBarBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeTextView topLeftButton;

  @androidx.annotation.NonNull
  public final ShapeTextView topTwoButton;

  @androidx.annotation.NonNull
  public final ShapeTextView topMiddleButton;

  private ActionBarBinding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ShapeTextView topLeftButton,
      @androidx.annotation.NonNull ShapeTextView topTwoButton,
      @androidx.annotation.NonNull ShapeTextView topMiddleButton) {
    this.rootView = rootView;
    this.topLeftButton = topLeftButton;
    this.topTwoButton = topTwoButton;
    this.topMiddleButton = topMiddleButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActionBarBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view. For example,
    // if topLeftButton is found but topTwoButton is not, the message carries topTwoButton's
    // resource name.
    int id;
    missingId: {
      id = R.id.topLeftButton;
      ShapeTextView topLeftButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLeftButton == null) {
        break missingId;
      }

      id = R.id.topTwoButton;
      ShapeTextView topTwoButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topTwoButton == null) {
        break missingId;
      }

      id = R.id.topMiddleButton;
      ShapeTextView topMiddleButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMiddleButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new ActionBarBinding2((LinearLayout) rootView, topLeftButton, topTwoButton, topMiddleButton);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ActionBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActionBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs for its cast; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.actionBar2, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
