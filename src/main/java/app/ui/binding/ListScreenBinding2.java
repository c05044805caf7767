/*
 * Binds the listScreen2 layout, exposing thirteen required child views under a RelativeLayout
 * root. bind checks the ids one by one in a fixed order and builds the binding only when all are
 * found. At the first missing id it throws a NullPointerException carrying that id's resource
 * name. Two fields are found by ids whose names differ from the field names, as noted at their
 * lookups. The inflate overloads build the tree from R.layout.listScreen2 and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout. A root of another type fails at that cast.
     */
    private final RelativeLayout root;

    public final Button actionButton;

    /**
     * Found by R.id.emptyView, whereas EmptyListBinding2 finds its BaseEmptyView by
     * R.id.emptyListView.
     */
    public final BaseEmptyView emptyView;

    public final ImageView watermark;

    /**
     * headerContainer, contextSection and footerSection are all cast to RelativeLayout, so each
     * must be that type or a subclass in the layout.
     */
    public final RelativeLayout headerContainer;

    public final RelativeLayout contextSection;

    public final RelativeLayout footerSection;

    public final RecyclerView resultsList;

    public final TextView headerLabel;

    public final TextView footerSummary;

    public final TextView headerActionText;

    public final TextView footerPrimaryText;

    public final TextView footerSecondaryText;

    public final TextView footerActionText;

    /**
     * Private and reached only from bind, which has confirmed that every view argument is
     * non-null.
     */
    private ListScreenBinding2(RelativeLayout root, Button actionButton, BaseEmptyView emptyView, ImageView watermark,
            RelativeLayout headerContainer, RelativeLayout contextSection, RelativeLayout footerSection,
            RecyclerView resultsList, TextView headerLabel, TextView footerSummary, TextView headerActionText,
            TextView footerPrimaryText, TextView footerSecondaryText, TextView footerActionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.watermark = watermark;
        this.headerContainer = headerContainer;
        this.contextSection = contextSection;
        this.footerSection = footerSection;
        this.resultsList = resultsList;
        this.headerLabel = headerLabel;
        this.footerSummary = footerSummary;
        this.headerActionText = headerActionText;
        this.footerPrimaryText = footerPrimaryText;
        this.footerSecondaryText = footerSecondaryText;
        this.footerActionText = footerActionText;
    }

    public static ListScreenBinding2 bind(View rootView) {
        // id is reassigned before each lookup, so when any check fails it names the view being
        // sought. Example: if watermark is missing, the message names R.id.watermark and
        // headerContainer onward are never searched.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.emptyView;
            // The cast requires a BaseEmptyView. Any other view type with this id throws
            // ClassCastException.
            BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                id = R.id.watermark;
                ImageView watermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (watermark != null) {
                    id = R.id.headerContainer;
                    RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerContainer != null) {
                        id = R.id.contextSection;
                        RelativeLayout contextSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contextSection != null) {
                            // The view stored as footerSection is the one carrying
                            // R.id.toolbarLayout. The field name and the id differ, so search by the
                            // id when editing the layout.
                            id = R.id.toolbarLayout;
                            RelativeLayout footerSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerSection != null) {
                                // resultsList is found by the shared R.id.recyclerView, not by an id
                                // of its own.
                                id = R.id.recyclerView;
                                RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (resultsList != null) {
                                    id = R.id.headerLabel;
                                    TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (headerLabel != null) {
                                        id = R.id.footerSummary;
                                        TextView footerSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerSummary != null) {
                                            id = R.id.headerActionText;
                                            TextView headerActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (headerActionText != null) {
                                                id = R.id.footerPrimaryText;
                                                TextView footerPrimaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerPrimaryText != null) {
                                                    id = R.id.footerSecondaryText;
                                                    TextView footerSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (footerSecondaryText != null) {
                                                        id = R.id.footerActionText;
                                                        TextView footerActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (footerActionText != null) {
                                                            // Every lookup succeeded. The root cast to
                                                            // RelativeLayout is the last thing that can fail.
                                                            return new ListScreenBinding2((RelativeLayout) rootView, actionButton, emptyView, watermark, headerContainer, contextSection, footerSection, resultsList, headerLabel, footerSummary, headerActionText, footerPrimaryText, footerSecondaryText, footerActionText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed checks end here, reporting only the first missing id of the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned View is the layout root bind needs.
        // Attachment is handled just below.
        View root = inflater.inflate(R.layout.listScreen2, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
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
    public RelativeLayout getRoot() {
        // The same object that was passed to bind.
        return root;
    }
}
