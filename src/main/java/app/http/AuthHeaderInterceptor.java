/*
 * Adds a fixed set of client and device headers to each outgoing OkHttp request, then passes the
 * rebuilt request down the chain and returns its response unchanged. Every header value is read
 * fresh on each call, from the stored login token, persisted settings, device and app-info helpers
 * and a shared app-context holder.
 */
package app.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.MmkvStore;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.common.util.MD5;

import core.AppContextHolder;
import deviceid.DeviceIdProvider;

public class AuthHeaderInterceptor implements Interceptor{

    /**
     * Used only to read the package name and the app version name.
     */
    private final Context context;

    public AuthHeaderInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();
        // Read on every request, so a newly stored token is sent from the next call onward.
        String token = MmkvStore.Companion.getMelnoVelToken();
        String did = DeviceIdProvider.getDeviceId();
        // addHeader appends rather than replaces, so a header the request already carries keeps
        // its old value alongside the new one.
        Request.Builder builder = originalRequest.newBuilder().
                url(originalHttpUrl)
                .addHeader("Authorization", token)
                .addHeader("from", "dd")
                .addHeader("packageName", context.getPackageName())
                .addHeader("advAndroidId", MmkvStore.Companion.getString("_androidId"))
                .addHeader("version", Objects.requireNonNull(DeviceUtils2.INSTANCE.getAppVersionName(context)))
                .addHeader("clientType","1")
                .addHeader("os","Android")
                .addHeader("eventChainId", AppContextHolder.INSTANCE.getEventChainId())
                .addHeader("did", TextUtils.isEmpty(did) ? "" : MD5.md5(did))
                .addHeader("model", DeviceUtils2.INSTANCE.getDeviceModel())
                .addHeader("isEmulator", AppContextHolder.INSTANCE.isEmulator() ? "1" : "0")
                .addHeader("channelNo", DeviceUtils2.INSTANCE.getChannelName());
        return chain.proceed(builder.build());
    }
}
