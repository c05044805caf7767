/*
 * Wraps a layout whose root is itself a RecyclerView, created from R.layout.G0 by inflate or
 * inflateWithParent or passed straight to bind; no child lookups are made.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding4 implements ViewBinding {
    private final RecyclerView rootView;
    /**
     * Same object as rootView, exposed under a typed public name.
     */
    public final RecyclerView recyclerView;

    private RecyclerListBinding4(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    public static RecyclerListBinding4 bind(View view) {
        // Only null is rejected here, with the message rootView; a non-null view of another type
        // fails at the cast with ClassCastException.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerListBinding4(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    public static RecyclerListBinding4 inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static RecyclerListBinding4 inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, then added to viewGroup only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.G0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
