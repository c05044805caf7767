/*
 * Binds a list layout that pairs a BaseEmptyView with a RecyclerView, two images and a footer
 * text, giving callers a typed field for each. inflate builds the layout and passes its root to
 * bind. bind requires all five children and throws a NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

public final class EmptyListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final BaseEmptyView emptyView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final RecyclerView listView;
    public final TextView textView;

    private EmptyListBinding(
        ConstraintLayout root,
        BaseEmptyView emptyView,
        ImageView imageView1,
        ImageView imageView2,
        RecyclerView listView,
        TextView textView
    ) {
        this.root = root;
        this.emptyView = emptyView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.listView = listView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are dropped. Use the
     * three-argument form when they matter.
     */
    public static EmptyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is added before bind runs, so
     * a failed bind leaves it attached.
     */
    public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.emptyList, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * imageView1 comes from R.id.icon, imageView2 from secondIcon, listView from recyclerView
     * and textView from footerText. The lookup order decides which missing id the exception names.
     */
    public static EmptyListBinding bind(View view) {
        int id = R.id.emptyView;
        BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.icon;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView1 != null) {
                id = R.id.secondIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.recyclerView;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        id = R.id.footerText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found, so a wrong root class surfaces as ClassCastException
                            // here.
                            return new EmptyListBinding((ConstraintLayout) view, emptyView, imageView1, imageView2, listView, textView);
                        }
                    }
                }
            }
        }
        // Example: a layout missing only R.id.footerText passes the first four lookups, and
        // footerText is the name reported here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
