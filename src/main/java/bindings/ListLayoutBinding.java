/*
 * Binds the R.layout.listLayout layout: a ConstraintLayout root containing header, content and
 * footer sections, an empty view, two lists, a swipe-refresh container and three text views. bind
 * fetches these ten children in a fixed order and throws NullPointerException naming the first
 * absent one. inflate and inflateAndAttach inflate the layout and then call bind. Every field is
 * final and filled once by the private constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.base.BaseEmptyView;

public final class ListLayoutBinding implements ViewBinding {
    /**
     * Two separate RecyclerView children, each found under its own id (firstList and secondList).
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    /**
     * A child found by id, not the root, unlike layouts whose root is itself the refresh
     * container.
     */
    public final SwipeRefreshLayout swipeRefresh;
    private final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final BaseEmptyView emptyView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    private ListLayoutBinding(ConstraintLayout root, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, BaseEmptyView emptyView, RecyclerView firstList, RecyclerView secondList, SwipeRefreshLayout swipeRefresh, TextView titleText, TextView subtitleText, TextView actionText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyView = emptyView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Walks a chain of ten nested lookups. Each one runs only if every earlier one succeeded, so
     * at most one missing id is reported per call.
     */
    public static ListLayoutBinding bind(View inflatedView) {
        // Reused as the current id. If, say, swipeRefresh is absent, the six lookups before it
        // succeed and this holds R.id.swipeRefresh at the throw.
        int headerLayout = R.id.headerLayout;
        ConstraintLayout header = ViewBindings.findChildViewById(inflatedView, headerLayout);
        if (header != null) {
            headerLayout = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(inflatedView, headerLayout);
            if (contentLayout != null) {
                headerLayout = R.id.footerLayout;
                ConstraintLayout footerLayout = ViewBindings.findChildViewById(inflatedView, headerLayout);
                if (footerLayout != null) {
                    headerLayout = R.id.emptyView;
                    BaseEmptyView emptyView = ViewBindings.findChildViewById(inflatedView, headerLayout);
                    if (emptyView != null) {
                        headerLayout = R.id.firstList;
                        RecyclerView firstList = ViewBindings.findChildViewById(inflatedView, headerLayout);
                        if (firstList != null) {
                            headerLayout = R.id.secondList;
                            RecyclerView secondList = ViewBindings.findChildViewById(inflatedView, headerLayout);
                            if (secondList != null) {
                                headerLayout = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(inflatedView, headerLayout);
                                if (swipeRefresh != null) {
                                    headerLayout = R.id.titleText;
                                    TextView titleText = ViewBindings.findChildViewById(inflatedView, headerLayout);
                                    if (titleText != null) {
                                        headerLayout = R.id.subtitleText;
                                        TextView subtitleText = ViewBindings.findChildViewById(inflatedView, headerLayout);
                                        if (subtitleText != null) {
                                            headerLayout = R.id.actionText;
                                            TextView actionText = ViewBindings.findChildViewById(inflatedView, headerLayout);
                                            if (actionText != null) {
                                                // Reached only when all ten children exist. The root
                                                // is cast to ConstraintLayout, which throws
                                                // ClassCastException for any other root type.
                                                return new ListLayoutBinding((ConstraintLayout) inflatedView, header, contentLayout, footerLayout, emptyView, firstList, secondList, swipeRefresh, titleText, subtitleText, actionText);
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
        // Turns the id held at the point of failure into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(headerLayout)));
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params.
        return inflateAndAttach(inflater, null, false);
    }

    public static ListLayoutBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // attachToRoot is false, so the parent only supplies layout params.
        View inflated = info.inflate(R.layout.listLayout, view, false);
        if (modifiers) {
            // Adds the root only when modifiers is true, which needs a non-null parent.
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor.
        return this.root;
    }
}
