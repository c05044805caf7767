/*
 * Holds typed references to every required view of the detail-screen layout, so callers reach
 * views through fields instead of repeated id lookups. Instances come only from bind. bind looks
 * up each view under the given root in a fixed order and either returns a fully populated instance
 * or throws. As a result, no public field of a returned instance is null. The two inflate
 * overloads create R.layout.activityDetailLayout, optionally attach it to a parent, and then pass
 * the new root to bind. getRoot returns that same root, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and is set once,
 * in the private constructor.
 */
public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is filled by one id lookup in bind. Because bind throws when any
     * lookup misses, callers may use these fields without null checks.
     */
    public final View headerDivider;
    public final View footerDivider;
    public final View sectionDivider;
    public final ConstraintLayout contentLayout;
    public final EditText inputText;
    /**
     * Read from thumbnailImageId, the same id ListImageBinding reads into its thumbnail. Each
     * lookup searches only under the root it is given, so the shared id does not mix the two
     * layouts.
     */
    public final ImageView avatarImage;
    public final RecyclerView recordList;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final View bottomDivider;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The argument order must match the call in bind. Most parameters share a type, so swapping
     * two TextView arguments would compile but assign the wrong views to fields.
     */
    private ActivityDetailBinding(ConstraintLayout rootView,
                                  View headerDivider,
                                  View footerDivider,
                                  View sectionDivider,
                                  ConstraintLayout contentLayout,
                                  EditText inputText,
                                  ImageView avatarImage,
                                  RecyclerView recordList,
                                  TextView label1,
                                  TextView label2,
                                  TextView label3,
                                  TextView label4,
                                  TextView label5,
                                  TextView label6,
                                  TextView label7,
                                  TextView label8,
                                  TextView label9,
                                  TextView label10,
                                  TextView label11,
                                  View bottomDivider) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.sectionDivider = sectionDivider;
        this.contentLayout = contentLayout;
        this.inputText = inputText;
        this.avatarImage = avatarImage;
        this.recordList = recordList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, without any lookup.
        return rootView;
    }

    /**
     * rootView must be the inflated root of this layout. Each view is searched for among its
     * descendants. The root itself is cast to ConstraintLayout only after all lookups succeed, and
     * that cast throws ClassCastException if the root is another class.
     */
    public static ActivityDetailBinding bind(View rootView) {
        // viewId holds the id of the lookup in progress. It is reassigned before each search, so
        // when a search returns null, control falls out of the nested ifs with viewId naming the
        // missing view.
        int viewId = R.id.activityHeaderDividerId;
        View headerDivider = ViewBindings.findChildViewById(rootView, viewId);
        if (headerDivider != null) {
            viewId = R.id.activityFooterDividerId;
            View footerDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (footerDivider != null) {
                viewId = R.id.activitySectionDividerId;
                View sectionDivider = ViewBindings.findChildViewById(rootView, viewId);
                if (sectionDivider != null) {
                    viewId = R.id.activityContentId;
                    // Each cast runs before its null check. A view found under this id but of
                    // another class throws ClassCastException here, not the missing-view
                    // exception.
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (contentLayout != null) {
                        viewId = R.id.activityInputId;
                        EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                        if (inputText != null) {
                            viewId = R.id.thumbnailImageId;
                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (avatarImage != null) {
                                viewId = R.id.activityRecordId;
                                RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                if (recordList != null) {
                                    viewId = R.id.activityLabel1Id;
                                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (label1 != null) {
                                        viewId = R.id.activityLabel2Id;
                                        TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (label2 != null) {
                                            viewId = R.id.activityLabel3Id;
                                            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (label3 != null) {
                                                viewId = R.id.activityLabel4Id;
                                                TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (label4 != null) {
                                                    viewId = R.id.activityLabel5Id;
                                                    TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (label5 != null) {
                                                        viewId = R.id.activityLabel6Id;
                                                        TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (label6 != null) {
                                                            viewId = R.id.activityLabel7Id;
                                                            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (label7 != null) {
                                                                viewId = R.id.activityLabel8Id;
                                                                TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (label8 != null) {
                                                                    viewId = R.id.activityLabel9Id;
                                                                    TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (label9 != null) {
                                                                        viewId = R.id.activityLabel10Id;
                                                                        TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (label10 != null) {
                                                                            viewId = R.id.activityLabel11Id;
                                                                            TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (label11 != null) {
                                                                                viewId = R.id.activityBottomDividerId;
                                                                                View bottomDivider = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (bottomDivider != null) {
                                                                                    // Reached only when all nineteen lookups have
                                                                                    // returned non-null.
                                                                                    return new ActivityDetailBinding((ConstraintLayout) rootView, headerDivider, footerDivider, sectionDivider, contentLayout, inputText, avatarImage, recordList, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, bottomDivider);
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
        // Worked case: if every view through label2 is found but label3 is not, the ifs unwind
        // with viewId still equal to R.id.activityLabel3Id, so the message names that resource.
        // The views after label3 are never searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws rather than returning null, so a caller never receives a partly filled binding.
        // The message joins the fixed prefix with the resource name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent. It stays detached
     * until the caller adds getRoot to a hierarchy.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the call
        // returns the layout root rather than parent. When parent is non-null, it still supplies
        // the layout params the root is created with.
        View root = inflater.inflate(R.layout.activityDetailLayout, parent, false);
        // Attachment is done by hand with addView. parent must be non-null whenever attachToParent
        // is true, or the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root goes through the same checks as a root supplied by a caller, so a layout
        // missing any required id fails here, at inflate time.
        return bind(root);
    }

}
