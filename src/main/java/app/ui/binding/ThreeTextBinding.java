/*
 * Binds three TextViews under a LinearLayout root. It has no inflate method, so callers must
 * inflate the layout themselves and pass its root to bind, which finds first_text, second_text and
 * third_text in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * 用於顯示三個文字的版型
 */
public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                             @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Works on a view inflated elsewhere. Each TextView must be a descendant of rootView, since
     * the lookup searches its children and not rootView itself.
     */
    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.first_text;
            // Worked case: if first_text and second_text are present but third_text is missing, id
            // is R.id.third_text at the break and the message names it.
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast; any other type throws
            // ClassCastException.
            return new ThreeTextBinding((LinearLayout) rootView, firstText, secondText, thirdText);
        }
        // Reached only via break, where getResourceName makes the failing id readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
