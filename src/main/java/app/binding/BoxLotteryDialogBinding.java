/*
 * Holds typed references to the views of the box lottery dialog layout, so callers can reach each
 * child without their own lookups. The inflate overloads build the layout and hand its root to
 * bind. bind looks up every required child by resource id in a fixed order, casts each one to its
 * declared type and stops at the first one that is absent. It calls the private constructor only
 * when every lookup succeeds, so a returned binding never holds a null field. Otherwise it throws
 * a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.BoxLotteryProgressBar;
import com.melnovel.common.view.NumberImageLayout;
import com.melnovel.room.views.BoxLotteryGiftView;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind calls. An instance therefore reflects one inflated view tree, and a new tree
 * needs a new bind call.
 */
public final class BoxLotteryDialogBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot. It is the same object that
     * was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;
    /**
     * Every public view field except rewardIcon1 is read from the id of the same name. Its
     * declared type is the cast that bind applies, so changing a view's class in the layout needs
     * a matching type change here, or binding throws ClassCastException.
     */
    public final BoxLotteryGiftView leftGiftView;
    public final BoxLotteryGiftView rightGiftView;
    public final ConstraintLayout contentLayout;
    /**
     * listView and secondListView are two separate RecyclerView children, read from R.id.listView
     * and R.id.secondListView. The binding only holds them, so the caller must set their adapters
     * and layout managers.
     */
    public final RecyclerView listView;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView backIcon;
    /**
     * The three coin icons are typed as plain ImageView, so the layout may use ImageView or any
     * subclass of it, such as AppCompatImageView, for these ids.
     */
    public final ImageView coinIcon1;
    public final ImageView coinIcon2;
    public final ImageView coinIcon3;
    /**
     * The box icons, like the coin and reward icons, are separate fields with separate ids. No
     * array or list groups them, so code that treats them as a set must name each one.
     */
    public final AppCompatImageView boxIcon1;
    public final AppCompatImageView boxIcon2;
    public final AppCompatImageView boxIcon3;
    /**
     * rewardIcon1 is bound from R.id.icon, while the other six reward icons use ids named after
     * their fields. Their types alternate between ImageView and AppCompatImageView and must match
     * the layout.
     */
    public final ImageView rewardIcon1;
    public final AppCompatImageView rewardIcon2;
    public final ImageView rewardIcon3;
    public final ImageView rewardIcon4;
    public final ImageView rewardIcon5;
    public final ImageView rewardIcon6;
    public final AppCompatImageView rewardIcon7;
    /**
     * A LinearLayout, unlike the ConstraintLayout containers around it, so the cast in bind needs
     * LinearLayout or a subclass under R.id.progressLayout.
     */
    public final LinearLayout progressLayout;
    /**
     * topLayout, bottomLayout and contentLayout are only held as containers. bind does not check
     * how they nest, only that each id exists somewhere below the root.
     */
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final NumberImageLayout numberImageLayout;
    public final BoxLotteryProgressBar progressBar;
    public final SVGAImageView effectView;
    public final TextView titleText;
    /**
     * Declared as ShapeTextView rather than TextView, so the layout must use that class or a
     * subclass for R.id.confirmButton.
     */
    public final ShapeTextView confirmButton;
    public final TextView countText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView tipText;
    public final TextView ruleText;
    /**
     * The only text field typed as AppCompatTextView; the other plain text fields accept any
     * TextView.
     */
    public final AppCompatTextView hintText;
    public final TextView statusText;
    public final RecyclerView secondListView;

    /**
     * Private, and called only from bind after every lookup returned non-null, so each argument is
     * a view already found in the tree. The parameter order must match the argument order at the
     * construction call in bind. Many neighbouring parameters share a type, so a swapped argument
     * would still compile and would bind the wrong view to a field.
     */
    private BoxLotteryDialogBinding(
        ConstraintLayout root,
        BoxLotteryGiftView leftGiftView,
        BoxLotteryGiftView rightGiftView,
        ConstraintLayout contentLayout,
        RecyclerView listView,
        AppCompatImageView closeIcon,
        AppCompatImageView backIcon,
        ImageView coinIcon1,
        ImageView coinIcon2,
        ImageView coinIcon3,
        AppCompatImageView boxIcon1,
        AppCompatImageView boxIcon2,
        AppCompatImageView boxIcon3,
        ImageView rewardIcon1,
        AppCompatImageView rewardIcon2,
        ImageView rewardIcon3,
        ImageView rewardIcon4,
        ImageView rewardIcon5,
        ImageView rewardIcon6,
        AppCompatImageView rewardIcon7,
        LinearLayout progressLayout,
        ConstraintLayout topLayout,
        ConstraintLayout bottomLayout,
        NumberImageLayout numberImageLayout,
        BoxLotteryProgressBar progressBar,
        SVGAImageView effectView,
        TextView titleText,
        ShapeTextView confirmButton,
        TextView countText,
        TextView timeText,
        TextView nameText,
        TextView priceText,
        TextView tipText,
        TextView ruleText,
        AppCompatTextView hintText,
        TextView statusText,
        RecyclerView secondListView
    ) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind.
        this.root = root;
        this.leftGiftView = leftGiftView;
        this.rightGiftView = rightGiftView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.coinIcon1 = coinIcon1;
        this.coinIcon2 = coinIcon2;
        this.coinIcon3 = coinIcon3;
        this.boxIcon1 = boxIcon1;
        this.boxIcon2 = boxIcon2;
        this.boxIcon3 = boxIcon3;
        this.rewardIcon1 = rewardIcon1;
        this.rewardIcon2 = rewardIcon2;
        this.rewardIcon3 = rewardIcon3;
        this.rewardIcon4 = rewardIcon4;
        this.rewardIcon5 = rewardIcon5;
        this.rewardIcon6 = rewardIcon6;
        this.rewardIcon7 = rewardIcon7;
        this.progressLayout = progressLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.numberImageLayout = numberImageLayout;
        this.progressBar = progressBar;
        this.effectView = effectView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.countText = countText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.tipText = tipText;
        this.ruleText = ruleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.secondListView = secondListView;
    }

    /**
     * Returns the root that was given to bind, as the same object and not a copy.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attachment. With a null parent, LayoutInflater cannot build
     * layout params for the root, so the root's layout_ attributes from the XML are dropped.
     */
    public static BoxLotteryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
     * throws NullPointerException after inflation has already run.
     */
    public static BoxLotteryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, so inflate returns this layout's own root rather
        // than parent. If true were passed, inflate would return parent, and bind would then
        // search and cast the wrong view. parent is still used to create layout params for the
        // root.
        View view = inflater.inflate(R.layout.boxLotteryDialog, parent, false);
        // addView puts the new root last among parent's children, using the layout params created
        // during inflation.
        if (attachToParent) parent.addView(view);
        // Binding runs after attaching, so a failed lookup throws while the view is already inside
        // parent.
        return bind(view);
    }

    /**
     * Accepts any view whose tree holds these ids. A view that is not a ViewGroup has no children
     * to search, so the first lookup returns null and the exception names R.id.leftGiftView. A
     * null view fails that same lookup and then throws NullPointerException from
     * view.getResources().
     */
    public static BoxLotteryDialogBinding bind(View view) {
        // id is reassigned just before each lookup and never after a failed one. When the chain
        // falls through, id still holds the first missing id, and the throw below reports it.
        int id = R.id.leftGiftView;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, so an id placed on the root does not satisfy these lookups.
        BoxLotteryGiftView leftGiftView = (BoxLotteryGiftView) ViewBindings.findChildViewById(view, id);
        // Each non-null check guards the next lookup. Once a lookup returns null, no later id is
        // searched, and control drops through every closing brace to the throw.
        if (leftGiftView != null) {
            id = R.id.rightGiftView;
            BoxLotteryGiftView rightGiftView = (BoxLotteryGiftView) ViewBindings.findChildViewById(view, id);
            if (rightGiftView != null) {
                id = R.id.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = R.id.listView;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        id = R.id.closeIcon;
                        // Example: if the layout lacks R.id.closeIcon, leftGiftView through
                        // listView are found and id becomes R.id.closeIcon. This lookup then
                        // returns null, and the exception message ends with that id's resource
                        // name in package:id/closeIcon form, as produced by getResourceName.
                        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (closeIcon != null) {
                            id = R.id.backIcon;
                            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (backIcon != null) {
                                id = R.id.coinIcon1;
                                // A lookup can find a view with the right id but a different
                                // class. The cast then throws ClassCastException on this line,
                                // instead of the NullPointerException used for missing views.
                                ImageView coinIcon1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (coinIcon1 != null) {
                                    id = R.id.coinIcon2;
                                    ImageView coinIcon2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (coinIcon2 != null) {
                                        id = R.id.coinIcon3;
                                        ImageView coinIcon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (coinIcon3 != null) {
                                            id = R.id.boxIcon1;
                                            AppCompatImageView boxIcon1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (boxIcon1 != null) {
                                                id = R.id.boxIcon2;
                                                AppCompatImageView boxIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (boxIcon2 != null) {
                                                    id = R.id.boxIcon3;
                                                    AppCompatImageView boxIcon3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (boxIcon3 != null) {
                                                        // The id read here is R.id.icon. A failure at
                                                        // this step reports that resource name, not one
                                                        // mentioning rewardIcon1.
                                                        id = R.id.icon;
                                                        ImageView rewardIcon1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (rewardIcon1 != null) {
                                                            id = R.id.rewardIcon2;
                                                            AppCompatImageView rewardIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                            if (rewardIcon2 != null) {
                                                                id = R.id.rewardIcon3;
                                                                ImageView rewardIcon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (rewardIcon3 != null) {
                                                                    id = R.id.rewardIcon4;
                                                                    ImageView rewardIcon4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (rewardIcon4 != null) {
                                                                        id = R.id.rewardIcon5;
                                                                        ImageView rewardIcon5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (rewardIcon5 != null) {
                                                                            id = R.id.rewardIcon6;
                                                                            ImageView rewardIcon6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (rewardIcon6 != null) {
                                                                                id = R.id.rewardIcon7;
                                                                                AppCompatImageView rewardIcon7 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (rewardIcon7 != null) {
                                                                                    id = R.id.progressLayout;
                                                                                    // The order of lookups here, not the order of views
                                                                                    // in the XML, decides which id is reported when
                                                                                    // several are absent. For example, with both
                                                                                    // progressLayout and titleText missing, the message
                                                                                    // names progressLayout.
                                                                                    LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (progressLayout != null) {
                                                                                        id = R.id.topLayout;
                                                                                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (topLayout != null) {
                                                                                            id = R.id.bottomLayout;
                                                                                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (bottomLayout != null) {
                                                                                                id = R.id.numberImageLayout;
                                                                                                NumberImageLayout numberImageLayout = (NumberImageLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (numberImageLayout != null) {
                                                                                                    id = R.id.progressBar;
                                                                                                    BoxLotteryProgressBar progressBar = (BoxLotteryProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                    if (progressBar != null) {
                                                                                                        id = R.id.effectView;
                                                                                                        // effectView is bound like every other view; nothing
                                                                                                        // here starts or configures it.
                                                                                                        SVGAImageView effectView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (effectView != null) {
                                                                                                            id = R.id.titleText;
                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (titleText != null) {
                                                                                                                id = R.id.confirmButton;
                                                                                                                ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (confirmButton != null) {
                                                                                                                    id = R.id.countText;
                                                                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (countText != null) {
                                                                                                                        id = R.id.timeText;
                                                                                                                        TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (timeText != null) {
                                                                                                                            id = R.id.nameText;
                                                                                                                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (nameText != null) {
                                                                                                                                id = R.id.priceText;
                                                                                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (priceText != null) {
                                                                                                                                    id = R.id.tipText;
                                                                                                                                    TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tipText != null) {
                                                                                                                                        id = R.id.ruleText;
                                                                                                                                        TextView ruleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (ruleText != null) {
                                                                                                                                            id = R.id.hintText;
                                                                                                                                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (hintText != null) {
                                                                                                                                                id = R.id.statusText;
                                                                                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (statusText != null) {
                                                                                                                                                    id = R.id.secondListView;
                                                                                                                                                    // Last lookup: reaching its non-null branch means
                                                                                                                                                    // all 36 child views were found.
                                                                                                                                                    RecyclerView secondListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (secondListView != null) {
                                                                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                                                                        // after every child lookup has succeeded. A root of
                                                                                                                                                        // another class therefore fails with
                                                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                                                        // NullPointerException, and only when all ids are
                                                                                                                                                        // present.
                                                                                                                                                        return new BoxLotteryDialogBinding((ConstraintLayout) view, leftGiftView, rightGiftView, contentLayout, listView, closeIcon, backIcon, coinIcon1, coinIcon2, coinIcon3, boxIcon1, boxIcon2, boxIcon3, rewardIcon1, rewardIcon2, rewardIcon3, rewardIcon4, rewardIcon5, rewardIcon6, rewardIcon7, progressLayout, topLayout, bottomLayout, numberImageLayout, progressBar, effectView, titleText, confirmButton, countText, timeText, nameText, priceText, tipText, ruleText, hintText, statusText, secondListView);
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
        // Reached only when some lookup returned null. Throwing instead of returning null means
        // callers never receive a partly bound object. getResourceName turns the numeric id into
        // its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
