/*
 * Binds the scroll_profile layout, rooted at a NestedScrollView, to seventeen typed views: two
 * ConstraintLayout sections, three RecyclerViews, nine image views and three text views. Callers
 * get an instance from inflate, which inflates and then calls bind, or from bind on an existing
 * root. bind tries the ids in a fixed order, leaves at the first one not found and throws with its
 * resource name. It builds the binding only after all seventeen are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ScrollProfileBinding implements ViewBinding {
    /**
     * The scrolling root; getRoot returns it as a NestedScrollView, and the cast in bind requires
     * that type.
     */
    private final NestedScrollView rootView;

    public final ConstraintLayout headerLayout;

    /**
     * sectionRecycler, listRecycler and gridRecycler are three separate lists below the one
     * scrolling root; this class configures none of them.
     */
    public final RecyclerView sectionRecycler;

    public final ConstraintLayout bottomLayout;

    public final RecyclerView listRecycler;

    /**
     * iconFirst to iconNinth map in order to profile_icon_1 through profile_icon_9; renaming a
     * field or an id must keep that pairing in bind.
     */
    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    public final AppCompatImageView iconFourth;

    public final AppCompatImageView iconFifth;

    public final AppCompatImageView iconSixth;

    public final AppCompatImageView iconSeventh;

    public final AppCompatImageView iconEighth;

    public final AppCompatImageView iconNinth;

    public final RecyclerView gridRecycler;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView countView;

    /**
     * Private; bind is the only caller, so every argument has been checked for null before it
     * arrives.
     */
    private ScrollProfileBinding(@NonNull NestedScrollView rootView,
        @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView sectionRecycler,
        @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView listRecycler,
        @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
        @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
        @NonNull AppCompatImageView iconFifth, @NonNull AppCompatImageView iconSixth,
        @NonNull AppCompatImageView iconSeventh, @NonNull AppCompatImageView iconEighth,
        @NonNull AppCompatImageView iconNinth, @NonNull RecyclerView gridRecycler,
        @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
        @NonNull AppCompatTextView countView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.sectionRecycler = sectionRecycler;
        this.bottomLayout = bottomLayout;
        this.listRecycler = listRecycler;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.gridRecycler = gridRecycler;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating into parent with attachToRoot false keeps the returned view as the
        // NestedScrollView root that bind casts; passing true would return parent instead. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.scroll_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.profile_header;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.profile_sections;
            RecyclerView sectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecycler == null) {
                break missingId;
            }

            id = R.id.profile_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.profile_list;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            // The nine icon lookups run in numeric order, so the lowest missing number is the one
            // reported, even if later icons are absent too.
            id = R.id.profile_icon_1;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.profile_icon_2;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.profile_icon_3;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.profile_icon_4;
            AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.profile_icon_5;
            AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }

            id = R.id.profile_icon_6;
            AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
            if (iconSixth == null) {
                break missingId;
            }

            id = R.id.profile_icon_7;
            AppCompatImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
            if (iconSeventh == null) {
                break missingId;
            }

            id = R.id.profile_icon_8;
            AppCompatImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
            if (iconEighth == null) {
                break missingId;
            }

            id = R.id.profile_icon_9;
            AppCompatImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
            if (iconNinth == null) {
                break missingId;
            }

            id = R.id.profile_grid;
            RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gridRecycler == null) {
                break missingId;
            }

            id = R.id.profile_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.profile_subtitle;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.profile_count;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have succeeded; the cast fails with
            // ClassCastException if the root is not a NestedScrollView.
            return new ScrollProfileBinding((NestedScrollView) rootView, headerLayout,
                sectionRecycler, bottomLayout, listRecycler, iconFirst, iconSecond, iconThird,
                iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth, iconNinth, gridRecycler,
                titleView, subtitleView, countView);
        }
        // id still holds the value set just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
