/*
 * Gives typed access to the views of the expandableCard layout, with the header area wrapped in
 * its own ExpandableHeaderBinding. bind looks up eight ids in a fixed order and binds the
 * expandableHeader container as soon as it is found. It constructs the binding only when every
 * view is present, and otherwise throws a NullPointerException naming the first id that is
 * missing. The inflate overloads create the tree from R.layout.expandableCard and delegate to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ExpandableCardBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconView;

    /**
     * Built from the view with R.id.expandableHeader and stored as a binding of that view, not as
     * the view itself.
     */
    public final ExpandableHeaderBinding headerContainer;

    public final TextView titleView;

    public final ImageView expandIndicator;

    public final LinearLayout contentContainer;

    /**
     * A RecyclerView found by R.id.recyclerView. ListScreenBinding2 finds its resultsList by the
     * same id.
     */
    public final RecyclerView contentList;

    public final TextView emptyLabel;

    public final RelativeLayout footerContainer;

    private ExpandableCardBinding(LinearLayout root, ImageView iconView, ExpandableHeaderBinding headerContainer, TextView titleView,
            ImageView expandIndicator, LinearLayout contentContainer, RecyclerView contentList, TextView emptyLabel,
            RelativeLayout footerContainer) {
        this.root = root;
        this.iconView = iconView;
        this.headerContainer = headerContainer;
        this.titleView = titleView;
        this.expandIndicator = expandIndicator;
        this.contentContainer = contentContainer;
        this.contentList = contentList;
        this.emptyLabel = emptyLabel;
        this.footerContainer = footerContainer;
    }

    public static ExpandableCardBinding bind(View rootView) {
        // id holds the lookup in progress. Example: if titleView is absent, the error names
        // R.id.titleView, and the lookups for arrowIcon onward never run.
        int id = R.id.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.expandableHeader;
            View headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer != null) {
                // Created before titleView is looked up, so the nested binding's work is done even
                // when a later view turns out to be missing.
                ExpandableHeaderBinding expandablesHeaderBinding = ExpandableHeaderBinding.bind(headerContainer);
                id = R.id.titleView;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // expandIndicator is found by R.id.arrowIcon, an id AudioPlayerItemBinding also
                    // uses for nextButton.
                    id = R.id.arrowIcon;
                    ImageView expandIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (expandIndicator != null) {
                        id = R.id.contentContainer;
                        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentContainer != null) {
                            // contentList uses the shared R.id.recyclerView.
                            id = R.id.recyclerView;
                            RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (contentList != null) {
                                id = R.id.emptyLabel;
                                TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (emptyLabel != null) {
                                    id = R.id.footerContainer;
                                    RelativeLayout footerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (footerContainer != null) {
                                        // Reached only when all eight ids resolved. The root must
                                        // be a LinearLayout or this cast fails.
                                        return new ExpandableCardBinding((LinearLayout) rootView, iconView, expandablesHeaderBinding, titleView, expandIndicator, contentContainer, contentList, emptyLabel, footerContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every missing view. It reports only the first gap found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ExpandableCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpandableCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, and not parent, comes back for bind.
        // Adding the root to parent is done separately.
        View root = inflater.inflate(R.layout.expandableCard, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Get the root view for this ViewBinding.
     * @return Root view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
