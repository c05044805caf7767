/*
 * Binds seven children of a LinearLayout-rooted layout, three AppCompatImageView and four
 * AppCompatTextView, into final fields. bind looks them up in declaration order and throws an
 * exception naming the first missing ID. getRoot returns the LinearLayout that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ImageTextRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as bind's argument, only cast.
     */
    private final LinearLayout root;

    public final AppCompatImageView imageFirst;

    public final AppCompatImageView imageSecond;

    public final AppCompatImageView imageThird;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final AppCompatTextView textThird;

    public final AppCompatTextView textFourth;

    /**
     * Stores the arguments as given. Only bind calls this constructor, and only after every lookup
     * has produced a view, so no field is null.
     */
    private ImageTextRowBinding(LinearLayout root, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatImageView imageThird,
            AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird, AppCompatTextView textFourth) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Expects rootView itself to be a LinearLayout. The cast at the return throws
     * ClassCastException otherwise, but only after all seven lookups have succeeded. Example: if
     * R.id.tv_r_wechat is absent, the first five lookups succeed, id is left at R.id.tv_r_wechat,
     * and the exception names it.
     */
    public static ImageTextRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_video_image;
            AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst != null) {
                id = R.id.iv_all_goods_image;
                AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    id = R.id.iv_heart_image;
                    AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageThird != null) {
                        id = R.id.tv_check_goods_name;
                        AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (textFirst != null) {
                            id = R.id.tv_goods_num;
                            AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textSecond != null) {
                                id = R.id.tv_r_wechat;
                                AppCompatTextView textThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textThird != null) {
                                    id = R.id.tv_wechat_text;
                                    AppCompatTextView textFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textFourth != null) {
                                        return new ImageTextRowBinding((LinearLayout) rootView, imageFirst, imageSecond, imageThird, textFirst, textSecond, textThird, textFourth
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs after any null result. id is not touched again, so it still names the lookup
            // that failed.
            break missingId;
        }
        // getResourceName maps the int ID to its resource name for the message. It throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
