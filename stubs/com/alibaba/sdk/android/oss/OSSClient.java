/*
 * Uploads are copied to local storage, not sent; endpoint, credentials and settings are ignored,
 * unlike the SDK client, which uses them.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the object storage client: an upload stores the file (or the bytes) under the app's
 * files folder, as oss/&lt;bucket&gt;/&lt;key&gt;, on a worker thread, reports progress while copying and answers
 * the stored file's URL through the completed callback.
 */
public class OSSClient implements OSS {
    private final File root;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.root = new File(context.getFilesDir(), "oss");
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
            try {
                target.getParentFile().mkdirs();
                long total;
                InputStream in;
                if (request.getUploadFilePath() != null) {
                    File source = new File(request.getUploadFilePath());
                    total = source.length();
                    in = new FileInputStream(source);
                } else {
                    byte[] data = request.getUploadData();
                    total = data.length;
                    in = new ByteArrayInputStream(data);
                }
                long done = 0;
                try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = input.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, done, total);
                        }
                    }
                }
                if (callback != null) callback.onSuccess(request, new PutObjectResult(target.toURI().toString()));
            } catch (Exception e) {
                // Both exceptions are set on any failure here; the SDK normally gives one, with
                // the other null.
                if (callback != null) callback.onFailure(request, new ClientException(e.getMessage(), e), new ServiceException(e.getMessage()));
            }
        }).start();
    }
}
