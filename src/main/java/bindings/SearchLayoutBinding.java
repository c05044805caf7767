/*
 * Binds the R.layout.searchLayout layout: a ConstraintLayout root holding a search bar, an edit
 * field, three image buttons and two RecyclerViews. bind fetches the seven children and reports
 * the first missing one by resource name. inflate and inflateAndAttach inflate the layout and then
 * hand the root to bind. Every field is final and set once by the private constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class SearchLayoutBinding implements ViewBinding {
    /**
     * Two RecyclerView children under separate ids, historyList and resultList.
     */
    public final RecyclerView historyList;
    public final RecyclerView resultList;
    public final AppCompatImageView clearButton;
    /**
     * The bar child, distinct from root. The int local of the same name in bind holds ids, not
     * this view.
     */
    public final ConstraintLayout searchBar;
    public final AppCompatImageView backButton;
    public final AppCompatEditText searchInput;
    private final ConstraintLayout root;
    public final AppCompatImageView moreButton;

    /**
     * Private; the argument order matches the lookup order in bind.
     */
    private SearchLayoutBinding(ConstraintLayout root, ConstraintLayout searchBar, RecyclerView resultList, AppCompatEditText searchInput, AppCompatImageView clearButton, AppCompatImageView backButton, RecyclerView historyList, AppCompatImageView moreButton) {
        this.root = root;
        this.searchBar = searchBar;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.historyList = historyList;
        this.moreButton = moreButton;
    }

    /**
     * Looks up seven children in order and stops at the first absent one. The ids come from
     * PlayerIdRes and the layout from R.layout.searchLayout, so every id here must exist in
     * that layout, or binding always fails. The int searchBar is reused as the current id for the
     * error message.
     */
    public static SearchLayoutBinding bind(View inflatedView) {
        // For example, if historyList is absent, the five lookups before it succeed and the int
        // holds R.id.historyList at the throw.
        int searchBar = R.id.searchBar;
        ConstraintLayout bar = ViewBindings.findChildViewById(inflatedView, searchBar);
        if (bar != null) {
            searchBar = R.id.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(inflatedView, searchBar);
            if (resultList != null) {
                searchBar = R.id.searchInput;
                AppCompatEditText searchInput = ViewBindings.findChildViewById(inflatedView, searchBar);
                if (searchInput != null) {
                    searchBar = R.id.clearButton;
                    AppCompatImageView clearButton = ViewBindings.findChildViewById(inflatedView, searchBar);
                    if (clearButton != null) {
                        searchBar = R.id.backButton;
                        AppCompatImageView backButton = ViewBindings.findChildViewById(inflatedView, searchBar);
                        if (backButton != null) {
                            searchBar = R.id.historyList;
                            RecyclerView historyList = ViewBindings.findChildViewById(inflatedView, searchBar);
                            if (historyList != null) {
                                searchBar = R.id.moreButton;
                                AppCompatImageView moreButton = ViewBindings.findChildViewById(inflatedView, searchBar);
                                if (moreButton != null) {
                                    // All seven exist. The cast throws ClassCastException if the
                                    // layout root is not a ConstraintLayout.
                                    return new SearchLayoutBinding((ConstraintLayout) inflatedView, bar, resultList, searchInput, clearButton, backButton, historyList, moreButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(searchBar)));
    }

    public static SearchLayoutBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflateAndAttach(inflater, null, false);
    }

    public static SearchLayoutBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // Inflated detached, using the parent only for layout params.
        View inflated = info.inflate(R.layout.searchLayout, view, false);
        if (modifiers) {
            // Needs a non-null parent when modifiers is true.
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor.
        return this.root;
    }
}
