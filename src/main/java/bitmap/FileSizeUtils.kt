package bitmap

import java.io.File

/**
 * The size of a file (or of all files under a folder) in the unit asked for: 1 bytes, 2 KB, 3 MB, 4 GB.
 * A missing path is 0.
 */
object FileSizeUtils {
    @JvmStatic
    fun getFileSize(path: String, unit: Int): Double {
        val file = File(path)
        val bytes = if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
        return when (unit) {
            2 -> bytes / 1024.0
            3 -> bytes / (1024.0 * 1024)
            4 -> bytes / (1024.0 * 1024 * 1024)
            else -> bytes.toDouble()
        }
    }
}
