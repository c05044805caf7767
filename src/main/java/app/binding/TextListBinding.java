/*
 * Binds a view whose root is a RelativeLayout to two text views and a RecyclerView, found by
 * R.id.listTextTitle, R.id.textSubtitle and R.id.textListView. bind throws with the resource name
 * of the first missing id; getRoot returns the bound view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class TextListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Filled from R.id.listTextTitle, not an id named textTitle.
     */
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    /**
     * Filled from R.id.textListView, while SvgaListBinding.listView uses R.id.svgaListView.
     */
    @NonNull
    public final RecyclerView listView;

    private TextListBinding(@NonNull RelativeLayout root, @NonNull TextView textTitle, @NonNull TextView textSubtitle,
                            @NonNull RecyclerView listView) {
        this.root = root;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextListBinding bind(@NonNull View view) {
        int id;
        id = R.id.listTextTitle;
        TextView textTitle = ViewBindings.findChildViewById(view, id);
        if (textTitle != null) {
            id = R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(view, id);
            if (textSubtitle != null) {
                id = R.id.textListView;
                RecyclerView listView = ViewBindings.findChildViewById(view, id);
                if (listView != null) {
                    // The cast to RelativeLayout runs only after all three children are found;
                    // another root class throws ClassCastException here.
                    return new TextListBinding((RelativeLayout) view, textTitle, textSubtitle, listView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
