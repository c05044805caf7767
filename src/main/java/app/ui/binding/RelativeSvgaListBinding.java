/*
 * Binds the relative_svga_list layout: a RelativeLayout root holding a ShapeTextView, a
 * RecyclerView and an SVGAImageView. Both inflate overloads inflate R.layout.relative_svga_list
 * and pass the root to bind. bind resolves the three ids in order and builds the binding only when
 * all of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * 結合 RecyclerView 與 SVGA 動畫的版面配置
 */
public final class RelativeSvgaListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound as ShapeTextView from action_text, so a view of another class under that id fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SVGAImageView svgaView;

    private RelativeSvgaListBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView actionText,
                                    @NonNull RecyclerView itemList, @NonNull SVGAImageView svgaView) {
        this.root = rootView;
        this.actionText = actionText;
        this.itemList = itemList;
        this.svgaView = svgaView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeSvgaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeSvgaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout root that bind casts,
        // not parent.
        View root = inflater.inflate(R.layout.relative_svga_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeSvgaListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.action_text;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // This layout's list sits under item_list, not the recycler_list id used by
            // DetailListBinding, ListWithHeaderBinding and RefreshListBinding3.
            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // Looked up under svga_image, while ProfileTabsBinding finds its SVGAImageView under
            // svga_view.
            id = R.id.svga_image;
            SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; otherwise it throws
            // ClassCastException.
            return new RelativeSvgaListBinding((RelativeLayout) rootView, actionText, itemList, svgaView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
