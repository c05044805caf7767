/*
 * Binds a view whose root is a RelativeLayout to its seven child views: a LinearLayout container,
 * an LrcView, three image controls, a title text and an SVGAImageView. bind looks these children
 * up in order. It throws with the resource name of the first absent id; otherwise it builds the
 * binding, whose getRoot returns the bound view itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import io.agora.lyrics_view.LrcView;

import com.MelnoVel.app.R;

public final class LyricsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout layoutLyrics;

    /**
     * Typed as LrcView, so the layout element must be that class or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final LrcView lrcView;

    @NonNull
    public final AppCompatImageView imagePlay;

    @NonNull
    public final AppCompatImageView imageNext;

    @NonNull
    public final AppCompatImageView imagePrev;

    /**
     * Filled from R.id.lyricsTextTitle. TabHostBinding and TextListBinding also have a textTitle
     * field, each bound to its own prefixed id.
     */
    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final SVGAImageView svgaCover;

    /**
     * Private, so bind is the only place an instance is made; the views arrive in the order they
     * were found.
     */
    private LyricsBinding(@NonNull RelativeLayout root,
                          @NonNull LinearLayout layoutLyrics,
                          @NonNull LrcView lrcView,
                          @NonNull AppCompatImageView imagePlay,
                          @NonNull AppCompatImageView imageNext,
                          @NonNull AppCompatImageView imagePrev,
                          @NonNull AppCompatTextView textTitle,
                          @NonNull SVGAImageView svgaCover) {
        this.root = root;
        this.layoutLyrics = layoutLyrics;
        this.lrcView = lrcView;
        this.imagePlay = imagePlay;
        this.imageNext = imageNext;
        this.imagePrev = imagePrev;
        this.textTitle = textTitle;
        this.svgaCover = svgaCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LyricsBinding bind(@NonNull View view) {
        // id keeps the last id tried. Example: for a layout that has imagePlay but lacks
        // R.id.imageNext, the chain stops at that check, and the exception names imageNext without
        // looking up imagePrev, the title or the cover.
        int id;
        id = R.id.layoutLyrics;
        LinearLayout layoutLyrics = ViewBindings.findChildViewById(view, id);
        if (layoutLyrics != null) {
            id = R.id.lrcView;
            LrcView lrcView = ViewBindings.findChildViewById(view, id);
            if (lrcView != null) {
                id = R.id.imagePlay;
                AppCompatImageView imagePlay = ViewBindings.findChildViewById(view, id);
                if (imagePlay != null) {
                    id = R.id.imageNext;
                    AppCompatImageView imageNext = ViewBindings.findChildViewById(view, id);
                    if (imageNext != null) {
                        id = R.id.imagePrev;
                        AppCompatImageView imagePrev = ViewBindings.findChildViewById(view, id);
                        if (imagePrev != null) {
                            id = R.id.lyricsTextTitle;
                            AppCompatTextView textTitle = ViewBindings.findChildViewById(view, id);
                            if (textTitle != null) {
                                id = R.id.svgaCover;
                                SVGAImageView svgaCover = ViewBindings.findChildViewById(view, id);
                                if (svgaCover != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // children are found; a root of another class raises
                                    // ClassCastException here.
                                    return new LyricsBinding((RelativeLayout) view, layoutLyrics, lrcView, imagePlay,
                                            imageNext, imagePrev, textTitle, svgaCover);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
