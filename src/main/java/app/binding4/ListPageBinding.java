/*
 * Binds a list page layout to typed fields. bind looks up ten child views by id: a header and a
 * footer RelativeLayout, two RecyclerViews, four image views, a ConstraintLayout and a caption
 * text. It treats the root itself as the LinearLayout returned by getRoot. The lookups are chained
 * so that the first missing id ends the chain and is reported in a NullPointerException. Only a
 * fully resolved tree reaches the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
    /**
     * The bound view itself, cast to LinearLayout in bind and returned unchanged by getRoot.
     */
    private final LinearLayout root;

    public final RelativeLayout headerLayout;

    public final RecyclerView contentList;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    /**
     * Filled from the view with id R.id.iconBottom rather than an id named after this field.
     */
    public final AppCompatImageView iconFour;

    public final RelativeLayout footerLayout;

    /**
     * The second RecyclerView, separate from contentList and found by R.id.sideList.
     */
    public final RecyclerView sideList;

    public final ConstraintLayout bottomLayout;

    public final AppCompatTextView captionText;

    /**
     * Private; bind guarantees every argument here is non-null.
     */
    private ListPageBinding(LinearLayout root, RelativeLayout headerLayout, RecyclerView contentList, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, RelativeLayout footerLayout, RecyclerView sideList, ConstraintLayout bottomLayout, AppCompatTextView captionText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentList = contentList;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.footerLayout = footerLayout;
        this.sideList = sideList;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * resource must be this page's root and a LinearLayout; otherwise the cast at the end throws
     * ClassCastException once all lookups pass.
     */
    public static ListPageBinding bind(View resource) {
        int id;
        // The label is never the target of a break; falling out of the nested ifs on any null
        // result is what reaches the throw.
        missingId: {
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(resource, id);
            if (headerLayout != null) {
                id = R.id.contentList;
                RecyclerView contentList = ViewBindings.findChildViewById(resource, id);
                if (contentList != null) {
                    id = R.id.iconOne;
                    AppCompatImageView iconOne = ViewBindings.findChildViewById(resource, id);
                    if (iconOne != null) {
                        id = R.id.iconTwo;
                        AppCompatImageView iconTwo = ViewBindings.findChildViewById(resource, id);
                        if (iconTwo != null) {
                            id = R.id.iconThree;
                            AppCompatImageView iconThree = ViewBindings.findChildViewById(resource, id);
                            if (iconThree != null) {
                                // This is the fourth icon lookup, and it uses R.id.iconBottom; if
                                // that id is missing, the error names iconBottom, not iconFour.
                                id = R.id.iconBottom;
                                AppCompatImageView iconFour = ViewBindings.findChildViewById(resource, id);
                                if (iconFour != null) {
                                    id = R.id.footerLayout;
                                    RelativeLayout footerLayout = ViewBindings.findChildViewById(resource, id);
                                    if (footerLayout != null) {
                                        id = R.id.sideList;
                                        RecyclerView sideList = ViewBindings.findChildViewById(resource, id);
                                        if (sideList != null) {
                                            id = R.id.bottomLayout;
                                            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(resource, id);
                                            if (bottomLayout != null) {
                                                id = R.id.captionText;
                                                AppCompatTextView captionText = ViewBindings.findChildViewById(resource, id);
                                                if (captionText != null) {
                                                    // All ten children were found non-null by this
                                                    // point; the root type is checked only by this cast.
                                                    return new ListPageBinding((LinearLayout) resource, headerLayout, contentList, iconOne, iconTwo, iconThree, iconFour, footerLayout, sideList, bottomLayout, captionText);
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
        // id holds the last id tried, so the message names exactly the first view that was
        // missing, e.g. R.id.footerLayout's resource name if only the footer is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
