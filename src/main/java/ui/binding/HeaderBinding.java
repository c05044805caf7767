/*
 * Binds the header layout's icon, list and title views under a ConstraintLayout root.
 * ContentBinding.bind calls bind on its header_layout view. A child missing here makes that outer
 * bind fail with this exception before the rest of the content layout is checked.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class HeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
                          @NonNull RecyclerView listView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method. rootView comes from a tree that is already inflated, such as the
     * header_layout view that ContentBinding finds.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // ScrollBinding looks up the same header_icon id for its avatar image, so this id is
            // used in more than one layout.
            id = R.id.header_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.header_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.header_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new HeaderBinding((ConstraintLayout) rootView, iconImage, listView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
