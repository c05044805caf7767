/*
 * Wraps a layout with no bound children: bind only checks rootView for null and casts it to
 * RelativeLayout, so there are no id lookups to fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    private SingleRootBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleRootBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null from a caller gets a
        // NullPointerException naming the parameter here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleRootBinding((RelativeLayout) rootView);
    }
}
