/*
 * Binds a ConstraintLayout-rooted screen that combines a RecyclerView, a VideoView, a CheckBox,
 * ImageView icons and several LinearLayout or RelativeLayout sections. bind searches for eleven
 * child views in constructor order and throws at the first one missing. On success it casts the
 * root and returns a binding in which every field is non-null. The fields give callers direct
 * access for wiring list adapters, playback and click handling.
 */
package app.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class VideoListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout headerLayout;

    public final ImageView playIcon;

    public final RelativeLayout infoLayout;

    public final ImageView avatarImage;

    public final ImageView moreIcon;

    public final VideoView videoView;

    public final ImageView closeIcon;

    public final CheckBox selectCheckBox;

    /**
     * Filled from the id recyclerView, the same id LiveRoomBinding uses for its messageList. Each
     * search is scoped to the view passed to bind, so the two layouts do not clash. If one tree
     * holds several views with this id, the first that findViewById reaches is used.
     */
    public final RecyclerView recyclerView;

    public final RelativeLayout footerLayout;

    public final RelativeLayout bottomLayout;

    /**
     * Four ImageView parameters (avatarImage, moreIcon, closeIcon, playIcon) and three
     * RelativeLayout parameters share types. A swap among them compiles, so the call in bind must
     * keep this exact order.
     */
    private VideoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull ImageView avatarImage,
            @NonNull RelativeLayout infoLayout, @NonNull ImageView moreIcon,
            @NonNull ImageView closeIcon, @NonNull CheckBox selectCheckBox,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout footerLayout,
            @NonNull ImageView playIcon, @NonNull RelativeLayout bottomLayout,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.selectCheckBox = selectCheckBox;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.playIcon = playIcon;
        this.bottomLayout = bottomLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.videoHeaderLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = R.id.videoAvatarImage;
                ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.videoInfoLayout;
                    RelativeLayout infoLayout = ViewBindings.findChildViewById(view, id);
                    if (infoLayout != null) {
                        id = R.id.videoMoreIcon;
                        ImageView moreIcon = ViewBindings.findChildViewById(view, id);
                        if (moreIcon != null) {
                            id = R.id.videoCloseIcon;
                            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
                            if (closeIcon != null) {
                                id = R.id.videoSelectCheckBox;
                                // Declared as CheckBox, so the view under videoSelectCheckBox must
                                // be a CheckBox or subclass; any other widget there fails with
                                // ClassCastException, not the missing-view error.
                                CheckBox selectCheckBox = ViewBindings.findChildViewById(view, id);
                                if (selectCheckBox != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.videoFooterLayout;
                                        RelativeLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                        if (footerLayout != null) {
                                            id = R.id.videoPlayIcon;
                                            ImageView playIcon = ViewBindings.findChildViewById(view, id);
                                            if (playIcon != null) {
                                                id = R.id.videoBottomLayout;
                                                RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                if (bottomLayout != null) {
                                                    id = R.id.videoView;
                                                    // Looked up last, so a layout lacking the VideoView
                                                    // fails only after ten earlier lookups succeed, and
                                                    // the message then names videoView.
                                                    VideoView videoView = ViewBindings.findChildViewById(view, id);
                                                    if (videoView != null) {
                                                        // The cast of the root to ConstraintLayout is the
                                                        // final check before the binding is built.
                                                        return new VideoListBinding((ConstraintLayout) view, headerLayout,
                                                                avatarImage, infoLayout, moreIcon, closeIcon, selectCheckBox,
                                                                recyclerView, footerLayout, playIcon, bottomLayout, videoView);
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
        // Example: if videoFooterLayout is missing, id was last set to R.id.videoFooterLayout, so
        // the message names it and videoPlayIcon, videoBottomLayout and videoView are never
        // searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
