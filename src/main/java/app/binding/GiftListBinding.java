/*
 * Binds a list layout of three AppCompat image views, a RecyclerView and a header text under a
 * ConstraintLayout root. There is no inflate method, so the caller inflates the layout and passes
 * its root to bind. bind looks up all five children and either builds the binding or throws a
 * NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GiftListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final RecyclerView listView;
    public final AppCompatTextView textView;

    private GiftListBinding(
        ConstraintLayout root,
        AppCompatImageView imageView1,
        AppCompatImageView imageView2,
        AppCompatImageView imageView3,
        RecyclerView listView,
        AppCompatTextView textView
    ) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.listView = listView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order, and id always holds the id being tried, so the exception names
     * the first missing child. listView comes from R.id.recyclerView and textView from
     * R.id.headerText, so failures report those names.
     */
    public static GiftListBinding bind(View view) {
        // The three images come from firstImage, secondImage and thirdImage, one id per field, so
        // a missing image is reported under its own id.
        int id = R.id.firstImage;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = R.id.secondImage;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.thirdImage;
                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.recyclerView;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        id = R.id.headerText;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The root is cast only after every child is found. A root that is not
                            // a ConstraintLayout throws ClassCastException here.
                            return new GiftListBinding((ConstraintLayout) view, imageView1, imageView2, imageView3, listView, textView);
                        }
                    }
                }
            }
        }
        // Example: with only thirdImage absent, id is R.id.thirdImage when the chain ends, and
        // that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
