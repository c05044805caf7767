/*
 * Lazily creates and caches one OkHttpClient.Builder configured from HttpManager. RetrofitUtils
 * uses it as the base for all its clients.
 */
package com.raltedor.http.utils;

import com.raltedor.http.HttpManager;
import com.raltedor.http.https.HttpsUtils;
import com.raltedor.http.logger.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

class OkHttp3Utils {

    private static OkHttpClient.Builder mOkHttpClient;

    /**
     * HttpManager is read only on the first call. After that the same builder object is returned,
     * so later changes to the interceptor, logging, hostname or SSL settings do not reach it.
     */
    static OkHttpClient.Builder getOkHttpClient() {

        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // The application interceptor sees each call once. The logging network interceptor
            // added below sees every network request, including retries and redirects.
            if (HttpManager.interceptor() != null)
                builder.addInterceptor(HttpManager.interceptor());

            // 设置是否开启log拦截器
            if (HttpManager.isShowLogger())
                builder.addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));

            if (HttpManager.hostName() != null)
                builder.hostnameVerifier(HttpManager.hostName());

            if(HttpManager.sslSocketFactory() != null) {
                HttpsUtils.SSLParams sslParams = HttpManager.sslSocketFactory();
                builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
            }

            //设置超时时间
            builder.connectTimeout(30,TimeUnit.SECONDS);
            builder.writeTimeout(30,TimeUnit.SECONDS);
            builder.readTimeout(30,TimeUnit.SECONDS);

            //错误重连,连接池
            builder.connectionPool(new ConnectionPool(10, 30, TimeUnit.SECONDS));
            builder.retryOnConnectionFailure(true);
            mOkHttpClient = builder;
        }

        return mOkHttpClient;
    }
}
