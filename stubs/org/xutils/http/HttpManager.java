package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.ex.HttpException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for xUtils' HTTP manager, on okhttp: query parameters go into the URL, the body content (if
 * any) is sent with its content type, headers are copied. A 2xx answer reaches onSuccess with the body;
 * another status reaches onError as an HttpException holding the body; then onFinished. Callbacks run on
 * the main thread, as in xUtils.
 */
public class HttpManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, where xUtils returns a Callback.Cancelable, so a request made here can't be
     * cancelled and onCancelled is never called.
     */
    @SuppressWarnings("unchecked")
    public <T> void request(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) {
        Request request;
        try {
            HttpUrl.Builder url = HttpUrl.get(params.getUri()).newBuilder();
            for (KeyValue kv : params.getQueryStringParams()) {
                url.addQueryParameter(kv.key, kv.value == null ? null : String.valueOf(kv.value));
            }
            if (method != HttpMethod.POST && params.getBodyContent() != null) {
                // A GET carries no body: the params of a JSON body go in its query string.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(params.getBodyContent()).getAsJsonObject().entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            Request.Builder builder = new Request.Builder().url(url.build());
            for (RequestParams.Header header : params.getHeaders()) {
                if (header.value != null) builder.addHeader(header.key, String.valueOf(header.value));
            }
            if (method == HttpMethod.POST) {
                String type = params.getBodyContentType() == null ? "application/x-www-form-urlencoded" : params.getBodyContentType();
                String body = params.getBodyContent() == null ? "" : params.getBodyContent();
                builder.post(RequestBody.create(body, MediaType.parse(type)));
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            main.post(() -> {
                callback.onError(e, false);
                callback.onFinished();
            });
            return;
        }
        OkHttpClient timed = client.newBuilder().connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS).build();
        timed.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(e, false);
                    callback.onFinished();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                String message = response.message();
                response.close();
                main.post(() -> {
                    if (code >= 200 && code < 300) {
                        // The body goes to onSuccess as a String whatever T is, where xUtils
                        // converts the response to the callback's result type, such as a
                        // JSONObject.
                        callback.onSuccess((T) body);
                    } else {
                        HttpException ex = new HttpException(code, message);
                        ex.setResult(body);
                        callback.onError(ex, false);
                    }
                    callback.onFinished();
                });
            }
        });
    }
}
