/*
 * Binds an inflated layout with three image views and a RecyclerView. bind looks up four children
 * by ID in order and stops with a NullPointerException naming the first ID not found. Otherwise it
 * builds the binding with the root cast to ConstraintLayout, and callers use the public fields and
 * getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ImageListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final RecyclerView listView;

    private ImageListBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.listView = recyclerView;
    }

    /**
     * imageOne, imageTwo and imageThree take the views under card_image_seven, list_image_two and
     * card_image_twelve in that order; only views below the root are searched.
     */
    public static ImageListBinding bind(View view) {
        int id = R.id.card_image_seven;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.list_image_two;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.card_image_twelve;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.list_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // The root cast happens only after all four children are found.
                        return new ImageListBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, recyclerView);
                    }
                }
            }
        }
        // id holds the last ID tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
