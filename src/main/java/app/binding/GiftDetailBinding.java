/*
 * Gives typed access to a detail layout of four AppCompat image views and two AppCompat text views
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only if all six exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GiftDetailBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatTextView titleText;
    public final AppCompatTextView contentText;

    private GiftDetailBinding(
        ConstraintLayout root,
        AppCompatImageView imageView1,
        AppCompatImageView imageView2,
        AppCompatImageView imageView3,
        AppCompatImageView imageView4,
        AppCompatTextView titleText,
        AppCompatTextView contentText
    ) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent means the root's layout_ attributes from the XML are dropped.
     */
    public static GiftDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is this layout's root. Attachment, if
        // requested, is done by hand on the next line and needs a non-null parent.
        View view = inflater.inflate(R.layout.giftDetail, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Field names differ from the ids: imageView1, imageView2 and imageView4 come from firstImage,
     * sideImage and bottomImage, and titleText comes from headerText. Missing-view messages use
     * those id names. The order of lookups decides which id is reported when several are absent.
     */
    public static GiftDetailBinding bind(View view) {
        int id = R.id.firstImage;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = R.id.sideImage;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.icon;
                // Here the view under R.id.icon must be an AppCompatImageView, or the cast
                // throws ClassCastException.
                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.bottomImage;
                    AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = R.id.headerText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.contentText;
                            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (contentText != null) {
                                // Every field is non-null here, and the root cast to
                                // ConstraintLayout is the last step that can fail.
                                return new GiftDetailBinding((ConstraintLayout) view, imageView1, imageView2, imageView3, imageView4, titleText, contentText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
