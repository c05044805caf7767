/*
 * Copies a parameter map into a new HashMap and leaves out every entry whose key or value is null.
 * The input map is not changed.
 */
package com.raltedor.http.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数整理：去掉键或值为 null 的项（Retrofit 的 @FieldMap/@QueryMap 不收 null）
 */
public final class ParamsUtils {

    private ParamsUtils() {
    }

    /**
     * Example: {a=1, b=null} gives {a=1}. A null map throws NullPointerException at entrySet().
     */
    public static Map<String, Object> checkParams(Map<String, Object> params) {
        Map<String, Object> checked = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                checked.put(entry.getKey(), entry.getValue());
            }
        }
        return checked;
    }
}
