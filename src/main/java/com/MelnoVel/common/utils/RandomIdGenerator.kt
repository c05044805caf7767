/*
 * Builds random strings from the 62 ASCII letters and digits using java.util.Random. generateId
 * treats a length of 32 as a persistent id: it returns the value stored under "userOAID" if one
 * exists, and otherwise stores the string it generates. The other two functions always produce a
 * fresh string that is never stored.
 */
package com.melnovel.common.utils

import com.raltedor.toolkit.log.LogUtils
import java.util.Random

object RandomIdGenerator {

    private const val ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    fun generateId(length: Int): String {
        var id = ""
        // Only length 32 reads or writes the stored value. For example, generateId(16) is new on
        // every call.
        if (length == 32) {
            id = MmkvStore.getString("userOAID")
            if (id.isNotEmpty()) return id
        }
        val random = Random()
        val sb = StringBuilder(length)
        // A length of 0 gives "", and a negative length makes the StringBuilder constructor throw.
        for (i in 0 until length) {
            sb.append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)])
        }
        if (length == 32) {
            id = sb.toString()
            MmkvStore.putString("userOAID", id)
            LogUtils.d("userOAID: $id")
        }
        return if (length == 32) id else sb.toString()
    }

    /**
     * 生成32位随机字符串
     */
    fun generateRandomString(): String {
        // This gives the same result as getRandomString(32), and it never touches the stored
        // "userOAID".
        val random = Random()
        val sb = StringBuilder(32)
        for (i in 0 until 32) {
            sb.append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)])
        }
        return sb.toString()
    }

    /** A fresh random string of the given length, not stored. */
    fun getRandomString(length: Int): String {
        val random = Random()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)])
        }
        return sb.toString()
    }
}
