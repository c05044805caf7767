/*
 * Binds a title bar layout, rooted at a RelativeLayout, to typed fields: left and right images, a
 * label and the root itself as layoutInner. bind looks up the child views by ID, throwing with the
 * missing ID's name at the first miss, and passes the root twice to the private constructor, so
 * rootView and layoutInner are always the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View Binding 类
 */
public final class TitleBarBinding3 implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageLeft;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageRight;

    /**
     * Set from the root view itself, not from an ID lookup, so it is the same object that getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutInner;

    @androidx.annotation.NonNull
    public final android.widget.TextView textLabel;

    private TitleBarBinding3(
        @androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull android.widget.ImageView imageLeft,
        @androidx.annotation.NonNull android.widget.ImageView imageRight,
        @androidx.annotation.NonNull RelativeLayout layoutInner,
        @androidx.annotation.NonNull android.widget.TextView textLabel
    ) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutInner = layoutInner;
        this.textLabel = textLabel;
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
    public static TitleBarBinding3 bind(@androidx.annotation.NonNull View rootView) {
      
        int id;
        
        missingId: {
            id = R.id.image_left;
            android.widget.ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            android.widget.ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            // The root is used directly because the child search never matches the root view. No
            // lookup happens here, so id still holds R.id.image_right; a root that is not a
            // RelativeLayout throws ClassCastException at this cast.
            RelativeLayout layoutInner = (RelativeLayout) rootView;

            id = R.id.text_label;
            android.widget.TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // layoutInner fills both the rootView and layoutInner parameters, so the two fields
            // share one object.
            return new TitleBarBinding3(layoutInner, imageLeft, imageRight,
                layoutInner, textLabel);
        }

        // Converts the failed int ID into its "package:type/entry" name; for example, a missing
        // text_label yields a name ending in ":id/text_label", after image_left and image_right
        // were already found.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
