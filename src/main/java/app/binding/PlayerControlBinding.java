/*
 * Binds a view whose root is a RelativeLayout to a back button, a top ConstraintLayout, a cover
 * image, a bottom LinearLayout, three images and three text views. Unlike the other bindings here,
 * it can also inflate R.layout.playerControl itself. Both inflate overloads inflate the layout,
 * optionally attach it to a parent, and then pass the result to bind. bind looks up each child in
 * order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PlayerControlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed ImageButton, so the layout element must be an ImageButton or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final ImageButton buttonBack;

    /**
     * Filled from R.id.playerLayoutTop as a ConstraintLayout, while HomeTabBinding.layoutTop is a
     * RelativeLayout from R.id.homeLayoutTop.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * imageCover and layoutBottom come from R.id.playerImageCover and R.id.playerLayoutBottom, not
     * ids matching their names.
     */
    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    private PlayerControlBinding(@NonNull RelativeLayout root,
                                 @NonNull ImageButton buttonBack,
                                 @NonNull ConstraintLayout layoutTop,
                                 @NonNull ImageView imageCover,
                                 @NonNull LinearLayout layoutBottom,
                                 @NonNull ImageView imageFirst,
                                 @NonNull ImageView imageSecond,
                                 @NonNull ImageView imageThird,
                                 @NonNull TextView textOne,
                                 @NonNull TextView textTwo,
                                 @NonNull TextView textThree) {
        this.root = root;
        this.buttonBack = buttonBack;
        this.layoutTop = layoutTop;
        this.imageCover = imageCover;
        this.layoutBottom = layoutBottom;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Works on an already inflated view and is the last step of both inflate overloads. A missing
     * child makes it throw, so no binding is returned.
     */
    @NonNull
    public static PlayerControlBinding bind(@NonNull View view) {
        // id keeps the last id tried. If R.id.playerLayoutTop is absent, the chain stops after
        // buttonBack, and the exception names playerLayoutTop.
        int id;
        id = R.id.buttonBack;
        ImageButton buttonBack = ViewBindings.findChildViewById(view, id);
        if (buttonBack != null) {
            id = R.id.playerLayoutTop;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(view, id);
            if (layoutTop != null) {
                id = R.id.playerImageCover;
                ImageView imageCover = ViewBindings.findChildViewById(view, id);
                if (imageCover != null) {
                    id = R.id.playerLayoutBottom;
                    LinearLayout layoutBottom = ViewBindings.findChildViewById(view, id);
                    if (layoutBottom != null) {
                        id = R.id.imageFirst;
                        ImageView imageFirst = ViewBindings.findChildViewById(view, id);
                        if (imageFirst != null) {
                            id = R.id.imageSecond;
                            ImageView imageSecond = ViewBindings.findChildViewById(view, id);
                            if (imageSecond != null) {
                                id = R.id.imageThird;
                                ImageView imageThird = ViewBindings.findChildViewById(view, id);
                                if (imageThird != null) {
                                    id = R.id.textOne;
                                    TextView textOne = ViewBindings.findChildViewById(view, id);
                                    if (textOne != null) {
                                        id = R.id.textTwo;
                                        TextView textTwo = ViewBindings.findChildViewById(view, id);
                                        if (textTwo != null) {
                                            id = R.id.textThree;
                                            TextView textThree = ViewBindings.findChildViewById(view, id);
                                            if (textThree != null) {
                                                // The cast to RelativeLayout happens only after all
                                                // ten children are found.
                                                return new PlayerControlBinding((RelativeLayout) view, buttonBack, layoutTop,
                                                        imageCover, layoutBottom, imageFirst, imageSecond, imageThird,
                                                        textOne, textTwo, textThree);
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and no attaching. With a null parent, LayoutInflater ignores the
     * layout_ attributes of the root element, so the caller must supply layout parameters when
     * adding the view.
     */
    @NonNull
    public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.playerControl and binds it. attachToParent true requires a non-null
     * parent, which then receives the view through addView.
     */
    @NonNull
    public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching separately means the returned view is
        // always the layout root, which bind needs. With true, LayoutInflater would return parent
        // instead. A non-null parent still supplies layout parameters for the root's layout_
        // attributes.
        View view = inflater.inflate(R.layout.playerControl, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, the view has already been added to
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }
}
