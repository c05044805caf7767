/*
 * Reads and writes single values in one SharedPreferences file, named by
 * ToolkitManager.getSharedPreferencesName() and opened through sp() on every call. Writes use
 * apply(), which changes the in-memory values at once and saves them to disk in the background.
 */
package com.raltedor.toolkit.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltedor.toolkit.ToolkitManager;

/**
 * SharedPreferences 存取，文件名取 ToolkitManager 的 spName。没有的数值取 -1，布尔取 false，字符串取 null
 */
public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    private static SharedPreferences sp() {
        return ToolkitManager.getApp().getSharedPreferences(ToolkitManager.getSharedPreferencesName(), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    /**
     * A stored -1 and a missing key read the same. Likewise, a stored false and a missing boolean
     * read the same.
     */
    public static int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public static long getLong(String key) {
        return sp().getLong(key, -1L);
    }

    public static float getFloat(String key) {
        return sp().getFloat(key, -1F);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /**
     * 按目标类型取值：String、Integer、Long、Float、Boolean，其他类型为 null
     */
    public static Object get(String key, Class<?> target) {
        // Both primitive and boxed classes are accepted, and the value comes back boxed. An
        // unsupported class gives null, which looks the same as a missing string.
        if (target == String.class) return getString(key);
        if (target == Integer.class || target == int.class) return getInt(key);
        if (target == Long.class || target == long.class) return getLong(key);
        if (target == Float.class || target == float.class) return getFloat(key);
        if (target == Boolean.class || target == boolean.class) return getBoolean(key);
        return null;
    }

    /**
     * Removes every key in this file, not only the keys written through this class.
     */
    public static void clearSP() {
        sp().edit().clear().apply();
    }

    public static void removeSomeThing(String... keys) {
        // All removals go through one editor and one apply(). An empty key list still calls
        // apply(), which changes nothing.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
