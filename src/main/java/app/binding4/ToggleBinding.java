/*
 * Wraps a RelativeLayout root and one AppCompatToggleButton found under R.id.toggleButton.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ToggleBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * Throws a NullPointerException naming R.id.toggleButton when no view has that id. A view with
     * that id but of another class fails the cast with a ClassCastException instead.
     */
    public static ToggleBinding bind(@NonNull View rootView) {
        int viewId;

        viewId = R.id.toggleButton;
        AppCompatToggleButton toggleButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, viewId);
        if (toggleButton == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

          return new ToggleBinding((RelativeLayout) rootView, toggleButton);
        }

    private ToggleBinding(@NonNull RelativeLayout rootView, AppCompatToggleButton toggleButton) {
      this.rootLayout = rootView;
      this.toggleButton = toggleButton;
    }

    /**
     * The checked state lives in the button itself; the binding keeps only the reference and reads
     * or sets no state.
     */
    public final AppCompatToggleButton toggleButton;

    @Override
    public RelativeLayout getRoot() {
      return rootLayout;
    }

}
