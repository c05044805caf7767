/*
 * Holds typed references to the views of one inflated layout whose root is a
 * ShapeConstraintLayout, so callers reach twenty-one child views through fields instead of
 * repeated lookups. The inflate overloads build the view tree from R.layout.h0 and pass its root
 * to bind. bind looks up every child by id, stops at the first one that is absent, and calls the
 * private constructor only when all lookups succeed. Because bind is the only way to construct an
 * instance, every public field refers to a view found in that tree, and getRoot returns the root
 * that bind received.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

/**
 * Implements ViewBinding so that code written against that interface can use this class like any
 * other binding and get the root view through getRoot.
 */
public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ShapeLinearLayout panelOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ShapeLinearLayout panelTwo;

    @NonNull
    public final ShapeLinearLayout panelThree;

    @NonNull
    public final ShapeTextView buttonSecondary;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ShapeConstraintLayout contentPanel;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView imageFour;

    /**
     * Kept private and exposed only through getRoot, which returns it as a ShapeConstraintLayout
     * rather than a plain View.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    private ContentLayoutBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView actionButton, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
            @NonNull ShapeLinearLayout panelOne, @NonNull TextView labelOne,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ShapeLinearLayout panelTwo, @NonNull ShapeLinearLayout panelThree,
            @NonNull ShapeTextView buttonSecondary, @NonNull TextView captionText,
            @NonNull ShapeConstraintLayout contentPanel, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull ImageView imageFour) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.panelOne = panelOne;
        this.labelOne = labelOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.buttonSecondary = buttonSecondary;
        this.captionText = captionText;
        this.contentPanel = contentPanel;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.imageFour = imageFour;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // Returns the view originally handed to bind, cast to the layout type; no lookup happens
        // here.
        return rootView;
    }

    /**
     * Resolves all twenty-one children of rootView and returns a binding over them, or throws if
     * any id is not found beneath the root.
     */
    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out of this block, and a full pass returns from inside it. The
        // code after the block therefore runs only on failure.
        missingId:
        {
            // Lookups run in field order, and the first missing view ends the search. For example,
            // if both R.id.q0 and R.id.J1 were absent, only R.id.q0 would be reported.
            id = R.id.q0;
            // findChildViewById searches the views beneath rootView, not rootView itself. The
            // result type is inferred from the assignment, so a view with this id but another
            // class fails here with ClassCastException rather than taking the null path.
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.J1;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }
            id = R.id.K1;
            FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }
            id = R.id.C2;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.K2;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.d5;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }
            id = R.id.f5;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }
            id = R.id.k5;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }
            id = R.id.I7;
            ShapeLinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }
            id = R.id.P7;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.c8;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.d8;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.k9;
            ShapeLinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }
            id = R.id.l9;
            ShapeLinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }
            id = R.id.n9;
            ShapeTextView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }
            id = R.id.R9;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.Va;
            // A ShapeConstraintLayout nested inside the tree, separate from rootView even though
            // both have the same class.
            ShapeConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }
            id = R.id.xd;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.yd;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.Yc;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.Yd;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            // The cast requires the root itself to be a ShapeConstraintLayout. Any other root
            // fails with ClassCastException, and only after all twenty-one lookups have succeeded.
            return new ContentLayoutBinding((ShapeConstraintLayout) rootView, actionButton,
                    leftContainer, rightContainer, titleText, subtitleText, iconFirst, iconSecond,
                    iconThird, panelOne, labelOne, imageOne, imageTwo, panelTwo, panelThree,
                    buttonSecondary, captionText, contentPanel, textOne, textTwo, textThree,
                    imageFour);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException, not as a null return, so callers of bind
        // and inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload: no parent and nothing attached, so the inflated root gets no layout
     * parameters generated by a parent.
     */
    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so it returns the layout root rather than the
        // parent. A non-null parent only supplies the layout parameters here; attaching happens
        // below.
        View root = inflater.inflate(R.layout.h0, parent, false);
        // Attaching is done by hand after inflation. Passing true together with a null parent
        // fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the freshly inflated root, so a layout lacking any required id throws here before
        // the caller gets a binding.
        return bind(root);
    }
}
