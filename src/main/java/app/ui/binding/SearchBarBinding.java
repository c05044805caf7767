/*
 * Wraps an already-inflated search bar view and gives typed access to its text input, two icons
 * and history container. bind checks four ids in order and throws, naming the first one not found.
 * There is no inflate helper, so the caller owns inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The parameter order matches bind's lookup order: input, clear, search, then history.
     */
    private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput, @NonNull ImageView clearIcon, @NonNull ImageView searchIcon, @NonNull LinearLayout historyLayout) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.historyLayout = historyLayout;
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the bar's own RelativeLayout root; its descendants are searched for each
     * id.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // On failure this holds the earliest absent id in lookup order, so search_input is
        // reported before history_layout.
        int missingId;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_input);
        if (searchInput != null) {
            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_icon);
            if (clearIcon != null) {
                ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_icon);
                if (searchIcon != null) {
                    LinearLayout historyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.history_layout);
                    if (historyLayout != null) {
                        return new SearchBarBinding((RelativeLayout) rootView, searchInput, clearIcon, searchIcon, historyLayout);
                    }
                    missingId = R.id.history_layout;
                } else {
                    missingId = R.id.search_icon;
                }
            } else {
                missingId = R.id.clear_icon;
            }
        } else {
            missingId = R.id.search_input;
        }
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
