/*
 * Computes a file's MD5 as a hex string, returning null when validation fails or reading throws.
 */
package digest

import java.io.File
import java.security.MessageDigest

fun File.computeMd5(): String? {
    val md = MessageDigest.getInstance("MD5")
    if (!FileValidator.isValid(this.absolutePath)) {
        return null
    }
    return try {
        this.inputStream().use { inputStream ->
            val buffer = ByteArray(8192)
            var bytesRead: Int

            // Reads in 8 KB chunks, so the whole file is never held in memory.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                md.update(buffer, 0, bytesRead)
            }

            val digest = md.digest()
            // Each byte becomes two lowercase hex characters, so an MD5 gives 32 characters.
            digest.joinToString("") { "%02x".format(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
