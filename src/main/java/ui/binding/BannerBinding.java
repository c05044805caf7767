/*
 * Wraps a RelativeLayout root and its single required banner child. bind looks up R.id.banner,
 * throws a NullPointerException naming that id when it is absent, and otherwise casts the root and
 * builds the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.melnovel.common.utils.banner.BannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class BannerBinding implements ViewBinding {
    private final RelativeLayout root;
    public final BannerView banner;
    
    private BannerBinding(RelativeLayout root, BannerView banner) {
        this.root = root;
        this.banner = banner;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    
    public static BannerBinding bind(View rootView) {
        int id = R.id.banner;
        BannerView banner = (BannerView) ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after the child was found, so a wrong root type surfaces here as
        // ClassCastException.
        return new BannerBinding((RelativeLayout) rootView, banner);
    }
}
