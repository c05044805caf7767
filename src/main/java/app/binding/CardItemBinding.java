/*
 * Binds the views of the R.layout.item_card layout to typed public fields, so callers reach them
 * without their own lookups. Callers either call inflate, which inflates the layout and hands the
 * result to bind, or call bind on a view they already hold. bind finds each required child by ID,
 * casts it to its field type and passes all of them to the private constructor. If any child is
 * missing, bind throws instead of returning a partly filled object, so every field of a returned
 * instance refers to a found view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View Binding 类
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Outermost view of the layout; bind casts the view it receives to ConstraintLayout, and
     * getRoot hands this same object back.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageArrow;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageAction;

    @androidx.annotation.NonNull
    public final android.widget.TextView textPrimary;

    @androidx.annotation.NonNull
    public final android.widget.TextView textSecondary;

    private CardItemBinding(
        @androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull android.widget.ImageView imageIcon,
        @androidx.annotation.NonNull android.widget.ImageView imageArrow,
        @androidx.annotation.NonNull android.widget.ImageView imageAction,
        @androidx.annotation.NonNull android.widget.TextView textPrimary,
        @androidx.annotation.NonNull android.widget.TextView textSecondary
    ) {
        // Plain assignments; the constructor is only reached from bind after every lookup has
        // returned a non-null view.
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageArrow = imageArrow;
        this.imageAction = imageAction;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * Returns the exact view given to bind, which is what callers add to a parent or set as
     * content.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件绑定视图
     * @param rootView 根视图
     * @return 绑定的视图对象
     */
    @androidx.annotation.NonNull
    public static CardItemBinding bind(@androidx.annotation.NonNull View rootView) {
      
        // Holds the ID of the lookup in progress; it is declared outside the labeled block so the
        // error path below can still read it after a break.
        int id;
        
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the exception, so lookups run in this order and stop at the first miss.
        missingId: {
            id = R.id.image_icon;
            android.widget.ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            android.widget.ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_action;
            android.widget.ImageView imageAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.text_primary;
            android.widget.TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPrimary == null) {
                break missingId;
            }

            id = R.id.text_secondary;
            android.widget.TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSecondary == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root view is not a ConstraintLayout.
            return new CardItemBinding((ConstraintLayout) rootView, imageIcon, imageArrow,
                imageAction, textPrimary, textSecondary);
        }

        // Turns the int ID left by the failed lookup into its "package:type/entry" resource name;
        // for example, if image_arrow is absent, the message ends in ":id/image_arrow", and
        // image_icon, already found, is discarded.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 从布局文件加载
     *
     * @param inflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 绑定的视图对象
     */
    public static CardItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that parent, when given, only supplies the
        // LayoutParams of the new root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        // When attachToParent is true, a parent must be passed, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws from here even though the
        // root is already in the parent.
        return bind(root);
    }
}
