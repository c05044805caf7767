/*
 * Binds a NestedScrollView-rooted tree to fourteen required child views: two EditTexts, an
 * ImageButton, a ShapeTextView, two RecyclerViews, two TextViews, two RelativeLayouts, a
 * RadioGroup, two RadioButtons and an ImageView. Both inflate overloads build the tree from
 * R.layout.activity_login and call bind. bind checks the ids one by one in a fixed nesting, so a
 * later view is looked up only when every earlier one was found, and the first missing id ends the
 * chain with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * The scrolling root itself; getRoot returns it, and it is distinct from every child field
     * below.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * aliasEdit, keywordEdit and backBtn come from ids aliasEt, keywordEt and btnBack; the
     * remaining fields use ids spelled like the field.
     */
    @NonNull
    public final EditText aliasEdit;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ShapeTextView btnSubmit;

    /**
     * dbList and modeList are separate RecyclerViews; only references are stored, and no adapter
     * or layout manager is set here.
     */
    @NonNull
    public final RecyclerView dbList;

    @NonNull
    public final TextView dbTv;

    @NonNull
    public final EditText keywordEdit;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final RelativeLayout layoutStart;

    @NonNull
    public final RecyclerView modeList;

    @NonNull
    public final RadioButton nameRb;

    /**
     * radioGroup, nameRb and timeRb are resolved by separate lookups, so each one is required on
     * its own.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton timeRb;

    @NonNull
    public final ImageView titleIv;

    @NonNull
    public final RelativeLayout vipLayout;

    /**
     * Private, so bind is the only way in; every argument arrives already non-null from the checks
     * in bind.
     */
    private ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull EditText aliasEdit,
            @NonNull ImageButton backBtn, @NonNull ShapeTextView btnSubmit,
            @NonNull RecyclerView dbList, @NonNull TextView dbTv, @NonNull EditText keywordEdit,
            @NonNull TextView labelTv, @NonNull RelativeLayout layoutStart,
            @NonNull RecyclerView modeList, @NonNull RadioButton nameRb,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton timeRb,
            @NonNull ImageView titleIv, @NonNull RelativeLayout vipLayout) {
        this.rootView = rootView;
        this.aliasEdit = aliasEdit;
        this.backBtn = backBtn;
        this.btnSubmit = btnSubmit;
        this.dbList = dbList;
        this.dbTv = dbTv;
        this.keywordEdit = keywordEdit;
        this.labelTv = labelTv;
        this.layoutStart = layoutStart;
        this.modeList = modeList;
        this.nameRb = nameRb;
        this.radioGroup = radioGroup;
        this.timeRb = timeRb;
        this.titleIv = titleIv;
        this.vipLayout = vipLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated view; the attachToParent flag is
        // honored by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that, after a failed check, the message reports exactly
        // that id.
        int viewId;
        viewId = R.id.aliasEt;
        // The generic lookup casts to the declared type at assignment; for example a plain
        // TextView under id aliasEt would fail with ClassCastException, not with the missing-view
        // message.
        EditText aliasEdit = ViewBindings.findChildViewById(rootView, viewId);
        if (aliasEdit != null) {
            viewId = R.id.btnBack;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (backBtn != null) {
                viewId = R.id.btnSubmit;
                ShapeTextView btnSubmit = ViewBindings.findChildViewById(rootView, viewId);
                if (btnSubmit != null) {
                    viewId = R.id.dbList;
                    RecyclerView dbList = ViewBindings.findChildViewById(rootView, viewId);
                    if (dbList != null) {
                        viewId = R.id.dbTv;
                        TextView dbTv = ViewBindings.findChildViewById(rootView, viewId);
                        if (dbTv != null) {
                            viewId = R.id.keywordEt;
                            EditText keywordEdit = ViewBindings.findChildViewById(rootView, viewId);
                            if (keywordEdit != null) {
                                viewId = R.id.labelTv;
                                TextView labelTv = ViewBindings.findChildViewById(rootView, viewId);
                                if (labelTv != null) {
                                    viewId = R.id.layoutStart;
                                    RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, viewId);
                                    if (layoutStart != null) {
                                        viewId = R.id.modeList;
                                        RecyclerView modeList = ViewBindings.findChildViewById(rootView, viewId);
                                        if (modeList != null) {
                                            viewId = R.id.nameRb;
                                            RadioButton nameRb = ViewBindings.findChildViewById(rootView, viewId);
                                            if (nameRb != null) {
                                                viewId = R.id.radioGroup;
                                                RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, viewId);
                                                if (radioGroup != null) {
                                                    viewId = R.id.timeRb;
                                                    RadioButton timeRb = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (timeRb != null) {
                                                        viewId = R.id.titleIv;
                                                        ImageView titleIv = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (titleIv != null) {
                                                            viewId = R.id.vipLayout;
                                                            RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (vipLayout != null) {
                                                                // All fourteen views were found; several arguments
                                                                // share types (two EditTexts, two RecyclerViews, two
                                                                // RadioButtons, two RelativeLayouts), so their order
                                                                // must follow the constructor exactly, and the root
                                                                // must be a NestedScrollView for the cast.
                                                                return new ScrollFormBinding((NestedScrollView) rootView, aliasEdit, backBtn, btnSubmit, dbList, dbTv, keywordEdit, labelTv, layoutStart, modeList, nameRb, radioGroup, timeRb, titleIv, vipLayout);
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
        // For example, if aliasEt and btnBack exist but btnSubmit does not, viewId still holds the
        // btnSubmit id and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
