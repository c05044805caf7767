/*
 * Singleton that builds Retrofit services on the shared OkHttp builder. createService reuses one
 * prebuilt Retrofit. The two progress variants wrap the client with a listener and build a fresh
 * Retrofit on every call.
 */
package com.raltedor.http.utils;

import com.raltedor.http.HttpManager;
import com.raltedor.http.converter.GsonConverterFactory;
import com.raltedor.http.rxjava.RxJavaCallAdapterFactory;
import com.raltedor.http.stream.listener.ProgressListener;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit请求工具类
 */
public class RetrofitUtils {

    /**
     * Static, and set once from OkHttp3Utils when the constructor runs.
     */
    private static OkHttpClient.Builder mOkHttpClient;
    private final Retrofit mRetrofit;
    private final Retrofit.Builder mRetrofitBuilder;

    public static RetrofitUtils getInstance() {
        return RetrofitUtilsHolder.getRetrofitUtils();
    }

    // 文件上传进度监听
    public synchronized <T> T createRequestService(Class<T> clazz, ProgressListener progressListener) {
        // Swaps the client on the shared Retrofit.Builder and then builds from it. Both progress
        // methods are synchronized, so another such call cannot swap the client between these two
        // steps. The prebuilt mRetrofit keeps its own client.
        return mRetrofitBuilder.client(HttpClientHelper.addProgressRequestListener(mOkHttpClient, progressListener)).build().create(clazz);
    }

    // 文件下载进度监听
    public synchronized <T> T createResponseService(Class<T> clazz, ProgressListener progressListener) {
        return mRetrofitBuilder.client(HttpClientHelper.addProgressResponseListener(mOkHttpClient, progressListener)).build().create(clazz);
    }

    /**
     * Not synchronized, since it reads only mRetrofit, which is built once in the constructor and
     * never reassigned.
     */
    public <T> T createService(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

    /**
     * 单例模式，使用Builder设计一个retrofit框架请求体
     */
    private RetrofitUtils() {

        if (mOkHttpClient == null) {
            mOkHttpClient = OkHttp3Utils.getOkHttpClient();
        }

        // Base URL and converter are read from HttpManager once. Gson is used when no
        // converter is set.
        mRetrofitBuilder = new Retrofit.Builder()
                //设置服务器路径
                .baseUrl(HttpManager.BaseUrl())
                //设置数据解析器
                .addConverterFactory(HttpManager.converterFactory() == null ? GsonConverterFactory.create()
                        : HttpManager.converterFactory())
                // 添加RxJava转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //添加Httpclient并且设置日志拦截器,设置错误重连
                .client(mOkHttpClient.build());

        //生成新的retrofit对象
        mRetrofit = mRetrofitBuilder.build();
    }

    // 使用静态内部类来实现单例模式
    private static final class RetrofitUtilsHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the constructor runs
         * lazily and once, guarded by the JVM's class-initialization lock.
         */
        private static final RetrofitUtils retrofitUtils = new RetrofitUtils();
        static RetrofitUtils getRetrofitUtils() {
            return retrofitUtils;
        }
    }

}
