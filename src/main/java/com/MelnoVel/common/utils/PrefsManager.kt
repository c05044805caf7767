/*
 * Wraps one SharedPreferences file for the whole process. prefs lives in the companion and is
 * shared by every instance, so init must run before any getter or setter. getString is the only
 * method that tolerates a missing init, returning null in that case.
 */
package com.melnovel.common.utils

import android.content.Context
import android.content.SharedPreferences

class PrefsManager {

    companion object {
        private var sInstance: PrefsManager? = null
        /**
         * Set by init; calling init again switches every caller to the newly named file.
         */
        private var prefs: SharedPreferences? = null

        fun getInstance(): PrefsManager {
            if (sInstance == null) {
                sInstance = PrefsManager()
            }
            return sInstance!!
        }
    }

    /**
     * 初始化 SharedPreferences
     *
     * @param context        应用上下文
     * @param preferenceName SharedPreferences 名称
     */
    fun init(context: Context, preferenceName: String) {
        prefs = context.getSharedPreferences(
            preferenceName, Context.MODE_PRIVATE
        )
    }

    /**
     * 获取字符串值，未初始化时返回 null
     */
    fun getString(key: String, defaultValue: String): String?
    {
        if (prefs != null) {
            return prefs!!.getString(key, defaultValue)
        }
        return null
    }

    /**
     * 获取长整型值
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return prefs!!.getLong(key, defaultValue)
    }

    /**
     * 保存字符串值
     */
    fun putString(key: String?, value: String?): Boolean {
        val editor = prefs!!.edit()
        editor.putString(key, value)
        // commit writes synchronously and returns whether the write succeeded, whereas remove uses
        // apply and reports nothing.
        return editor.commit()
    }

    /**
     * 保存长整型值
     */
    fun putLong(key: String?, value: Long): Boolean {
        val editor = prefs!!.edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    /**
     * 删除指定键的值
     */
    fun remove(key: String?) {
        prefs!!.edit().remove(key).apply()
    }

    /**
     * 获取 SharedPreferences 的编辑器
     */
    fun edit(): SharedPreferences.Editor {
        // The caller must commit or apply the returned editor itself.
        return prefs!!.edit()
    }
}
