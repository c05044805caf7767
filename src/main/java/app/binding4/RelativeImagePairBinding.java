/*
 * Wraps an already inflated RelativeLayout and exposes two AppCompatImageViews, found by R.id.J4
 * and then R.id.K4. bind is the only factory and throws on the first id not found beneath the
 * root. No inflate method is present, so the caller supplies a tree that already exists.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RelativeImagePairBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    private final RelativeLayout rootView;

    private RelativeImagePairBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeImagePairBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.J4;
            // If R.id.J4 is absent, the break leaves id equal to it and R.id.K4 is never looked
            // up.
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.K4;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            // Requires the root to be a RelativeLayout; otherwise ClassCastException after both
            // lookups succeed.
            return new RelativeImagePairBinding((RelativeLayout) rootView, firstImage, secondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
