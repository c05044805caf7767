/*
 * Gives typed access to the views of the detail_list layout: an avatar image, four texts for
 * title, subtitle, time and count, a RecyclerView, a footer text and an empty-state
 * RelativeLayout. Both inflate overloads inflate R.layout.detail_list and pass the new root to
 * bind. bind looks up the eight children by id in a fixed order and builds the binding only when
 * every one is found. The instance holds only final references to the root and those views, so
 * every read goes to the live view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * 詳情列表頁面配置
 */
public final class DetailListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, the ViewBinding accessor callers use to place or
     * remove the whole tree.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout emptyContainer;

    private DetailListBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
                              @NonNull TextView titleText, @NonNull TextView subtitleText,
                              @NonNull TextView timeText, @NonNull TextView countText,
                              @NonNull RecyclerView itemList, @NonNull TextView footerText,
                              @NonNull RelativeLayout emptyContainer) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.emptyContainer = emptyContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflate with true returns parent
        // rather than the new view, and bind needs the new view. A given parent still decides
        // which LayoutParams type the root gets.
        View root = inflater.inflate(R.layout.detail_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because the view is added here
            // by hand after inflation so that bind still receives the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Worked case: if list_icon and list_title_text exist but list_subtitle_text does not, id
        // is R.id.list_subtitle_text at the break. The exception names that view, and the five
        // later lookups never run.
        missingId: {
            id = R.id.list_icon;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.list_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.list_count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.list_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.empty_container;
            RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the NullPointerException below.
            return new DetailListBinding((LinearLayout) rootView, avatarImage, titleText, subtitleText, timeText,
                    countText, itemList, footerText, emptyContainer);
        }
        // getResourceName maps the numeric id to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
