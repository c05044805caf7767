/*
 * Gives typed access to the list, its refresh container and the surrounding icon, hint and footer
 * views of the refresh_list layout. inflate creates the layout and delegates to bind. bind checks
 * five ids in order and builds the holder only when all are found; otherwise it throws, naming the
 * first id not found.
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

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Root of the layout; bind fills it by casting the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView hintText, @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root; when attachToParent is
        // true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Holds the id of the first failed lookup. For example, if only hint_text is absent,
        // icon_image, recycler_view and refresh_layout succeed and this becomes R.id.hint_text.
        int missingId;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image);
        if (iconImage != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                if (refreshLayout != null) {
                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
                    if (hintText != null) {
                        RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.footer_layout);
                        if (footerLayout != null) {
                            // Built only after all five lookups succeed; each cast above throws
                            // ClassCastException if the view with that id has another type.
                            return new RefreshListBinding((LinearLayout) rootView, iconImage, recyclerView, refreshLayout, hintText, footerLayout);
                        }
                        missingId = R.id.footer_layout;
                    } else {
                        missingId = R.id.hint_text;
                    }
                } else {
                    missingId = R.id.refresh_layout;
                }
            } else {
                missingId = R.id.recycler_view;
            }
        } else {
            missingId = R.id.icon_image;
        }
        // Converts the id to its resource name, so the error names the view rather than a number.
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
