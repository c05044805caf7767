/*
 * Binds seven required views of a dialog layout under a ConstraintLayout root: two ShapeButton
 * views, two RecyclerViews and three TextViews. Only bind is offered, so the caller inflates the
 * layout and passes in its root. bind either returns an instance with every field set or throws,
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import com.MelnoVel.app.R;

public final class DialogButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeButton confirmButton;
    public final ShapeButton cancelButton;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView footerText;

    /**
     * Private and called only from bind, after every argument has passed its null check. firstList
     * and secondList share a type, as do the three TextViews, so their order must match the call
     * in bind.
     */
    private DialogButtonsBinding(ConstraintLayout rootView,
                                 ShapeButton confirmButton,
                                 ShapeButton cancelButton,
                                 RecyclerView firstList,
                                 RecyclerView secondList,
                                 TextView titleText,
                                 TextView messageText,
                                 TextView footerText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogButtonsBinding bind(View rootView) {
        // viewId is reassigned before each lookup, and when a lookup fails the exception reports
        // that id. For example, if confirmButton and cancelButton are found but nothing sits under
        // dialogFirstListId, the message names that id and the last four ids are never searched.
        int viewId = R.id.dialogConfirmId;
        ShapeButton confirmButton = (ShapeButton) ViewBindings.findChildViewById(rootView, viewId);
        if (confirmButton != null) {
            viewId = R.id.dialogCancelId;
            ShapeButton cancelButton = (ShapeButton) ViewBindings.findChildViewById(rootView, viewId);
            if (cancelButton != null) {
                viewId = R.id.dialogFirstListId;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (firstList != null) {
                    viewId = R.id.dialogSecondListId;
                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (secondList != null) {
                        viewId = R.id.dialogTitleId;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (titleText != null) {
                            viewId = R.id.dialogMessageId;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (messageText != null) {
                                viewId = R.id.dialogFooterId;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (footerText != null) {
                                    // The root cast throws ClassCastException if rootView is not a
                                    // ConstraintLayout. It runs only after all seven lookups
                                    // succeed.
                                    return new DialogButtonsBinding((ConstraintLayout) rootView, confirmButton, cancelButton, firstList, secondList, titleText, messageText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws NullPointerException with the missing resource name appended, so a caller never
        // receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
