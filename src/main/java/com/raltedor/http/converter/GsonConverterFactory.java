package com.raltedor.http.converter;

import retrofit2.Converter;

/**
 * Retrofit 的 Gson 数据解析器，交由 retrofit2 converter-gson 完成
 */
public final class GsonConverterFactory {

    private GsonConverterFactory() {
    }

    public static Converter.Factory create() {
        return retrofit2.converter.gson.GsonConverterFactory.create();
    }
}
