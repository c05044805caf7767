/*
 * Binds a layout holding a two-button radio group and a RecyclerView, rooted at a RelativeLayout,
 * to typed public fields. bind looks up each child by ID in a fixed order, casts it and passes all
 * of them to the private constructor; at the first missing ID it throws with that ID's resource
 * name, so a returned binding has no null field.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View Binding 类
 */
public final class TabSwitchBinding implements ViewBinding {
    /**
     * Root view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.radio_type_one, not from an ID named after the field; radioSecond likewise
     * comes from R.id.radio_type_two.
     */
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioFirst;

    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioSecond;

    /**
     * ShapeRadioGroup from the com.hjq.shape library, bound from R.id.radio_group; it is found by
     * its own ID, separately from the two buttons.
     */
    @androidx.annotation.NonNull
    public final com.hjq.shape.layout.ShapeRadioGroup radioGroup;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTabs;

    /**
     * Private; only bind calls it, after all four lookups succeed. radioFirst and radioSecond
     * share a type, so swapping them would compile but bind them the wrong way round.
     */
    private TabSwitchBinding(
        @androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull android.widget.RadioButton radioFirst,
        @androidx.annotation.NonNull android.widget.RadioButton radioSecond,
        @androidx.annotation.NonNull com.hjq.shape.layout.ShapeRadioGroup radioGroup,
        @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerTabs
    ) {
        this.rootView = rootView;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.recyclerTabs = recyclerTabs;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件绑定视图
     * @param rootView 根视图
     * @return 绑定的视图对象
     */
    @androidx.annotation.NonNull
    public static TabSwitchBinding bind(@androidx.annotation.NonNull View rootView) {
      
        // Holds the ID being looked up, readable after the labeled block for the error message.
        int id;
        
        // A failed check breaks out past the return to the throw below, so checks stop at the
        // first missing view.
        missingId: {
            id = R.id.radio_type_one;
            android.widget.RadioButton radioFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.radio_type_two;
            android.widget.RadioButton radioSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.radio_group;
            // The cast requires the radio_group element to be a ShapeRadioGroup or a subclass; a
            // plain RadioGroup would throw ClassCastException here.
            com.hjq.shape.layout.ShapeRadioGroup radioGroup = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recycler_tabs;
            androidx.recyclerview.widget.RecyclerView recyclerTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerTabs == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root cast throws
            // ClassCastException if the view passed to bind is not a RelativeLayout.
            return new TabSwitchBinding((RelativeLayout) rootView, radioFirst, radioSecond,
                radioGroup, recyclerTabs);
        }

        // Turns the failed int ID into its "package:type/entry" name; for example, a missing
        // recycler_tabs reports a name ending in ":id/recycler_tabs".
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
