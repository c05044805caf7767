/*
 * Derives OkHttp clients that report upload or download progress to a ProgressListener. Each
 * method builds a client from the given builder, copies it with newBuilder and adds a network
 * interceptor there, so the caller's builder gains no interceptor. The interceptor swaps the
 * request or response body for a wrapper that counts bytes as they pass through its sink or source
 * and calls the listener.
 */
package com.raltedor.http.utils;

import com.raltedor.http.stream.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 在共用的 OkHttpClient.Builder 之上生成带进度监听的客户端（共用 Builder 本身不变）
 */
final class HttpClientHelper {

    private HttpClientHelper() {
    }

    /**
     * 上传进度：包装请求体
     */
    static OkHttpClient addProgressRequestListener(OkHttpClient.Builder builder, ProgressListener listener) {
        return builder.build().newBuilder().addNetworkInterceptor(chain -> {
            okhttp3.Request request = chain.request();
            // Requests without a body, such as GET, go through unwrapped, so they report no
            // progress.
            if (request.body() == null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .method(request.method(), new ProgressRequestBody(request.body(), listener)).build());
        }).build();
    }

    /**
     * 下载进度：包装应答体
     */
    static OkHttpClient addProgressResponseListener(OkHttpClient.Builder builder, ProgressListener listener) {
        return builder.build().newBuilder().addNetworkInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // Every response body is wrapped, including the bodies of error responses.
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }).build();
    }

    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is read once. If the body reports -1 for an unknown length, written never
            // equals it, so done stays false.
            long total = contentLength();
            // Okio.buffer hands the body a BufferedSink, and the counting write only runs when
            // this buffer emits bytes, so progress arrives in chunks.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (listener != null) listener.onProgress(written, total, written == total);
                }
            });
            body.writeTo(counting);
            // Flushing pushes the last buffered bytes through the counter. Without it, neither the
            // final progress call nor those bytes would reach sink.
            counting.flush();
        }
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * The source is created on the first source() call and then reused, so the read count
         * keeps growing across calls instead of restarting.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // At end of stream read returns -1, which is not added, so that call
                        // reports done as true with an unchanged total. For example, a 100-byte
                        // body read as 60 and then 40 reports (60,100,false), (100,100,false) and
                        // (100,100,true).
                        read += count != -1 ? count : 0;
                        if (listener != null) listener.onProgress(read, contentLength(), count == -1);
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
