/*
 * Binds a view whose root is a LinearLayout, unlike most bindings here, to an SVGAImageView, a
 * RecyclerView and a text view. bind looks them up in that order and throws with the resource name
 * of the first one missing. getRoot is typed LinearLayout to match.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class SvgaListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SVGAImageView svgaLoading;

    /**
     * Filled from R.id.svgaListView, while TextListBinding.listView uses R.id.textListView.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView textEmpty;

    private SvgaListBinding(@NonNull LinearLayout root,
                            @NonNull SVGAImageView svgaLoading,
                            @NonNull RecyclerView listView,
                            @NonNull AppCompatTextView textEmpty) {
        this.root = root;
        this.svgaLoading = svgaLoading;
        this.listView = listView;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SvgaListBinding bind(@NonNull View view) {
        int id;
        id = R.id.svgaLoading;
        SVGAImageView svgaLoading = ViewBindings.findChildViewById(view, id);
        if (svgaLoading != null) {
            id = R.id.svgaListView;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                // textEmpty is read from R.id.textLabel, the same id HomeTabBinding uses for
                // textName. The field name does not match the id.
                id = R.id.textLabel;
                AppCompatTextView textEmpty = ViewBindings.findChildViewById(view, id);
                if (textEmpty != null) {
                    // Casts to LinearLayout, not RelativeLayout, so reusing a
                    // RelativeLayout-rooted layout here would throw ClassCastException after the
                    // lookups succeed.
                    return new SvgaListBinding((LinearLayout) view, svgaLoading, listView, textEmpty);
                }
            }
        }
        // When the text view is the missing one, the message names textLabel, since the name comes
        // from id and not from the field.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
