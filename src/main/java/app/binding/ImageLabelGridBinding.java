/*
 * Binds a ConstraintLayout root holding four image views and three text views. bind checks the
 * icons first and then the labels, each in numeric order. It stops at the first missing id and
 * throws a NullPointerException naming it. Only when all seven are found does it call the private
 * constructor, so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final.
 */
public final class ImageLabelGridBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * firstIcon through fourthIcon come from R.id.gridFirstIcon through R.id.gridFourthIcon.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    /**
     * firstLabel through thirdLabel come from R.id.gridFirstLabel through R.id.gridThirdLabel.
     * They are looked up only after all four icons are found.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * Stores the references without checking them. Callers must pass non-null views, which bind
     * ensures before it gets here.
     */
    private ImageLabelGridBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * viewId tracks the current lookup, so the exception names whichever id failed. For example,
     * if R.id.gridSecondIcon and R.id.gridSecondLabel are both missing, the icon is checked first,
     * so only R.id.gridSecondIcon is reported and the labels are never searched.
     */
    @NonNull
    public static ImageLabelGridBinding bind(@NonNull View view) {
        int viewId;

        viewId = R.id.gridFirstIcon;
        ImageView firstIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (firstIcon != null) {
            viewId = R.id.gridSecondIcon;
            ImageView secondIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (secondIcon != null) {
                viewId = R.id.gridThirdIcon;
                ImageView thirdIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (thirdIcon != null) {
                    viewId = R.id.gridFourthIcon;
                    ImageView fourthIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (fourthIcon != null) {
                        viewId = R.id.gridFirstLabel;
                        TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (firstLabel != null) {
                            viewId = R.id.gridSecondLabel;
                            TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (secondLabel != null) {
                                viewId = R.id.gridThirdLabel;
                                TextView thirdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (thirdLabel != null) {
                                    // The root cast comes last. A root that is not a
                                    // ConstraintLayout is detected only after all seven children
                                    // were found, and it fails with ClassCastException rather than
                                    // the missing-id error.
                                    return new ImageLabelGridBinding((ConstraintLayout) view, firstIcon, secondIcon, thirdIcon, fourthIcon, firstLabel, secondLabel, thirdLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
