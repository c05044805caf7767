/*
 * Gives typed access to the views of the main_page layout, including a nested ToolbarLayoutBinding
 * for the bottom_bar include. Inflation hands the root to bind, which checks ten ids in order and
 * wraps the include. The holder is built only when all ten exist; otherwise bind throws, naming
 * the first absent id. bind is the reference for which id and view type fill each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import app.binding4.ToolbarLayoutBinding;

public final class MainPageBinding implements ViewBinding {

    /**
     * Nested binding for the bottom_bar include, created by ToolbarLayoutBinding.bind inside bind.
     */
    @NonNull
    public final ToolbarLayoutBinding bottomBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView secondSecond;

    /**
     * Holds the ImageView found under status_text.
     */
    @NonNull
    public final ImageView statusText;

    /**
     * Holds the ShapeTextView found under submit_button.
     */
    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Holds the TextView found under main_page_text.
     */
    @NonNull
    public final TextView viewPager;

    /**
     * The parameter order follows bind's lookup order, not the field declaration order; bind
     * passes its locals by position, so any reordering here must be mirrored there.
     */
    private MainPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage, @NonNull RelativeLayout headerLayout, @NonNull ImageView secondImage, @NonNull ImageView secondSecond, @NonNull ImageView statusText, @NonNull ToolbarLayoutBinding bottomBar, @NonNull ShapeTextView submitButton, @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout emptyLayout, @NonNull TextView viewPager) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.headerLayout = headerLayout;
        this.secondImage = secondImage;

        this.secondSecond = secondSecond;
        this.statusText = statusText;
        this.bottomBar = bottomBar;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.viewPager = viewPager;
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below when requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.main_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageBinding bind(@NonNull View rootView) {
        // Stays unassigned on the success path; every failing branch stores its id before the
        // shared throw below.
        int missingId;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_image);
        if (firstImage != null) {
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
            if (headerLayout != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_image);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_second);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_text);
                        if (imageView3 != null) {
                            // The include's root is looked up as a plain View and only its
                            // presence is checked; ToolbarLayoutBinding.bind then resolves its
                            // inner views.
                            View bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
                            if (bottomBar != null) {
                                ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(bottomBar);
                                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.submit_button);
                                if (shapeTextView != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
                                    if (relativeLayout != null) {
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.empty_layout);
                                        if (relativeLayout2 != null) {
                                            // The id searched is main_page_text, and the view
                                            // found becomes the viewPager field through the
                                            // constructor's last parameter.
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.main_page_text);
                                            if (textView != null) {
                                                // The root is cast to LinearLayout, so a different
                                                // root type throws ClassCastException even if every
                                                // child was found.
                                                return new MainPageBinding((LinearLayout) rootView, firstImage, headerLayout, imageView, imageView2, imageView3, toolbarLayoutBinding, shapeTextView, relativeLayout, relativeLayout2, textView);
                                            }
                                            missingId = R.id.main_page_text;
                                        } else {
                                            missingId = R.id.empty_layout;
                                        }
                                    } else {
                                        missingId = R.id.content_layout;
                                    }
                                } else {
                                    missingId = R.id.submit_button;
                                }
                            } else {
                                missingId = R.id.bottom_bar;
                            }
                        } else {
                            missingId = R.id.status_text;
                        }
                    } else {
                        missingId = R.id.second_second;
                    }
                } else {
                    missingId = R.id.second_image;
                }
            } else {
                missingId = R.id.header_layout;
            }
        } else {
            missingId = R.id.first_image;
        }
        // For example, a layout without submit_button reports that name after the first six
        // lookups succeed and the include has been bound.
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
