package zip

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

/**
 * Reads a ZIP archive: its entries, and extractTo(dir) unpacks them all there, folders included. An entry
 * that would land outside the folder is refused with a ZipException.
 */
class ZipReader(private val file: File) {

    fun entries(): List<ZipEntry> = ZipFile(file).use { zip -> zip.entries().toList() }

    fun extractTo(outputDir: String) {
        val root = File(outputDir).canonicalFile
        ZipFile(file).use { zip ->
            for (entry in zip.entries()) {
                val target = File(root, entry.name).canonicalFile
                if (!target.path.startsWith(root.path + File.separator) && target != root) {
                    throw ZipException("entry outside the target folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
        }
    }
}
