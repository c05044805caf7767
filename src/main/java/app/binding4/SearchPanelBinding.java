/*
 * Binds an existing RelativeLayout holding a RecyclerView, an EditText, an image view, a nested
 * RelativeLayout and a text view. Only bind is provided, so the caller inflates the view. bind
 * checks l1, r1, P3, E5 and Kc in order and throws naming the first one absent.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPanelBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final EditText editText;

    public final AppCompatImageView appCompatImageView;

    /**
     * From R.id.E5; it is found among the root's children, so it is not the root itself.
     */
    public final RelativeLayout childLayout;

    // Same view as the root
    public final RelativeLayout rootLayout;

    public final AppCompatTextView appCompatTextView;

    private SearchPanelBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, EditText editText, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.appCompatImageView = appCompatImageView;
        this.childLayout = relativeLayout2;
        this.rootLayout = relativeLayout3;
        this.appCompatTextView = appCompatTextView;
    }

    public static SearchPanelBinding bind(View view) {
        // Lookup order sets the failure message: with l1 and r1 present but P3 missing, id still
        // holds R.id.P3 when the throw is reached.
        int id = R.id.l1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.r1;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.P3;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.E5;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        // The root is cast here, before the Kc lookup, so a root that is not a
                        // RelativeLayout throws ClassCastException even when Kc is also absent.
                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                        id = R.id.Kc;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            // relativeLayout2 is passed twice, filling both rootView and
                            // rootLayout.
                            return new SearchPanelBinding(relativeLayout2, recyclerView, editText, appCompatImageView, relativeLayout, relativeLayout2, appCompatTextView);
                        }
                    }
                }
            }
        }
        // The message uses getResourceName of the stored id, giving a package:type/entry string.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
