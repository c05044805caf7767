/*
 * Binds a title bar layout with back and share image buttons, an icon and a title text under a
 * ConstraintLayout root. Only bind is offered, so the caller inflates the layout first. bind looks
 * up the four children in order and either returns a fully filled binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class TitleBarBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageButton shareButton;
    public final ImageView iconView;
    public final TextView titleText;

    private TitleBarBinding2(
        ConstraintLayout root,
        ImageButton backButton,
        ImageButton shareButton,
        ImageView iconView,
        TextView titleText
    ) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TitleBarBinding2 bind(View view) {
        int id = R.id.backButton;
        // backButton and shareButton are cast to ImageButton, so a plain ImageView under these ids
        // throws ClassCastException.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.shareButton;
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (shareButton != null) {
                id = R.id.iconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    // titleText is read from R.id.barTitleText, so a missing title is reported
                    // under that resource name.
                    id = R.id.barTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The root cast comes last, after all four children have been found.
                        return new TitleBarBinding2((ConstraintLayout) view, backButton, shareButton, iconView, titleText);
                    }
                }
            }
        }
        // Example: if R.id.shareButton is absent, backButton is found, id moves to shareButton,
        // and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
