/*
 * Keeps the shared network settings in static fields of the nested Operation class and exposes
 * them through HttpManager's public static getters. Setup code calls the Operation setters, and
 * other code reads the values back through HttpManager. Each getter returns the current field as
 * is, so a value read before its setter has run is null, or false for the logger flag. A later
 * setter call replaces the earlier value for every reader.
 */
package com.raltedor.http;

import com.raltedor.http.https.HttpsUtils;

import java.io.InputStream;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * Description  对外api
 */
public class HttpManager {

    /**
     * 是否显示拦截器日志
     *
     * @return
     */
    public static boolean isShowLogger() {
        return Operation.isShowLogger2();
    }

    /**
     * 管理BaseUrl的url地址
     *
     * @return
     */
    public static String BaseUrl() {
        return Operation.getBaseUrl();
    }

    /**
     * 管理HostnameVerifier
     *
     * @return
     */
    public static HostnameVerifier hostName() {
        return Operation.getVerifier();
    }

    /**
     * 管理拦截器
     *
     * @return
     */
    public static Interceptor interceptor() {
        return Operation.getInterceptor();
    }

    /**
     * 管理Converter.Factory
     *
     * @return
     */
    public static Converter.Factory converterFactory() {
        return Operation.getConverterFactory();
    }

    /**
     * 管理sslSocketFactory参数
     *
     * @return
     */
    public static HttpsUtils.SSLParams sslSocketFactory() {
        return Operation.getSslParams();
    }

    /**
     * Owns the settings. The setters are public but the getters are package-private, so code
     * outside this package reads the values only through HttpManager.
     */
    public static class Operation{
        private static Converter.Factory converterFactory;
        private static boolean isShowLogger;

        private static String baseUrl;
        private static HostnameVerifier verifier;
        private static Interceptor interceptor;

        private static HttpsUtils.SSLParams sslParams;

        /**
         * The private constructor keeps Operation from being instantiated, so it is used only
         * through its static members.
         */
        private Operation() {
        }

        static String getBaseUrl() {
            return baseUrl;
        }

        static HttpsUtils.SSLParams getSslParams() {
            return sslParams;
        }

        static HostnameVerifier getVerifier() {
            return verifier;
        }

        static Interceptor getInterceptor() {
            return interceptor;
        }

        static Converter.Factory getConverterFactory() {
            return converterFactory;
        }

        static boolean isShowLogger2() {
            return isShowLogger;
        }

        /**
         * 设置https
         * @param certificates      InputStream 数组
         * @param BKS_KeyStore      key
         * @param Password          密码
         */
        public static void setSslSocketFactory(InputStream[] certificates,InputStream BKS_KeyStore,String Password){
            // Builds the SSL parameters at the moment of this call from the given certificate
            // streams, key store and password, and keeps only the resulting SSLParams object.
            // Later reads return that stored object.
            sslParams = HttpsUtils.getSslSocketFactory(certificates, BKS_KeyStore, Password);
        }


        /**
         * 设置BaseUrl,完整路径
         */
        public static void setBaseUrl(String baseUrl) {
            Operation.baseUrl = baseUrl;
        }

        /**
         * 设置HostnameVerifier
         */
        public static void setHostName(HostnameVerifier verifier) {
            Operation.verifier = verifier;
        }

        /**
         * 设置请求头参数
         */
        public static void setRequestHeader(Interceptor interceptor) {
            // Stores the given Interceptor unchanged, and HttpManager.interceptor() returns this
            // same object.
            Operation.interceptor = interceptor;
        }

        /**
         *设置Converter.Factory
         */
        public static void setConverterFactory(Converter.Factory converterFactory) {
            Operation.converterFactory = converterFactory;
        }


        /**
         * 是否显示拦截器日志
         * @param showLogger 传入布尔值
         */
        public static void setShowLogger(boolean showLogger) {
            Operation.isShowLogger = showLogger;
        }
    }
}
