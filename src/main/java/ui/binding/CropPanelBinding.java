/*
 * Wraps an inflated view tree whose root is a RelativeLayout and exposes its required
 * CropImageView child as a typed field. Callers either use an inflate overload, which then binds,
 * or call bind on a tree they already have.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.ypx.imagepicker.widget.cropimage.CropImageView;

public final class CropPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropImageView cropView;

    private CropPanelBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropView) {
        this.rootView = rootView;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself, while a non-null parent
        // still supplies its layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_server_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropPanelBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.cropView;
        CropImageView cropView = ViewBindings.findChildViewById(rootView, viewId);
        if (cropView != null) {
            return new CropPanelBinding((RelativeLayout) rootView, cropView);
        }
        // Reached only when the lookup returned null; the id is turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
