/*
 * Binds an inflated game-type item to typed references. bind requires fourteen child views and
 * takes the root view itself as the LinearLayout root. It looks each one up by id in a fixed
 * order, starting with shapeLayout and ending with statusText. The first null result stops the
 * chain, and the method throws a NullPointerException built from the id it was checking. If every
 * lookup succeeds, all fourteen views plus the root go to the private constructor in one call. The
 * resulting object only exposes them through final fields and getRoot.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnovel.common.widget.GameTypeView;
import com.hjq.shape.layout.ShapeRelativeLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameTypeItemBinding2 implements ViewBinding {
    /**
     * The bound root view itself, cast to LinearLayout in bind; it is not one of the looked-up
     * children.
     */
    private final LinearLayout root;

    /**
     * The first of two ShapeRelativeLayouts; shapeContainer is the other, and each comes from its
     * own id.
     */
    public final ShapeRelativeLayout shapeLayout;

    public final LinearLayout layout;

    public final GameTypeView gameTypeView;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public final AppCompatImageView iconTop;

    public final AppCompatImageView iconBottom;

    public final ShapeRelativeLayout shapeContainer;

    public final LinearLayout contentLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView countText;

    public final AppCompatTextView statusText;

    /**
     * Private; argument order must match the call in bind exactly, since several parameters share
     * a type and a swapped pair would still compile.
     */
    private GameTypeItemBinding2(LinearLayout root, ShapeRelativeLayout shapeLayout, LinearLayout layout, GameTypeView gameTypeView, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatImageView iconTop, AppCompatImageView iconBottom, ShapeRelativeLayout shapeContainer, LinearLayout contentLayout, AppCompatTextView nameText, AppCompatTextView timeText, AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView statusText) {
        this.root = root;
        this.shapeLayout = shapeLayout;
        this.layout = layout;
        this.gameTypeView = gameTypeView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.shapeContainer = shapeContainer;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * resource must be the root of this item layout and a LinearLayout, or the final cast throws a
     * ClassCastException after all fourteen lookups succeed.
     */
    public static GameTypeItemBinding2 bind(View resource) {
        // Updated before every lookup so the throw below can report which id came back null.
        int id;
        // Never broken out of; when a check fails, the remaining nested ifs are skipped and
        // execution drops to the throw after the block.
        missingId: {
            id = R.id.shapeLayout;
            ShapeRelativeLayout shapeLayout = ViewBindings.findChildViewById(resource, id);
            if (shapeLayout != null) {
                id = R.id.layout;
                LinearLayout layout = ViewBindings.findChildViewById(resource, id);
                if (layout != null) {
                    id = R.id.gameTypeView;
                    GameTypeView gameTypeView = ViewBindings.findChildViewById(resource, id);
                    if (gameTypeView != null) {
                        // The four icons are fetched left, right, top, bottom; a missing iconTop,
                        // for instance, ends bind with id equal to R.id.iconTop even if iconBottom
                        // exists.
                        id = R.id.iconLeft;
                        AppCompatImageView iconLeft = ViewBindings.findChildViewById(resource, id);
                        if (iconLeft != null) {
                            id = R.id.iconRight;
                            AppCompatImageView iconRight = ViewBindings.findChildViewById(resource, id);
                            if (iconRight != null) {
                                id = R.id.iconTop;
                                AppCompatImageView iconTop = ViewBindings.findChildViewById(resource, id);
                                if (iconTop != null) {
                                    id = R.id.iconBottom;
                                    AppCompatImageView iconBottom = ViewBindings.findChildViewById(resource, id);
                                    if (iconBottom != null) {
                                        id = R.id.shapeContainer;
                                        ShapeRelativeLayout shapeContainer = ViewBindings.findChildViewById(resource, id);
                                        if (shapeContainer != null) {
                                            id = R.id.contentLayout;
                                            LinearLayout contentLayout = ViewBindings.findChildViewById(resource, id);
                                            if (contentLayout != null) {
                                                // The five text views are looked up last, so a
                                                // layout missing one of them still pays for all the
                                                // earlier lookups before failing.
                                                id = R.id.nameText;
                                                AppCompatTextView nameText = ViewBindings.findChildViewById(resource, id);
                                                if (nameText != null) {
                                                    id = R.id.timeText;
                                                    AppCompatTextView timeText = ViewBindings.findChildViewById(resource, id);
                                                    if (timeText != null) {
                                                        id = R.id.priceText;
                                                        AppCompatTextView priceText = ViewBindings.findChildViewById(resource, id);
                                                        if (priceText != null) {
                                                            id = R.id.countText;
                                                            AppCompatTextView countText = ViewBindings.findChildViewById(resource, id);
                                                            if (countText != null) {
                                                                id = R.id.statusText;
                                                                AppCompatTextView statusText = ViewBindings.findChildViewById(resource, id);
                                                                if (statusText != null) {
                                                                    // The cast is the only step that checks the root's
                                                                    // type, and it runs only here, after every child was
                                                                    // found.
                                                                    return new GameTypeItemBinding2((LinearLayout) resource, shapeLayout, layout, gameTypeView, iconLeft, iconRight, iconTop, iconBottom, shapeContainer, contentLayout, nameText, timeText, priceText, countText, statusText);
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
        // Reached only on a null lookup; the message is the fixed prefix followed by the full
        // resource name of id, for example the name of R.id.nameText if that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
