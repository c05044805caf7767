/*
 * Uploads one file as the multipart form field "file" with a blocking POST and reports whether the
 * server answered with a 2xx status.
 */
package com.raltedor.toolkit.http;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：以 multipart 表单字段 "file" 同步 POST 到给定地址
 */
public final class UpDownFileUtils {

    private UpDownFileUtils() {
    }

    public static boolean uploadFile(File file, String url) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        // execute() blocks the calling thread until the response arrives. A new OkHttpClient is
        // built for each call, and try-with-resources closes the response. An IOException is
        // logged and gives false.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            Log.e("UpDownFileUtils", "upload " + file + " failed", e);
            return false;
        }
    }
}
