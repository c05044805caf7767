/*
 * Maps an inflated profile layout to typed fields. bind looks up fifteen child views by ID and
 * checks each for null before trying the next: five image views, three containers, the project's
 * UserHeadView, a ProgressBar, a RecyclerView and four text views. The first missing ID ends the
 * chain with a NullPointerException naming it; when all are present, the private constructor
 * stores them with the root. inflate builds the tree from R.layout.user_profile_2 and passes its
 * root to bind, so both entry points yield the same fully populated object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.view.UserHeadView;

/**
 * Every public field is final and set only in the constructor, and each is non-null because bind
 * throws rather than construct with a missing view.
 */
public final class UserProfileBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; contentLayout below is a
     * different LinearLayout found by ID.
     */
    private final LinearLayout rootLayout;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageFive;
    public final LinearLayout contentLayout;
    /**
     * leftPanel and rightPanel share a type, so only their position in the constructor keeps them
     * apart.
     */
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    /**
     * Typed as the project's UserHeadView; a view of an unrelated class under avatar_view fails
     * the cast in bind.
     */
    public final UserHeadView avatarView;
    /**
     * A plain ProgressBar, so any ProgressBar subclass under progress_bar is accepted.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * textOne to textFour map to profile_text_one to profile_text_four in that order.
     */
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;

    /**
     * Private, reached only from bind. The sixteen positional arguments repeat several types (five
     * image views, two RelativeLayouts, four text views), so a reordering still compiles but binds
     * the wrong views. The parameter order, the assignments and the call in bind must therefore
     * change together.
     */
    private UserProfileBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayout linearLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, UserHeadView userHeadView, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootLayout = linearLayout;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.imageFour = appCompatImageView4;
        this.imageFive = appCompatImageView5;
        this.contentLayout = linearLayout2;
        this.leftPanel = relativeLayout;
        this.rightPanel = relativeLayout2;
        this.avatarView = userHeadView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textOne = appCompatTextView;
        this.textTwo = appCompatTextView2;
        this.textThree = appCompatTextView3;
        this.textFour = appCompatTextView4;
    }

    /**
     * Each lookup runs only if all earlier ones returned non-null, so the order below fixes which
     * ID is reported when several are missing; the method never returns null.
     */
    public static UserProfileBinding bind(View view) {
        // id is reassigned before every lookup so the throw can name the one that failed.
        int id = R.id.icon_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.profile_image_two;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.profile_image_three;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.profile_image_four;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView4 != null) {
                        id = R.id.profile_image_five;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView5 != null) {
                            // contentLayout is looked up after the five images and before the two
                            // panels.
                            id = R.id.profile_content_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.left_panel;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = R.id.right_panel;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout2 != null) {
                                        // The avatar, progress bar and list are looked up after
                                        // both panels.
                                        id = R.id.avatar_view;
                                        UserHeadView userHeadView = (UserHeadView) ViewBindings.findChildViewById(view, id);
                                        if (userHeadView != null) {
                                            id = R.id.progress_bar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                            if (progressBar != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerView != null) {
                                                    id = R.id.profile_text_one;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatTextView != null) {
                                                        id = R.id.profile_text_two;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView2 != null) {
                                                            id = R.id.profile_text_three;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (appCompatTextView3 != null) {
                                                                id = R.id.profile_text_four;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatTextView4 != null) {
                                                                    // Reached only when all fifteen children are
                                                                    // non-null; the root cast to LinearLayout happens
                                                                    // here, last.
                                                                    return new UserProfileBinding((LinearLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout, relativeLayout, relativeLayout2, userHeadView, progressBar, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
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
        // For example, if profile_text_two is absent, id was set to it just before its lookup and
        // every inner block is skipped. The message then ends with that ID's resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UserProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null whenever attachToParent is true, since addView is called on it.
     */
    public static UserProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root layout params matching that
        // parent while returning the layout root itself for bind; the addView below attaches it
        // only when asked.
        View inflate = layoutInflater.inflate(R.layout.user_profile_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
