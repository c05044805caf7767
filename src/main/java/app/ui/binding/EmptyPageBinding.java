/*
 * Binds a layout with a RelativeLayout root to eight child views, among them a BaseEmptyView and a
 * RecyclerView, each exposed as a final public field. bind resolves the children one after another
 * in a fixed order. It builds the instance through the private constructor only when every lookup
 * succeeds. The first missing id ends the search with an exception naming that id, and getRoot
 * hands back the same root view bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 空态页面视图绑定。
 */
public final class EmptyPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as BaseEmptyView, so the child under empty_page_empty_view must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final BaseEmptyView emptyView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Taken from the layout as it is; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public static EmptyPageBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; once the nested checks fall through, it names
        // the missing child.
        int id;
        id = R.id.empty_page_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.empty_page_empty_view;
            // The cast to BaseEmptyView throws ClassCastException if the child with this id is
            // some other view type, which is a different failure from the missing-view error
            // below.
            BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                id = R.id.empty_page_back_image;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (backImage != null) {
                    id = R.id.empty_page_container_layout;
                    RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (containerLayout != null) {
                        id = R.id.empty_page_title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.empty_page_subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.empty_page_record_list;
                                RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recordList != null) {
                                    id = R.id.empty_page_close_image;
                                    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (closeImage != null) {
                                        // Built only when all eight children were found. The root
                                        // is cast to RelativeLayout, so a root of another type
                                        // fails here.
                                        return new EmptyPageBinding((RelativeLayout) view,
                                        iconImage, emptyView, backImage, containerLayout, titleText, subtitleText, recordList,
                                        closeImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if empty_page_record_list is absent, id still holds that value here and the
        // message ends with its resource name; the close image lookup is never attempted.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private EmptyPageBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
                             @NonNull BaseEmptyView emptyView, @NonNull ImageView backImage,
                             @NonNull RelativeLayout containerLayout, @NonNull TextView titleText,
                             @NonNull TextView subtitleText, @NonNull RecyclerView recordList,
                             @NonNull ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.emptyView = emptyView;
        this.backImage = backImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recordList = recordList;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
