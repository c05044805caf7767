/*
 * Downloads one URL to a file through a shared OkHttp client, reporting progress, the saved path
 * or failure through a DownloadListener2. download rejects non-http URLs at once; otherwise it
 * queues the request. The response callback creates the target directory with ensureDirectory and
 * streams the body to the directory plus file name. Success is reported only after the whole body
 * is written. The instance is a lazily created singleton and remembers the last context passed in.
 */
package com.melnovel.common.utils;

import android.content.Context;

import com.raltedor.toolkit.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载的具体功能实现类
 */
public class FileDownloader {

    /**
     * One client is shared by all downloads of the singleton.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;
    private Context context;
    private String tag = "下载页面";

    private FileDownloader() {}

    // 单例模式
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(Context context, String url, String directory, String fileNames, DownloadListener2 listener) {
        this.context = context;
        // Checked before queuing, so this failure is reported on the caller's thread; https URLs
        // pass because they also start with "http".
        if (!url.startsWith("http")) {
            listener.onFailure2();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once; both callbacks run on OkHttp's worker threads, so listeners
        // must not touch views directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure2();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buffer = new byte[2048];
                // 目录创建失败时关闭响应并回调失败
                String savePath;
                try {
                    savePath = ensureDirectory(directory);
                } catch (IOException e) {
                    response.close();
                    listener.onFailure2();
                    return;
                }
                LogUtils.w(tag, "存储下载目录：" + savePath);
                InputStream input = null;
                FileOutputStream output = null;
                int len;
                try {
                    input = response.body().byteStream();
                    // A non-2xx status goes to the catch below and ends in onFailure2, the same as
                    // an I/O error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long sum = 0;
                    // getFileName returns its argument unchanged, so the file is named exactly
                    // fileNames.
                    File file = new File(savePath, getFileName(fileNames));
                    LogUtils.w(tag, "最终路径：" + file);
                    output = new FileOutputStream(file);
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        sum += len;
                        // Percent of bytes written so far. For example, 1024 of 4096 bytes gives
                        // 25. With no content length no percent is told.
                        if (total > 0) {
                            // The cast drops the fraction, so 1023 of 4096 bytes gives 24.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onProgress(progress);
                        }
                    }
                    output.flush();
                    listener.onSuccess(file.toString());
                } catch (Exception e) {
                    LogUtils.d("downMp4File", "onDownloadFailed:" + e.getMessage());
                    listener.onFailure2();
                } finally {
                    // Both streams are closed quietly, whatever the outcome.
                    try {
                        if (input != null)
                            input.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (output != null)
                            output.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public String getFileName(String url) {
        return url;
    }

    public String ensureDirectory(String filename) throws IOException {
        File file = new File(filename);
        // mkdirs returns false when the path exists or cannot be created; then creating a plain
        // file is tried, which does nothing if the path already exists.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        String res = file.getAbsolutePath();
        LogUtils.w(tag, "下载目录：" + res);
        return res;
    }

    public interface DownloadListener2 {
        void onProgress(int progress);

        void onSuccess(String path);

        void onFailure2();
    }
}
