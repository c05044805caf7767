/*
 * Inflates or binds a RelativeLayout-rooted card with thirteen required children: a close
 * ImageButton, a content ConstraintLayout, an actions LinearLayout, five images, three texts and
 * two ShapeTextViews. inflate delegates to inflateWithParent with no parent. inflateWithParent
 * inflates R.layout.profileCard, adds the result to the parent when asked, and then calls bind.
 * bind looks each child up in a fixed nested order. It throws a NullPointerException naming the
 * first missing id, or else builds the holder returned to the caller.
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

import com.hjq.shape.view.ShapeTextView;
import com.MelnoVel.app.R;

/**
 * View binding for a layout with an image button, images, text views and shape text views.
 */
public final class ProfileCardBinding2 implements ViewBinding {

    /**
     * The root view, cast to RelativeLayout in bind after all thirteen children were found.
     * getRoot returns it.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The five ImageView fields are not looked up together: actionLayout is looked up between
     * iconSecond and iconThird, matching the constructor's parameter order.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * The two ShapeTextView fields come from the shape view library and are looked up last,
     * confirm before cancel.
     */
    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView cancelButton;

    /**
     * Private and only called from bind. Its fourteen parameters follow the lookup order; several
     * neighbouring ImageView and TextView parameters share a type, so swapping them compiles but
     * binds the wrong views.
     */
    private ProfileCardBinding2(@NonNull RelativeLayout root,
                                @NonNull ImageButton closeButton,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ImageView iconFirst,
                                @NonNull ImageView iconSecond,
                                @NonNull LinearLayout actionLayout,
                                @NonNull ImageView iconThird,
                                @NonNull ImageView iconFourth,
                                @NonNull ImageView iconFifth,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull TextView detailText,
                                @NonNull ShapeTextView confirmButton,
                                @NonNull ShapeTextView cancelButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.actionLayout = actionLayout;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when the chain exits without a result it holds the id
        // of the missing child.
        int id;
        id = R.id.profileCardClose;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.profileCardContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.profileCardIconFirst;
                ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
                if (iconFirst != null) {
                    id = R.id.profileCardIconSecond;
                    ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
                    if (iconSecond != null) {
                        id = R.id.profileCardActions;
                        LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (actionLayout != null) {
                            id = R.id.profileCardIconThird;
                            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
                            if (iconThird != null) {
                                id = R.id.profileCardIconFourth;
                                ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
                                if (iconFourth != null) {
                                    id = R.id.profileCardIconFifth;
                                    ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
                                    if (iconFifth != null) {
                                        id = R.id.profileCardTitle;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.profileCardSubtitle;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.profileCardDetail;
                                                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                if (detailText != null) {
                                                    id = R.id.profileCardConfirm;
                                                    ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (confirmButton != null) {
                                                        id = R.id.profileCardCancel;
                                                        ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (cancelButton != null) {
                                                            // Reached only after all thirteen lookups succeeded.
                                                            // A root that is not a RelativeLayout throws
                                                            // ClassCastException here.
                                                            return new ProfileCardBinding2((RelativeLayout) rootView, closeButton, contentLayout,
                                                                    iconFirst, iconSecond, actionLayout, iconThird, iconFourth, iconFifth,
                                                                    titleText, subtitleText, detailText, confirmButton, cancelButton);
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
                }
            }
        }
        // Example: if everything through detailText is found but the confirm view is not, id holds
        // R.id.profileCardConfirm, the cancel lookup is skipped, and that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no parent, the inflater has no parent ViewGroup to build LayoutParams from, so the
     * root's layout_ attributes from the XML are not turned into LayoutParams.
     */
    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attach) {
        // The parent, when given, is used to create the root's LayoutParams, but attachToRoot is
        // always false. The inflated root, not the parent, is returned, so it can be passed to
        // bind.
        View rootView = inflater.inflate(R.layout.profileCard, parent, false);
        // When attach is true, parent must be non-null, because addView is called on it. inflate
        // always passes false, so it never reaches this call.
        if (attach) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Returns the inflated or bound root with its RelativeLayout type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
