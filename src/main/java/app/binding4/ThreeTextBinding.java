/*
 * Binds a LinearLayout root that holds three required TextViews, looked up in order as firstText,
 * secondText and thirdText. The first one missing makes bind throw a NullPointerException naming
 * its id. When all three exist, they go to the private constructor along with the root.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private ThreeTextBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * resource must be a LinearLayout; a RelativeLayout root, say, would fail the cast only after
     * all three text views were found.
     */
    public static ThreeTextBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(resource, id);
            if (firstText != null) {
                id = R.id.secondText;
                TextView secondText = ViewBindings.findChildViewById(resource, id);
                if (secondText != null) {
                    id = R.id.thirdText;
                    TextView thirdText = ViewBindings.findChildViewById(resource, id);
                    if (thirdText != null) {
                        // Runs only when all three lookups returned non-null views.
                        return new ThreeTextBinding((LinearLayout) resource, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // Reports the first missing id in lookup order; if both secondText and thirdText are
        // absent, only secondText is named.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
