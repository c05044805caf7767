/*
 * Binds the three buttons of the actionPanel2 layout to final fields under a LinearLayout root.
 * Either inflate overload creates the layout and hands its root to bind. bind checks the buttons
 * in the order one, two, three and stops at the first one absent. No binding is returned unless
 * all three are found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ActionPanelBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeTextView buttonOne;

  @androidx.annotation.NonNull
  public final ShapeTextView buttonTwo;

  @androidx.annotation.NonNull
  public final ShapeTextView buttonThree;

  private ActionPanelBinding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ShapeTextView buttonOne,
      @androidx.annotation.NonNull ShapeTextView buttonTwo,
      @androidx.annotation.NonNull ShapeTextView buttonThree) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActionPanelBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the id being looked up; if buttonOne and buttonThree are both absent, only
    // buttonOne's name reaches the message, because the first break ends the search.
    int id;
    missingId: {
      id = R.id.buttonOne;
      ShapeTextView buttonOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      ShapeTextView buttonTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      ShapeTextView buttonThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      // The cast holds only when the bound view is a LinearLayout; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new ActionPanelBinding2((LinearLayout) rootView, buttonOne, buttonTwo, buttonThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ActionPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActionPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, so bind always receives the
    // view it casts.
    View root = inflater.inflate(R.layout.actionPanel2, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a missing child still throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
