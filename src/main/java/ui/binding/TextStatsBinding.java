/*
 * Binds a LinearLayout root to three required TextView children found at R.id.diy,
 * R.id.m_svg_popularity2 and R.id.tv_jl. bind tries them in that order, throws a
 * NullPointerException naming the first one absent, and otherwise casts the root and builds the
 * binding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TextStatsBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView diy;
    public final TextView mSvgPopularity2;
    public final TextView tvJL;
    
    private TextStatsBinding(LinearLayout root, TextView diy, TextView mSvgPopularity2, TextView tvJL) {
        this.root = root;
        this.diy = diy;
        this.mSvgPopularity2 = mSvgPopularity2;
        this.tvJL = tvJL;
    }
    
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    public static TextStatsBinding bind(View rootView) {
        // Carries the id of the lookup in progress so the throw can name it; for example, with diy
        // present but m_svg_popularity2 absent, the message names m_svg_popularity2 and tv_jl is
        // never searched.
        int id;
        missingId: {
            id = R.id.diy;
            TextView diy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (diy != null) {
                id = R.id.m_svg_popularity2;
                TextView mSvgPopularity2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (mSvgPopularity2 != null) {
                    id = R.id.tv_jl;
                    TextView tvJL = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvJL != null) {
                        return new TextStatsBinding((LinearLayout) rootView, diy, mSvgPopularity2, tvJL);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
