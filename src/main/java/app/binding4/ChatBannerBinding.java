/*
 * Binds an already inflated RelativeLayout that holds a TextView, an SVGA image view and two
 * nested sections, each wrapped by its own binding's bind call. Only bind is offered, so the
 * caller inflates the layout. Lookups run x, y, k3, m3, and the first one missing is named in the
 * thrown exception.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.TitleBarBinding;

public final class ChatBannerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView textView;

    public final SVGAImageView svgaImageView;

    /**
     * Built from the view under R.id.k3; it is set only after the outer bind has found that view.
     */
    public final TitleBarBinding titleBarBinding;

    /**
     * Built from the view under R.id.m3 while the constructor arguments are evaluated.
     */
    public final ActionRowBinding actionRowBinding;

    private ChatBannerBinding(RelativeLayout relativeLayout, TextView textView, SVGAImageView SVGAImageView, TitleBarBinding titleBarBinding, ActionRowBinding actionRowBinding) {
        this.rootView = relativeLayout;
        this.textView = textView;
        this.svgaImageView = SVGAImageView;
        this.titleBarBinding = titleBarBinding;
        this.actionRowBinding = actionRowBinding;
    }

    public static ChatBannerBinding bind(View view) {
        View findChildViewById;
        int id = R.id.x;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.y;
            SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
            // The title bar's id is set inside the condition. If the SVGA view is missing, &&
            // stops early and the error still names R.id.y.
            if (SVGAImageView != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.k3))) != null) {
                // TitleBarBinding.bind runs before the m3 lookup, so anything it throws surfaces
                // ahead of a missing m3.
                TitleBarBinding bind = TitleBarBinding.bind(findChildViewById);
                id = R.id.m3;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    return new ChatBannerBinding((RelativeLayout) view, textView, SVGAImageView, bind, ActionRowBinding.bind(findChildViewById2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
