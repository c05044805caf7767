package com.raltedor.toolkit.check;

import com.raltedor.toolkit.storage.PreferencesUtils;

/**
 * 描述: SharePreferences工具类
 */
public class SPUtils {
    /**
     * 存储字符串
     *
     * @param keyValue
     */
    public static void put(String key, String keyValue) {
        PreferencesUtils.putString(key, keyValue);
    }

    /**
     * 存储Int型数据
     *
     * @param key
     * @param keyValue
     */
    public static void put(String key, int keyValue) {
        PreferencesUtils.putInt(key, keyValue);
    }

    /**
     * 存储长整型数据
     *
     * @param key
     * @param keyValue
     */
    public static void put(String key, long keyValue) {
        PreferencesUtils.putLong(key, keyValue);
    }

    /**
     * 存储浮点型数据
     *
     * @param key
     * @param keyValue
     */
    public static void put(String key, float keyValue) {
        PreferencesUtils.putFloat(key, keyValue);
    }

    /**
     * 存储布尔型数据
     *
     * @param key
     * @param keyValue
     */
    public static void put(String key, boolean keyValue) {
        PreferencesUtils.putBoolean(key, keyValue);
    }

    /**
     * 获取存储的字符串数据
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        return PreferencesUtils.getString(key);
    }

    /**
     * 获取存储的整型数据，若没有，则返回默认值为-1
     *
     * @param key key
     * @return value
     */
    public static int getInt(String key) {
        // AppCheckUtil.getVersionCode treats -1 as absent, so a stored -1 makes every call read
        // the package info again.
        return PreferencesUtils.getInt(key);
    }

    /**
     * 获取存储的长整型数据
     *
     * @param key
     * @return
     */
    public static long getLong(String key) {
        return PreferencesUtils.getLong(key);
    }

    /**
     * 获取存储的浮点型数据
     *
     * @param key
     * @return
     */
    public static float getFloat(String key) {
        return PreferencesUtils.getFloat(key);
    }

    /**
     * 获取存储的布尔型数据
     *
     * @param key
     * @return
     */
    public static boolean getBoolean(String key) {
        return PreferencesUtils.getBoolean(key);
    }

    public static Object get(String key, Class<?> target) {
        return PreferencesUtils.get(key, target);
    }

    /**
     * 清除sharepreferences中的内容
     */
    public static void clearSP() {
        // This also drops the values cached by AppCheckUtil, so the next getAppId call generates a
        // new UUID.
        PreferencesUtils.clearSP();
    }

    public static void removeKeys(String... keys) {
        // Removing Cons.APP_VERSION_NAME or Cons.APP_VERSION_CODE makes AppCheckUtil look the
        // version up again on its next call.
        PreferencesUtils.removeSomeThing(keys);
    }
}
