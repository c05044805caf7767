/*
 * Collects 18 views from a ConstraintLayout-rooted layout into one immutable holder: thirteen
 * AppCompatImageView fields numbered image1 to image13, one LinearLayout, one RecyclerView and
 * three AppCompatTextView fields. bind searches for them one after another, stops at the first
 * absent ID and throws an exception with its resource name. Only when every view is found does it
 * cast the root and call the private constructor. getRoot then returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * Implements ViewBinding with ConstraintLayout as the covariant return type of getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    /**
     * The same object as bind's argument, held for getRoot.
     */
    private final ConstraintLayout root;

    /**
     * The numeric suffixes follow the lookup order in bind: image1 is R.id.iv_edit, image2 is
     * R.id.iv_goods_image, and so on up to image13 at R.id.iv_up_image.
     */
    public final AppCompatImageView image1;

    public final AppCompatImageView image2;

    public final AppCompatImageView image3;

    public final AppCompatImageView image4;

    public final AppCompatImageView image5;

    public final AppCompatImageView image6;

    public final AppCompatImageView image7;

    public final AppCompatImageView image8;

    public final AppCompatImageView image9;

    public final AppCompatImageView image10;

    public final AppCompatImageView image11;

    public final AppCompatImageView image12;

    public final AppCompatImageView image13;

    /**
     * Bound to R.id.ll_guild_title as a group view. None of its children get fields unless they
     * carry another looked-up ID.
     */
    public final LinearLayout panel;

    /**
     * Bound from R.id.rv_guild_recycler. bind sets no adapter or layout manager, so the list shows
     * nothing until a caller supplies both.
     */
    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView infoText;

    /**
     * Assigns 19 arguments, the root first and then the 18 views in lookup order. It relies on
     * bind's checks and adds none of its own.
     */
    private RecyclerScreenBinding(ConstraintLayout root, AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
            AppCompatImageView image4, AppCompatImageView image5, AppCompatImageView image6, AppCompatImageView image7,
            AppCompatImageView image8, AppCompatImageView image9, AppCompatImageView image10, AppCompatImageView image11,
            AppCompatImageView image12, AppCompatImageView image13, LinearLayout panel, RecyclerView recyclerView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView infoText) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.panel = panel;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    /**
     * Returns the root held since construction, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires rootView to already hold the layout; no inflation happens here. Lookups run
     * strictly in sequence, each only after the previous one found a view. The root cast comes
     * last, so a wrong root type surfaces as ClassCastException only when all 18 children exist. A
     * found child of another type fails its own cast at its lookup line.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        // Tracks the current lookup. It is written before each search and not after a miss, so it
        // names the first missing view when the block exits.
        int id;
        // A labeled block, so a miss at any nesting depth exits to the same error path. The
        // success path returns from inside the block and never reaches the code after it.
        missingId: {
            id = R.id.iv_edit;
            // findChildViewById yields null when no view under rootView has the ID. The null
            // checks below depend on that rather than on an exception.
            AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 != null) {
                id = R.id.iv_goods_image;
                AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (image2 != null) {
                    id = R.id.iv_guild_item_image;
                    AppCompatImageView image3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image3 != null) {
                        id = R.id.iv_people_title_image;
                        AppCompatImageView image4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (image4 != null) {
                            id = R.id.iv_people_type_image;
                            AppCompatImageView image5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (image5 != null) {
                                id = R.id.iv_right_selected_image;
                                AppCompatImageView image6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (image6 != null) {
                                    id = R.id.iv_right_unselected_image;
                                    AppCompatImageView image7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (image7 != null) {
                                        id = R.id.iv_scoped_title_image;
                                        AppCompatImageView image8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (image8 != null) {
                                            id = R.id.iv_select_image;
                                            AppCompatImageView image9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (image9 != null) {
                                                id = R.id.iv_show_image;
                                                AppCompatImageView image10 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (image10 != null) {
                                                    id = R.id.iv_sliding_image;
                                                    AppCompatImageView image11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (image11 != null) {
                                                        id = R.id.iv_title_image;
                                                        AppCompatImageView image12 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (image12 != null) {
                                                            id = R.id.iv_up_image;
                                                            // Example: if the first twelve images are present
                                                            // but R.id.iv_up_image is not, this lookup returns
                                                            // null, id keeps R.id.iv_up_image, and the remaining
                                                            // five lookups are skipped.
                                                            AppCompatImageView image13 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (image13 != null) {
                                                                id = R.id.ll_guild_title;
                                                                LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (panel != null) {
                                                                    id = R.id.rv_guild_recycler;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (recyclerView != null) {
                                                                        id = R.id.tv_mine_goods;
                                                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleText != null) {
                                                                            id = R.id.tv_money;
                                                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (subtitleText != null) {
                                                                                id = R.id.tv_selected_title;
                                                                                AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (infoText != null) {
                                                                                    // Reached only after all 18 lookups found views.
                                                                                    // Casting rootView here, and not earlier, means the
                                                                                    // root type is checked last.
                                                                                    return new RecyclerScreenBinding((ConstraintLayout) rootView, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12, image13, panel, recyclerView, titleText, subtitleText, infoText);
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
            // Entered after any null result. It leaves the block with id unchanged.
            break missingId;
        }
        // Converts the ID to its resource name in package:type/entry form. If the ID is unknown to
        // these resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with a NullPointerException whose message ends in that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
