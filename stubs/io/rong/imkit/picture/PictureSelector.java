package io.rong.imkit.picture;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.KitImageEngine;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;

/**
 * Stand-in for the kit's picture selector: opens the system's content picker (images, or images and
 * videos) for a result, and reads the picked items back from the result.
 */
public final class PictureSelector {
    private final Fragment fragment;
    private int mimeType = PictureMimeType.ofAll();
    private int maxSelectNum = 1;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /**
     * This setter and the engine, orientation, duration-limit, span-count and GIF setters below
     * ignore their arguments here. The kit's selector uses them on its own gallery screen.
     */
    public PictureSelector loadImageEngine(KitImageEngine engine) {
        return this;
    }

    public PictureSelector setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelector videoDurationLimit(int seconds) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector isGif(boolean gif) {
        return this;
    }

    /**
     * This starts the system's content picker rather than the kit's own gallery screen.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Context context = IMCenter.getInstance().getContext();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(media(context, clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            result.add(media(context, data.getData()));
        }
        return result;
    }

    private static LocalMedia media(Context context, Uri uri) {
        String type = context == null ? null : context.getContentResolver().getType(uri);
        // The duration is always 0 and original is always false here. The kit's selector fills in
        // a video's length and the user's full-quality choice.
        return new LocalMedia(uri.toString(), type == null ? "" : type, 0, false);
    }
}
