/*
 * Callback for transfer progress, called as body bytes are written or read.
 */
package com.raltedor.http.stream.listener;

/**
 * 上传/下载进度：已传字节数、总字节数（未知时为 -1）、是否完成
 */
public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
