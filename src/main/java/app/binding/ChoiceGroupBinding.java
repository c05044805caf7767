/*
 * Maps a view tree whose root is a LinearLayout onto typed, non-null references to nine child
 * views. The static bind method looks each id up in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all nine resolve does it call the
 * private constructor, so every field of a returned instance is set. getRoot hands back the view
 * that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRadioGroup;

import com.MelnoVel.app.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps pointing at the views found during that one call.
 */
public final class ChoiceGroupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView choiceList;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final RadioButton radioThird;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final ShapeRadioGroup choiceGroup;

    /**
     * Stores the references without checking them. Callers must pass non-null views, which bind
     * ensures by testing each lookup before it gets here.
     */
    private ChoiceGroupBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView choiceList,
            @NonNull RadioButton radioFirst,
            @NonNull RadioButton radioSecond,
            @NonNull RadioButton radioThird,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayout bottomRow,
            @NonNull RecyclerView secondaryList,
            @NonNull ShapeRadioGroup choiceGroup) {
        this.rootLayout = rootLayout;
        this.choiceList = choiceList;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomRow = bottomRow;
        this.secondaryList = secondaryList;
        this.choiceGroup = choiceGroup;
    }

    /**
     * Each step sets viewId before its lookup, so a failed check drops out of the nested ifs with
     * viewId still naming the view that was not found. For example, if choiceList and radioFirst
     * resolve but R.id.pkTime30 does not, viewId holds R.id.pkTime30 and the exception message
     * names it.
     */
    @NonNull
    public static ChoiceGroupBinding bind(@NonNull View view) {
        // This is declared without a value. Every path to the throw passes the first assignment,
        // so the variable is definitely assigned where the message is built.
        int viewId;

        // The id constant R.id.recyclerList is also used by HomeLayoutBinding for its
        // recyclerList field. Here it binds choiceList, so searching by field name will not find
        // this use.
        viewId = R.id.recyclerList;
        RecyclerView choiceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (choiceList != null) {
            viewId = R.id.pkTime15;
            // The radio buttons are bound in the order radioFirst, radioSecond, radioThird, from
            // R.id.pkTime15, R.id.pkTime30 and R.id.pkTime5. When more than one is missing, this
            // order decides which id the error names.
            RadioButton radioFirst = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (radioFirst != null) {
                viewId = R.id.pkTime30;
                RadioButton radioSecond = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (radioSecond != null) {
                    viewId = R.id.pkTime5;
                    RadioButton radioThird = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (radioThird != null) {
                        viewId = R.id.choiceTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (titleText != null) {
                            viewId = R.id.choiceSubtitleText;
                            AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (subtitleText != null) {
                                viewId = R.id.bottomRow;
                                LinearLayout bottomRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (bottomRow != null) {
                                    // R.id.optionList is likewise shared with
                                    // HomeLayoutBinding. Here it binds secondaryList.
                                    viewId = R.id.optionList;
                                    RecyclerView secondaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (secondaryList != null) {
                                        viewId = R.id.choiceGroup;
                                        // Each cast runs on the view that was found. A view of
                                        // another class under the same id throws
                                        // ClassCastException at that step instead of reaching the
                                        // missing-id message.
                                        ShapeRadioGroup choiceGroup = (ShapeRadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (choiceGroup != null) {
                                            // The root cast comes last, so a root that is not a
                                            // LinearLayout is detected only after all nine
                                            // children were found.
                                            return new ChoiceGroupBinding((LinearLayout) view, choiceList, radioFirst, radioSecond, radioThird, titleText, subtitleText, bottomRow, secondaryList, choiceGroup);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry name, which makes the
        // message readable.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
