package com.melnovel.common.utils

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object LocalUuidUtils {
    /**
     * AES-encrypts text under a 128-bit key made from the MD5 of key, and answers the cipher text as
     * Base64 bytes written with the given Base64 flags.
     */
    @JvmStatic
    fun encrypt(key: String, text: String, flags: Int): ByteArray {
        val keyBytes = MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        return Base64.encode(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), flags)
    }

    /** A random UUID made on the first call and kept in the store, so the device keeps one id. */
    @JvmStatic
    fun getLocalUUID(context: Context): String {
        var uuid = MmkvStore.getString("localUUID")
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            MmkvStore.putString("localUUID", uuid)
        }
        return uuid
    }
}
