/*
 * Logs each request and its response through an OkHttp interceptor when a level is set; with no
 * level the call passes through untouched. Before proceeding it logs the request line, the headers
 * and any replayable body. Afterwards it logs the status, the URL, the elapsed time, the headers
 * and up to 1 MiB of the body.
 */
package com.raltedor.http.logger;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 请求日志拦截器：按级别把请求与应答写入 android.util.Log（tag "HttpLogging"）
 */
public final class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLogging";
    private static final long MAX_BODY = 1024 * 1024;

    public enum Level {
        /** 请求行、应答行、头与正文 */
        BODY
    }

    private Level level;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == null) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        // One-shot bodies are skipped, because writing one here would use up the single write that
        // the network call needs.
        if (request.body() != null && !request.body().isOneShot()) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        Log.d(TAG, sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)\n" + response.headers() + response.peekBody(MAX_BODY).string());
        return response;
    }
}
