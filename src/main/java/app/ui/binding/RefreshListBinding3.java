/*
 * Binds the refresh_list layout: a LinearLayout root with an icon, a RecyclerView, a
 * SwipeRefreshLayout, an empty text and a RelativeLayout container. Both inflate overloads inflate
 * R.layout.refresh_list and pass the root to bind. bind resolves the five ids in a fixed order and
 * constructs the binding only when all are found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * 包含圖示、RecyclerView 與下拉刷新的版面配置
 */
public final class RefreshListBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under R.id.list_icon, the same id DetailListBinding binds as avatarImage.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The refresh layout and the list are separate fields, and bind finds each by its own id
     * anywhere below the root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout emptyContainer;

    private RefreshListBinding3(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
                                @NonNull RecyclerView itemList, @NonNull SwipeRefreshLayout refreshLayout,
                                @NonNull TextView emptyText, @NonNull RelativeLayout emptyContainer) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.emptyContainer = emptyContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayout root rather than parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Worked case: if list_icon and recycler_list resolve but refresh_layout does not, the
        // exception names refresh_layout. empty_text and empty_container are then never searched.
        missingId: {
            id = R.id.list_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // This is the same recycler_list id bound by DetailListBinding and
            // ListWithHeaderBinding.
            id = R.id.recycler_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // empty_container is also the id DetailListBinding binds as its emptyContainer.
            id = R.id.empty_container;
            RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; otherwise it throws
            // ClassCastException.
            return new RefreshListBinding3((LinearLayout) rootView, iconImage, itemList, refreshLayout, emptyText,
                    emptyContainer);
        }
        // getResourceName turns the failing id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
