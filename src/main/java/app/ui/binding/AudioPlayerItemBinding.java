/*
 * Holds typed references to the views of the audioPlayerItem layout, so callers can use them
 * without looking each one up. The inflate overloads build the view tree from
 * R.layout.audioPlayerItem and pass its root to bind. bind finds eighteen child views by id, one
 * after another, and hands them with the root to the private constructor. It stops at the first id
 * it cannot find and throws a NullPointerException naming that id, so a returned binding never
 * holds a null view. The fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.widget.SpreadView;
import com.melnovel.common.widget.audio.AudioPlayView;

/**
 * Instances come only from bind, because the constructor is private, and the view fields are
 * public final for direct access.
 */
public final class AudioPlayerItemBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout. A root of any other type fails
     * at that cast with ClassCastException before the constructor runs.
     */
    private final ConstraintLayout root;

    /**
     * Found by the first lookup in bind, so a root that has none of these ids produces an error
     * naming R.id.audioWave.
     */
    public final AudioPlayView audioWave;

    public final ImageButton playButton;

    public final ImageView coverIcon;

    public final ImageView shareButton;

    public final ImageView favoriteButton;

    public final ImageView optionsButton;

    public final ImageView previousButton;

    public final ImageView nextButton;

    public final ImageView playModeButton;

    public final ImageView volumeButton;

    /**
     * A ProgressBar, separate from the SpreadView in playProgress; each is found by its own id.
     */
    public final ProgressBar progressBar;

    public final SpreadView playProgress;

    public final TextView titleLabel;

    public final TextView artistLabel;

    public final TextView currentTimeLabel;

    public final TextView totalTimeLabel;

    public final TextView lyricsLabel;

    public final TextView optionsLabel;

    /**
     * Stores the views as given, without checks: bind, its only caller, has already confirmed that
     * each one is non-null.
     */
    private AudioPlayerItemBinding(ConstraintLayout root, AudioPlayView audioWave, ImageButton playButton, ImageView coverIcon,
            ImageView shareButton, ImageView favoriteButton, ImageView optionsButton, ImageView previousButton, ImageView nextButton,
            ImageView playModeButton, ImageView volumeButton, ProgressBar progressBar, SpreadView playProgress, TextView titleLabel,
            TextView artistLabel, TextView currentTimeLabel, TextView totalTimeLabel, TextView lyricsLabel, TextView optionsLabel) {
        this.root = root;
        this.audioWave = audioWave;
        this.playButton = playButton;
        this.coverIcon = coverIcon;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.optionsButton = optionsButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.playModeButton = playModeButton;
        this.volumeButton = volumeButton;
        this.progressBar = progressBar;
        this.playProgress = playProgress;
        this.titleLabel = titleLabel;
        this.artistLabel = artistLabel;
        this.currentTimeLabel = currentTimeLabel;
        this.totalTimeLabel = totalTimeLabel;
        this.lyricsLabel = lyricsLabel;
        this.optionsLabel = optionsLabel;
    }

    public static AudioPlayerItemBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end can name the
        // view that was missing. Example: if coverIcon is absent, id is still R.id.coverIcon when
        // control leaves the nesting.
        int id = R.id.audioWave;
        // findChildViewById searches beneath rootView, not rootView itself, and returns null when
        // nothing there has the id. The cast throws ClassCastException if the view with this id is
        // not an AudioPlayView.
        AudioPlayView audioWave = (AudioPlayView) ViewBindings.findChildViewById(rootView, id);
        if (audioWave != null) {
            id = R.id.playButton;
            ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (playButton != null) {
                id = R.id.coverIcon;
                ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverIcon != null) {
                    id = R.id.shareButton;
                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = R.id.favoriteButton;
                        ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (favoriteButton != null) {
                            id = R.id.optionsButton;
                            ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (optionsButton != null) {
                                id = R.id.previousButton;
                                ImageView previousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (previousButton != null) {
                                    // nextButton is the view with R.id.arrowIcon, the same id
                                    // ExpandableCardBinding uses for expandIndicator. The field
                                    // name and the id differ.
                                    id = R.id.arrowIcon;
                                    // The cast needs an ImageView, so whatever the arrowIcon view
                                    // is in this layout, it must be an ImageView or its subclass.
                                    ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (nextButton != null) {
                                        id = R.id.playModeButton;
                                        ImageView playModeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (playModeButton != null) {
                                            id = R.id.volumeButton;
                                            ImageView volumeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (volumeButton != null) {
                                                id = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.playProgress;
                                                    SpreadView playProgress = (SpreadView) ViewBindings.findChildViewById(rootView, id);
                                                    if (playProgress != null) {
                                                        id = R.id.titleLabel;
                                                        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleLabel != null) {
                                                            id = R.id.artistLabel;
                                                            TextView artistLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (artistLabel != null) {
                                                                id = R.id.currentTimeLabel;
                                                                TextView currentTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (currentTimeLabel != null) {
                                                                    id = R.id.totalTimeLabel;
                                                                    TextView totalTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (totalTimeLabel != null) {
                                                                        id = R.id.lyricsLabel;
                                                                        TextView lyricsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lyricsLabel != null) {
                                                                            id = R.id.optionsLabel;
                                                                            TextView optionsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (optionsLabel != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // The root cast to ConstraintLayout fails here if
                                                                                // the layout's root is a different type.
                                                                                return new AudioPlayerItemBinding((ConstraintLayout) rootView, audioWave, playButton, coverIcon, shareButton, favoriteButton, optionsButton, previousButton, nextButton, playModeButton, volumeButton, progressBar, playProgress, titleLabel, artistLabel, currentTimeLabel, totalTimeLabel, lyricsLabel, optionsLabel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check drops through to this line. getResourceName turns the last id
        // tried into its full resource name for the message. Lookups after the first missing view
        // never run, so each call reports just one missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the root is inflated with no parent to build its layout params
     * from, and it is not attached anywhere.
     */
    public static AudioPlayerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root and not
        // parent, which is what bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.audioPlayerItem, parent, false);
        // With attachToParent true and a null parent, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Get the root view for this ViewBinding.
     * @return Root view.
     */
    @Override
    public ConstraintLayout getRoot() {
        // The same object that bind received as rootView.
        return root;
    }
}
