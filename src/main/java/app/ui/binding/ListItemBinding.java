/*
 * Binds the list_item layout, rooted in a ConstraintLayout, to eighteen child views. These include
 * a ShapeLinearLayout, a ShapeTextView and an AppCompatTextView alongside plain TextViews,
 * ImageViews and layouts. The two inflate overloads create the view from R.layout.list_item and
 * then call bind, and bind can also be used on a view inflated elsewhere. bind requires every
 * child and checks them in a fixed order from the body layout to the hint text. It throws on the
 * first one missing, so a single absent id makes the whole binding fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 列表项视图绑定。
 */
public final class ListItemBinding implements ViewBinding {
    /** 根布局。 */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as ShapeLinearLayout, so the view under list_item_body_layout must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ShapeLinearLayout bodyLayout;

    /**
     * Cast as ShapeTextView in bind, so the view under list_item_action_button must be declared as
     * one in the layout.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView headerText;

    /**
     * Looked up by its own id; bind does not check that infoText or any other child sits inside
     * it.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView infoText;

    /**
     * The only plain LinearLayout bound here; bodyLayout is the ShapeLinearLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ConstraintLayout extraLayout;

    @NonNull
    public final TextView noteText;

    /**
     * Declared as AppCompatTextView rather than TextView, so the cast in bind requires that class
     * or a subclass under this id.
     */
    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching, so the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the list_item root itself, which
        // bind requires. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // Attachment is done here instead. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the view has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // Holds the id under lookup; after a failed check it names the missing child.
        int id;
        id = R.id.list_item_body_layout;
        ShapeLinearLayout bodyLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
        // Each lookup runs only when all before it returned a view. For example, a missing
        // list_item_tag_text stops the search at the eleventh step, and amount, size, rate, thumb,
        // extra, note and hint are never looked up.
        if (bodyLayout != null) {
            id = R.id.list_item_action_button;
            ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.list_item_header_text;
                TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
                if (headerText != null) {
                    id = R.id.list_item_info_layout;
                    ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (infoLayout != null) {
                        id = R.id.list_item_info_text;
                        TextView infoText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (infoText != null) {
                            id = R.id.list_item_footer_layout;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                id = R.id.list_item_icon_image;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (iconImage != null) {
                                    id = R.id.list_item_date_text;
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (dateText != null) {
                                        id = R.id.list_item_name_text;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (nameText != null) {
                                            id = R.id.list_item_desc_text;
                                            TextView descText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (descText != null) {
                                                id = R.id.list_item_tag_text;
                                                TextView tagText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tagText != null) {
                                                    id = R.id.list_item_amount_text;
                                                    TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (amountText != null) {
                                                        id = R.id.list_item_size_text;
                                                        TextView sizeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (sizeText != null) {
                                                            id = R.id.list_item_rate_text;
                                                            TextView rateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (rateText != null) {
                                                                id = R.id.list_item_thumb_image;
                                                                ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (thumbImage != null) {
                                                                    id = R.id.list_item_extra_layout;
                                                                    ConstraintLayout extraLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (extraLayout != null) {
                                                                        id = R.id.list_item_note_text;
                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (noteText != null) {
                                                                            id = R.id.list_item_hint_text;
                                                                            // This is the last lookup; the AppCompatTextView
                                                                            // cast throws ClassCastException if the view under
                                                                            // this id is not one.
                                                                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (hintText != null) {
                                                                                // Reached only with all eighteen children non-null.
                                                                                // The root is cast to ConstraintLayout, so another
                                                                                // root type fails here.
                                                                                return new ListItemBinding((ConstraintLayout) view,
                                                                                bodyLayout, actionButton, headerText, infoLayout, infoText,
                                                                                footerLayout, iconImage, dateText, nameText, descText, tagText,
                                                                                amountText, sizeText, rateText, thumbImage, extraLayout, noteText,
                                                                                hintText);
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
                        }
                    }
                }
            }
        }
        // The message names the id left in id, such as the resource name for list_item_tag_text in
        // the example above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ListItemBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ShapeLinearLayout bodyLayout,
                            @NonNull ShapeTextView actionButton, @NonNull TextView headerText,
                            @NonNull ConstraintLayout infoLayout, @NonNull TextView infoText,
                            @NonNull LinearLayout footerLayout, @NonNull ImageView iconImage,
                            @NonNull TextView dateText, @NonNull TextView nameText,
                            @NonNull TextView descText, @NonNull TextView tagText,
                            @NonNull TextView amountText, @NonNull TextView sizeText,
                            @NonNull TextView rateText, @NonNull ImageView thumbImage,
                            @NonNull ConstraintLayout extraLayout,
                            @NonNull TextView noteText, @NonNull AppCompatTextView hintText) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.nameText = nameText;
        this.descText = descText;
        this.tagText = tagText;
        this.amountText = amountText;
        this.sizeText = sizeText;
        this.rateText = rateText;
        this.thumbImage = thumbImage;
        this.extraLayout = extraLayout;
        this.noteText = noteText;
        this.hintText = hintText;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
