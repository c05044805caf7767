/*
 * Wraps an already inflated view tree whose root is a RelativeLayout and exposes seven TextViews
 * found by id. There is no inflate method here, so callers inflate the layout themselves and pass
 * its root to bind. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class StatsGridBinding implements ViewBinding {
    /**
     * The view passed to bind. A root that is not a RelativeLayout fails at the cast in bind.
     */
    private final RelativeLayout root;

    public final TextView fileNameText;

    public final TextView filePathText;

    public final TextView fileSizeText;

    public final TextView fileTimeText;

    public final TextView lineCountText;

    public final TextView languageText;

    public final TextView commentCountText;

    /**
     * Private, so bind is the only way to obtain an instance, and it supplies only non-null views.
     */
    private StatsGridBinding(RelativeLayout root, TextView fileNameText, TextView filePathText, TextView fileSizeText,
            TextView fileTimeText, TextView lineCountText, TextView languageText, TextView commentCountText) {
        this.root = root;
        this.fileNameText = fileNameText;
        this.filePathText = filePathText;
        this.fileSizeText = fileSizeText;
        this.fileTimeText = fileTimeText;
        this.lineCountText = lineCountText;
        this.languageText = languageText;
        this.commentCountText = commentCountText;
    }

    public static StatsGridBinding bind(View rootView) {
        // id follows the current lookup so the error can name it. Example: if fileSizeText is
        // absent, the message names R.id.fileSizeText and the last four ids are never searched.
        int id = R.id.fileNameText;
        TextView fileNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fileNameText != null) {
            id = R.id.filePathText;
            TextView filePathText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filePathText != null) {
                id = R.id.fileSizeText;
                TextView fileSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (fileSizeText != null) {
                    id = R.id.fileTimeText;
                    TextView fileTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (fileTimeText != null) {
                        id = R.id.lineCountText;
                        TextView lineCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (lineCountText != null) {
                            id = R.id.languageText;
                            TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (languageText != null) {
                                id = R.id.commentCountText;
                                TextView commentCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (commentCountText != null) {
                                    // Built only when all seven views exist.
                                    return new StatsGridBinding((RelativeLayout) rootView, fileNameText, filePathText, fileSizeText, fileTimeText, lineCountText, languageText, commentCountText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The shared failure path for every missing view. It reports only the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Get the root view for this ViewBinding.
     * @return Root view.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
