/*
 * Binds the views of a search-style input bar layout, rooted at a RelativeLayout, to typed public
 * fields. Only bind is offered, so the caller must already hold an inflated root view. bind looks
 * up each child by ID in a fixed order, casts it and passes all of them to the private
 * constructor; at the first missing ID it throws, naming that ID, so a returned binding never
 * holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View Binding 类
 */
public final class InputBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.input_image_back, not from an ID matching the field name.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageBack;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageClear;

    /**
     * The only EditText in this binding; bound from R.id.input_field.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText inputField;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageSearch;

    @androidx.annotation.NonNull
    public final android.widget.TextView textCancel;

    /**
     * Bound from R.id.input_text_hint; the field name drops the input_ prefix.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textHint;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageFilter;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageVoice;

    /**
     * Private so that instances come only from bind, which checks every view before calling it;
     * several parameters share the ImageView type, so passing them in a different order would
     * compile but wire the wrong views.
     */
    private InputBarBinding(
        @androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull android.widget.ImageView imageBack,
        @androidx.annotation.NonNull android.widget.ImageView imageClear,
        @androidx.annotation.NonNull android.widget.EditText inputField,
        @androidx.annotation.NonNull android.widget.ImageView imageSearch,
        @androidx.annotation.NonNull android.widget.TextView textCancel,
        @androidx.annotation.NonNull android.widget.TextView textHint,
        @androidx.annotation.NonNull android.widget.ImageView imageFilter,
        @androidx.annotation.NonNull android.widget.ImageView imageVoice
    ) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageClear = imageClear;
        this.inputField = inputField;
        this.imageSearch = imageSearch;
        this.textCancel = textCancel;
        this.textHint = textHint;
        this.imageFilter = imageFilter;
        this.imageVoice = imageVoice;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件绑定视图
     * @param rootView 根视图
     * @return 绑定的视图对象
     */
    @androidx.annotation.NonNull
    public static InputBarBinding bind(@androidx.annotation.NonNull View rootView) {
      
        // Keeps the ID of the current lookup after the labeled block ends, for the error message.
        int id;
        
        // A break from any check below leaves this block and goes to the throw; reaching the end
        // of it means every lookup succeeded.
        missingId: {
            // The ID is stored before each lookup so that, on a miss, id names the view that
            // failed rather than an earlier one.
            id = R.id.input_image_back;
            android.widget.ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_clear;
            android.widget.ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.input_field;
            // If the layout puts a non-EditText view under input_field, this cast throws
            // ClassCastException rather than taking the missing-view path.
            android.widget.EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.image_search;
            android.widget.ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSearch == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            android.widget.TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            // A layout with input_text_hint missing stops here, after the six earlier views were
            // found, and the message names input_text_hint.
            id = R.id.input_text_hint;
            android.widget.TextView textHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.image_filter;
            android.widget.ImageView imageFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFilter == null) {
                break missingId;
            }

            id = R.id.image_voice;
            android.widget.ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageVoice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new InputBarBinding((RelativeLayout) rootView, imageBack, imageClear,
                inputField, imageSearch, textCancel, textHint, imageFilter, imageVoice);
        }

        // Resolves the failed int ID to a readable "package:type/entry" name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
