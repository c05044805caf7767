/*
 * Binds the R.layout.playerLayout layout, whose RelativeLayout root holds a seek bar, a cover
 * image, a control layout, a SurfaceView and a TitleToolbar. bind looks these five up in that
 * order and throws NullPointerException with the resource name of the first one missing. inflate
 * and inflateAndAttach inflate the layout and then call bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.utils.titleBar.TitleToolbar;

public final class PlayerLayoutBinding implements ViewBinding {
    public final AppCompatSeekBar seekBar;
    public final ImageView coverView;
    public final RelativeLayout controlLayout;
    /**
     * The SurfaceView is only looked up here. Nothing in this class sets up its surface.
     */
    public final SurfaceView surfaceView;
    private final RelativeLayout root;
    public final TitleToolbar titleToolbar;

    private PlayerLayoutBinding(RelativeLayout root, AppCompatSeekBar seekBar, ImageView coverView, RelativeLayout controlLayout, SurfaceView surfaceView, TitleToolbar titleToolbar) {
        this.root = root;
        this.seekBar = seekBar;
        this.coverView = coverView;
        this.controlLayout = controlLayout;
        this.surfaceView = surfaceView;
        this.titleToolbar = titleToolbar;
    }

    /**
     * Stops at the first null lookup. For example, if surfaceView is absent, seekBar, coverView
     * and controlLayout are found and the error names R.id.surfaceView.
     */
    public static PlayerLayoutBinding bind(View inflatedView) {
        // This int is reused as the id being sought, so it holds the failing id when the chain
        // exits.
        int seekBar = R.id.seekBar;
        AppCompatSeekBar bar = ViewBindings.findChildViewById(inflatedView, seekBar);
        if (bar != null) {
            seekBar = R.id.coverView;
            ImageView coverView = ViewBindings.findChildViewById(inflatedView, seekBar);
            if (coverView != null) {
                seekBar = R.id.controlLayout;
                RelativeLayout controlLayout = ViewBindings.findChildViewById(inflatedView, seekBar);
                if (controlLayout != null) {
                    seekBar = R.id.surfaceView;
                    SurfaceView surfaceView = ViewBindings.findChildViewById(inflatedView, seekBar);
                    if (surfaceView != null) {
                        seekBar = R.id.titleToolbar;
                        TitleToolbar titleToolbar = ViewBindings.findChildViewById(inflatedView, seekBar);
                        if (titleToolbar != null) {
                            // All five exist. The cast needs the layout root to be a
                            // RelativeLayout.
                            return new PlayerLayoutBinding((RelativeLayout) inflatedView, bar, coverView, controlLayout, surfaceView, titleToolbar);
                        }
                    }
                }
            }
        }
        // Converts the id left in seekBar to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(seekBar)));
    }

    public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static PlayerLayoutBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // Inflated detached. The parent is used only for layout params.
        View inflated = info.inflate(R.layout.playerLayout, view, false);
        // When modifiers is true, view must be non-null.
        if (modifiers) {
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root given to the constructor.
        return this.root;
    }
}
