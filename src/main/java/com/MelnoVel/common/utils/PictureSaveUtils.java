/*
 * Saves a Bitmap as a PNG into the shared Pictures collection through MediaStore. A row is
 * inserted under a name built from the current time, the bitmap is compressed into the stream the
 * resolver opens for that row, and a media scan broadcast is sent. A toast tells the user whether
 * it worked, and the same result is returned.
 */
package com.melnovel.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class PictureSaveUtils {

    public static boolean saveBitmapToPublic(Context context, Bitmap bitmap) {
        // Epoch milliseconds, so a name looks like "Gfriend_" + millis + ".png".
        String timeTemp = String.valueOf(new Date().getTime());
        String picName = "Gfriend_" + timeTemp + ".png";
        String picDir = Environment.DIRECTORY_PICTURES;//直接存入系统
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picName); // File name
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png"); // File type
        // RELATIVE_PATH is a MediaStore column from API 29 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, picDir); // Picture store in file DataBase
        //获取或创建内容提供器,并插入内容返回地址
        Uri picUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream outputStream = null;
        try {
            // A null Uri means the provider did not create the row, so nothing is written.
            if (picUri == null) {
                LogUtils.e("fileSaveToPublic", "Failed to insert image into media store.");
                ToastUtils.show("图片保存失败！");
                return false;
            }
            outputStream = context.getContentResolver().openOutputStream(picUri);
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败！");
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtils.e("fileSaveToPublic", picUri.toString());
        // Asks the media scanner to index the new picture so galleries can show it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, picUri));//刷新媒体库
        ToastUtils.show("图片保存成功！");
        return true;
    }
}
