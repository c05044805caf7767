package digest

import java.io.File

/** Whether a path names an existing file. */
object FileChecks {
    fun exists(path: String): Boolean = File(path).isFile
}

/** Whether a path names a file that can be read. */
object FileValidator {
    fun isValid(path: String): Boolean = File(path).let { it.isFile && it.canRead() }
}

/** Deletes a file, or a folder with everything under it. */
object FileUtils {
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}

/** The MD5 of a file, for callers that pass the file as the argument. */
fun computeMd5(file: File): String? = file.computeMd5()
