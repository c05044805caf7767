/*
 * Binds a small player layout rooted at a RelativeLayout: a TextureView surface, an
 * AppCompatSeekBar, a play ImageView and a RelativeLayout controls container. bind finds the four
 * in the order seek bar, play button, controls, texture. It returns the binding only if all four
 * exist and the root is a RelativeLayout.
 */
package app.binding4;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class VideoPlayerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatSeekBar seekBar;

    public final ImageView playButton;

    public final RelativeLayout controlsLayout;

    /**
     * Declared as TextureView, so the layout must use a TextureView or subclass under
     * playerTextureView; a SurfaceView there fails with ClassCastException in bind.
     */
    public final TextureView textureView;

    private VideoPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatSeekBar seekBar, @NonNull ImageView playButton,
            @NonNull RelativeLayout controlsLayout, @NonNull TextureView textureView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.controlsLayout = controlsLayout;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.playerSeekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar != null) {
                id = R.id.playerPlayButton;
                ImageView playButton = ViewBindings.findChildViewById(view, id);
                if (playButton != null) {
                    id = R.id.playerControlsLayout;
                    RelativeLayout controlsLayout = ViewBindings.findChildViewById(view, id);
                    if (controlsLayout != null) {
                        id = R.id.playerTextureView;
                        TextureView textureView = ViewBindings.findChildViewById(view, id);
                        if (textureView != null) {
                            // Reached only when all four lookups succeeded; the RelativeLayout
                            // cast is the last check.
                            return new VideoPlayerBinding((RelativeLayout) view, seekBar,
                                    playButton, controlsLayout, textureView);
                        }
                    }
                }
            }
        }
        // Example: with playerControlsLayout absent, id still holds that id when control leaves
        // the block, so the message names it and playerTextureView is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
