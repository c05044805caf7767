/*
 * Typed get and put helpers over one MMKV store, where each accessor reopens the store by id
 * instead of holding a reference. Each getter without a default delegates to its OrDefault variant
 * with a fixed fallback: "" for strings, false for booleans, -1 for ints and 0L for longs. A
 * missing int and a missing long therefore read differently.
 */
package com.melnovel.common.utils

import com.tencent.mmkv.MMKV

/**
 * Every accessor opens the same multi-process store "com.MelnoVel.app", so values are shared
 * across app processes. When mmkvWithID returns null, reads give the default and writes are
 * dropped.
 */
class MmkvStore {
    companion object {
        /**
         * Keeps only keys that begin with an underscore, so "_flag" survives while "melnoVelToken"
         * and "userInfo" are removed. If the store cannot be opened, nothing is removed.
         */
        fun removeKeysWithoutUnderscore() {
            val mmkv = MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)
            mmkv?.allKeys()?.forEach { key ->
                if (!key.startsWith("_")) {
                    mmkv.remove(key)
                }
            }
        }

        fun getString(key: String): String {
            return getStringOrDefault(key, "")
        }

        fun getStringOrDefault(key: String, defaultValue: String): String {
            return MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.decodeString(key, defaultValue) ?: defaultValue
        }

        /**
         * Reads the token stored under the key melnoVelToken; an absent token comes back as an
         * empty string, not null.
         */
        fun getMelnoVelToken(): String {
            return getString("melnoVelToken")
        }

        fun putString(key: String, value: String) {
            MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.encode(key, value)
        }

        fun getBoolean(key: String): Boolean {
            return getBooleanOrDefault(key, false)
        }

        fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
            return MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.decodeBool(key, defaultValue) ?: defaultValue
        }

        fun putBoolean(key: String, value: Boolean) {
            MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.encode(key, value)
        }

        fun getInt(key: String): Int {
            // The -1 fallback lets a caller tell a missing key from a stored 0, which getLong
            // cannot do with its 0L fallback.
            return getIntOrDefault(key, -1)
        }

        fun getIntOrDefault(key: String, defaultValue: Int): Int {
            return MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.decodeInt(key, defaultValue) ?: defaultValue
        }

        fun putInt(key: String, value: Int) {
            MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.encode(key, value)
        }

        fun getLong(key: String): Long {
            return getLongOrDefault(key, 0L)
        }

        fun getLongOrDefault(key: String, defaultValue: Long): Long {
            return MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.decodeLong(key, defaultValue) ?: defaultValue
        }

        fun putLong(key: String, value: Long) {
            MMKV.mmkvWithID("com.MelnoVel.app", MMKV.MULTI_PROCESS_MODE)?.encode(key, value)
        }
    }
}
