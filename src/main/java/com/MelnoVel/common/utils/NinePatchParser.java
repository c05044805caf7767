/*
 * Reads the binary nine-patch chunk that Android attaches to a decoded bitmap and uses it to give
 * a view a stretchable background. The bitmap comes either directly from the caller or from a file
 * fetched through Glide. parse turns the chunk into padding plus stretch and colour arrays, and
 * applyToView passes the parsed padding when building the NinePatchDrawable.
 */
package com.melnovel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchParser {
    public final Rect padding = new Rect();
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    /**
     * Stretch-region counts must be non-zero and even: a count of 4 passes, while 0 or 3 throws.
     */
    private static void validateDivCount(int div) {
        if (div == 0 || (div & 1) != 0) {
            throw new RuntimeException("invalid nine-patch: " + div);
        }
    }

    /**
     * 解析已序列化的 nine-patch chunk：
     * 标志字节、xDivs/yDivs/colors 的数量（各1字节）、两个跳过的int、
     * padding（左、右、上、下）、一个跳过的int，之后依次为 xDivs、yDivs、colors。
     */
    public static NinePatchParser parse(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        // A zero first byte returns null and reads nothing further.
        if (buffer.get() == 0) {
            // is not serialized
            return null;
        }
        NinePatchParser patch = new NinePatchParser();
        patch.xDivs = new int[buffer.get()];
        patch.yDivs = new int[buffer.get()];
        patch.colors = new int[buffer.get()];

        // Only the x and y counts are checked; the colour count is used as read.
        validateDivCount(patch.xDivs.length);
        validateDivCount(patch.yDivs.length);
        buffer.getInt(); // skip
        buffer.getInt();
        patch.padding.left = buffer.getInt();
        patch.padding.right = buffer.getInt();
        patch.padding.top = buffer.getInt();
        patch.padding.bottom = buffer.getInt();
        buffer.getInt(); // skip
        readInts(patch.xDivs, buffer);
        readInts(patch.yDivs, buffer);
        readInts(patch.colors, buffer);
        return patch;
    }

    /**
     * Does nothing for a null context or a destroyed activity. Otherwise Glide downloads the
     * source to a local file, and the callback decodes it and applies it to the view.
     */
    public static void loadFromFile(Context context, View targetView, String filepath) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        Glide.with(context).downloadOnly().load(filepath).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File file, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                try {
                    FileInputStream in = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // If decoding fails, bitmap is null and applyToView returns without touching
                    // the view.
                    applyToView(context, targetView, bitmap);
                    in.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Fills the whole array from the buffer's current position, advancing four bytes per element.
     */
    private static void readInts(int[] array, ByteBuffer buffer) {
        for (int i = 0, n = array.length; i < n; i++) {
            array[i] = buffer.getInt();
        }
    }

    /**
     * Sets the background only when the bitmap carries a valid nine-patch chunk; a null or plain
     * bitmap leaves the view unchanged. The padding stored in the chunk becomes the drawable's
     * padding.
     */
    public static void applyToView(Context context, View targetView, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            targetView.setBackground(new NinePatchDrawable(context.getResources(), bitmap, chunk, parse(chunk).padding, null));
        }
    }
}
