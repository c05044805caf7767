/*
 * Adds a camera and gallery entry to the chat input extension panel. A click records the current
 * conversation and derives a request code from the plugin's panel position. It then either opens
 * the media picker straight away or asks the extension to request storage or media permissions
 * first. The permission callback reopens the picker once access is granted, or shows a failure
 * alert. When the picker returns, each selected item is sent as an image or sight (video) message
 * to the remembered conversation, with a typing status sent in private chats. onClick must run
 * before onActivityResult, because the send path reads the fields onClick sets.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/** 拍照插件。 */
public class CameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Conversation type and target id are captured in onClick and stay null until the first click;
     * onActivityResult sends to whatever they hold at that point.
     */
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Stays -1 until onClick runs; openPictureSelector passes it to forResult, so the picker's
     * result comes back with this code.
     */
    private int mRequestCode = -1;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_camera_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相机";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // 将插件序号编入请求码
        mRequestCode = ((index + 1) << 8) + 188;
        String[] permissions;
        // Android 13 (API 33) and above use the granular media read permissions; older versions
        // use the external storage read/write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions =
                    new String[] {
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    };
        } else {
            permissions =
                    new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
        }
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openPictureSelector(currentFragment);
        } else {
            // Request code 0xff goes to the extension, and the outcome comes back through
            // onRequestPermissionResult below.
            extension.requestPermissionForPluginResult(permissions, 0xff, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            if (result != null && result.size() > 0) {
                // The original-image flag is read from the first item only and applied to every
                // image in the batch.
                final boolean isOriginal = result.get(0).isOriginal();
                for (final LocalMedia localMedia : result) {
                    String mimeType = localMedia.getMimeType();
                    // Items are routed by MIME prefix; anything that is neither image nor video is
                    // skipped without notice.
                    if (mimeType.startsWith("image")) {
                        SendImageManager.getInstance()
                                .sendImage(conversationType, targetId, localMedia, isOriginal);
                        if (conversationType != null
                                && conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            // Typing status is sent only in private conversations, with an object
                            // name that matches the message type just sent.
                            RongIMClient.getInstance()
                                    .sendTypingStatus(
                                            conversationType, targetId, "RC:ImgMsg");
                        }
                    } else if (mimeType.startsWith("video")) {
                        Uri uri = Uri.parse(localMedia.getPath());
                        if (TextUtils.isEmpty(uri.getScheme())) {
                            uri = Uri.parse("file://" + localMedia.getPath());
                        }
                        SendMediaManager.getInstance()
                                .sendMedia(
                                        IMCenter.getInstance().getContext(),
                                        conversationType,
                                        targetId,
                                        uri,
                                        localMedia.getDuration());
                        if (conversationType != null
                                && conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance()
                                    .sendTypingStatus(
                                            conversationType, targetId, "RC:SightMsg");
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开选择器
     */
    private void openPictureSelector(Fragment currentFragment) {
        // Shows images and videos when the conversation config allows video, otherwise images
        // only. Up to 9 items appear in a 3-column grid, GIFs are selectable, orientation is
        // locked to portrait and videos are capped at the client's time limit.
        PictureSelector.create(currentFragment)
                .openGallery(
                        RongConfigCenter.conversationConfig().rc_media_selector_contain_video
                                ? PictureMimeType.ofAll()
                                : PictureMimeType.ofImage())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
                .maxSelectNum(9)
                .imageSpanCount(3)
                .isGif(true)
                .forResult(mRequestCode);
    }

    @Override
    public boolean onRequestPermissionResult(
            Fragment fragment,
            RongExtension extension,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Rechecks the permissions that were asked for rather than reading grantResults; both
        // branches return true.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            if (requestCode != -1) {
                openPictureSelector(fragment);
            }
        } else {
            // The alert is skipped when the fragment is no longer attached to an activity.
            if (fragment.getActivity() != null) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(
                        fragment.getContext(), permissions, grantResults);
            }
        }
        return true;
    }
}
