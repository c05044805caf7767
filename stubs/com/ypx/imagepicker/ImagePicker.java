// Stand-in for the image picker's entry point (com.ypx.imagepicker; no registry here serves it): picks through the
// system picker Intent (or the camera Intent), copies each chosen file into the cache folder, crops it to the
// caller's ratio when the caller asks, and hands the items to the caller's callback. Grid, preview, divider, tip
// and loading settings have no screen of their own here, so those setters only keep the value.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import media.MimeType;
import media.PickError;
import picker.PickListener;

public final class ImagePicker {
    public interface OnPicked {
        void onPicked(ArrayList<ImageItem> items);
    }

    private ImagePicker() {
    }

    public static MultiBuilder withMulti(Object presenter) {
        // The presenter is ignored here; the library's picker uses it to load thumbnails and to
        // style its own screens.
        return new MultiBuilder();
    }

    public static void takeCamera(Activity activity, String fileName, boolean crop, OnPicked callback) {
        // The crop flag is ignored, so the photo is never cropped, unlike in the library; the
        // Intent names no output file, so what gets saved is the small bitmap the camera app
        // returns in the data extra.
        PickFragment.run(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), fileName, 0, 0, null, listener(callback));
    }

    public static void withSingle(Activity activity, Object presenter, a_2 config, OnPicked callback) {
        PickFragment.run(activity, pickIntent(MimeType.ofImage(), false), null,
                config.crop ? config.ratioX : 0, config.ratioY, null, listener(callback));
    }

    /** Crops the image at cropImagePath to the config's ratio, without picking. */
    public static void withCrop(Activity activity, Object presenter, a_2 config, String cropImagePath, OnPicked callback) {
        // No crop screen opens: the centred part of the ratio is cut at once, and the callback
        // stays silent when decoding or saving fails, whereas the library lets the user adjust the
        // crop.
        ArrayList<ImageItem> items = new ArrayList<>();
        ImageItem item = new ImageItem(cropImagePath, Uri.fromFile(new File(cropImagePath)));
        String cropped = crop(activity, cropImagePath, config.ratioX, config.ratioY);
        if (cropped != null) {
            item.setCropPath(cropped);
            items.add(item);
            callback.onPicked(items);
        }
    }

    static PickListener listener(OnPicked callback) {
        return new PickListener() {
            @Override
            public void onPickSuccess(ArrayList<ImageItem> items) {
                callback.onPicked(items);
            }

            @Override
            public void onPickFail(PickError error) {
            }
        };
    }

    static Intent pickIntent(Set<MimeType> types, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        String[] mimes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            mimes[i++] = type.mime;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /** Cuts the centred part of the given ratio out of the image and saves it beside the cached copies. */
    static String crop(Context context, String path, int ratioX, int ratioY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || ratioX <= 0 || ratioY <= 0) {
            return null;
        }
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = w * ratioY / ratioX;
        if (ch > h) {
            ch = h;
            cw = h * ratioX / ratioY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static final class MultiBuilder {
        private int maxCount = 9;
        private Set<MimeType> mimeTypes = MimeType.ofAll();
        private boolean crop;
        private int ratioX = 1, ratioY = 1;

        public MultiBuilder setMaxCount(int max) { maxCount = max; return this; }
        /**
         * This setter, like the others whose body only returns this, drops its argument; in the
         * library these shape the picker's own grid, video, preview and tip behaviour.
         */
        public MultiBuilder setGridCount(int count) { return this; }
        public MultiBuilder setMimeTypes(Set<MimeType> types) { mimeTypes = types; return this; }
        public MultiBuilder setShowVideo(boolean show) { return this; }
        public MultiBuilder setEnableCrop(boolean enable) { crop = enable; return this; }
        public MultiBuilder setCropEnabled(boolean enable) { crop = enable; return this; }
        public MultiBuilder setMinCount(int min) { return this; }
        public MultiBuilder setMaxVideoCount(int max) { return this; }
        public MultiBuilder setMinVideoDuration(long ms) { return this; }
        public MultiBuilder setVideoMaxDuration(long ms) { return this; }
        public MultiBuilder setCropRatio(int x, int y) { ratioX = x; ratioY = y; return this; }
        public MultiBuilder setShowCamera(boolean show) { return this; }
        public MultiBuilder setSelectMode(int mode) { return this; }
        public MultiBuilder setPreview(boolean preview) { return this; }
        public MultiBuilder setOriginal(boolean original) { return this; }
        public MultiBuilder setCompressible(boolean compress) { return this; }
        public MultiBuilder setShowDivider(boolean show) { return this; }
        public MultiBuilder setShowTip(boolean show) { return this; }
        public MultiBuilder setFullScreen(boolean full) { return this; }
        public MultiBuilder setEnableLoading(boolean loading) { return this; }

        public void start(Activity activity, PickListener listener) {
            // maxCount only trims the result after the system picker returns, because that picker
            // takes no limit, while the library's picker stops the user from choosing more.
            PickFragment.run(activity, pickIntent(mimeTypes, maxCount > 1), null, crop ? ratioX : 0, ratioY,
                    maxCount, listener);
        }

        public void startList(Activity activity, OnPicked callback) {
            start(activity, listener(callback));
        }
    }

    /** Headless fragment that starts the Intent and turns its result into items. */
    public static final class PickFragment extends Fragment {
        Intent intent;
        String fileName;
        int ratioX, ratioY;
        Integer maxCount;
        PickListener listener;

        static void run(Activity activity, Intent intent, String fileName, int ratioX, int ratioY, Integer maxCount,
                        PickListener listener) {
            PickFragment f = new PickFragment();
            f.intent = intent;
            f.fileName = fileName;
            f.ratioX = ratioX;
            f.ratioY = ratioY;
            f.maxCount = maxCount;
            f.listener = listener;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "ypx_pick").commitNow();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            startActivityForResult(intent, 0x7a1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK || data == null) {
                listener.onPickFail(PickError.CANCEL);
                return;
            }
            Context context = requireContext();
            ArrayList<ImageItem> items = new ArrayList<>();
            try {
                if (fileName != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    File out = new File(context.getCacheDir(), fileName + ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    items.add(new ImageItem(out.getAbsolutePath(), Uri.fromFile(out)));
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    for (Uri uri : uris) {
                        if (maxCount != null && items.size() >= maxCount) {
                            break;
                        }
                        items.add(copy(context, uri));
                    }
                }
            } catch (Exception e) {
                listener.onPickFail(PickError.READ_FAILED);
                return;
            }
            if (ratioX > 0) {
                for (ImageItem item : items) {
                    String cropped = crop(context, item.n, ratioX, ratioY);
                    if (cropped != null) {
                        item.setCropPath(cropped);
                    }
                }
            }
            listener.onPickSuccess(items);
        }

        private static ImageItem copy(Context context, Uri uri) throws Exception {
            String type = context.getContentResolver().getType(uri);
            String ext = type != null && type.contains("/") ? "." + type.substring(type.indexOf('/') + 1) : "";
            File out = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ext);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            }
            ImageItem item = new ImageItem(out.getAbsolutePath(), uri);
            if (type != null && type.startsWith("video/")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(out.getAbsolutePath());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                long s = ms == null ? 0 : Long.parseLong(ms) / 1000;
                item.durationFormat = String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
            }
            return item;
        }
    }
}
