/*
 * Builds the recorder's PCM and WAV paths under fixed subdirectories of PathConfig.root() and
 * deletes files and directory trees. Each path builder creates its directory on demand and refuses
 * when external storage is not mounted.
 */
package app.media

import android.os.Environment
import android.text.TextUtils
import common.PathConfig
import java.io.File

class FileUtils2 {

    companion object  {
        /**
         * 字符串为 null 或去掉首尾控制字符/空格后为空
         */
        private fun isBlankString(str: String?): Boolean {
            // Trimming drops every character up to and including space, so a string of only
            // spaces, tabs or newlines counts as blank.
            return str == null || str.trim { it <= ' ' }.isEmpty()
        }

        /**
         * Missing files are skipped, and the result of each delete is not checked.
         */
        fun deleteFiles(filePathList: List<String>) {
            for (i in filePathList.indices) {
                val file = File(filePathList[i])
                if (file.exists()) {
                    file.delete()
                }
            }
        }

        /**
         * Returns true when there is nothing to delete (blank path or missing file). A directory's
         * children go first, recursing into subdirectories, and the result is whether the
         * directory itself was removed, which fails while any child remains.
         */
        fun deleteRecursively(filePath: String): Boolean {
            if (isBlankString(filePath)) {
                return true
            }
            val file = File(filePath)
            if (!file.exists()) {
                return true
            }
            if (file.isFile) {
                return file.delete()
            }
            if (!file.isDirectory) {
                return false
            }
            file.listFiles()!!.forEach { f ->
                if (f.isFile) {
                    f.delete()
                } else if (f.isDirectory) {
                    deleteRecursively(f.absolutePath)
                }
            }
            return file.delete()
        }

        /**
         * Adds .pcm unless already present: a gives root + /dingdang/audiorecord/pcm/a.pcm, and
         * a.pcm keeps its name. Throws NullPointerException for an empty name and
         * IllegalStateException when external storage is not mounted.
         */
        fun getPcmPath(fileName: String): String? {
            var destPath: String
            if (TextUtils.isEmpty(fileName)) {
                throw NullPointerException("fileName isEmpty")
            }
            if (!isSdCardMounted) {
                throw IllegalStateException("sd card no found")
            }
            if (isSdCardMounted) {
                val CacheName = if (fileName.endsWith(".pcm")) fileName else "$fileName.pcm"
                destPath = PathConfig.root() + "/dingdang/audiorecord/pcm/"
                val directory = File(destPath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                destPath += CacheName
            } else {
                destPath = ""
            }
            return destPath
        }

        /**
         * Works like getPcmPath for the wav directory and .wav extension, but rejects only null,
         * not an empty name.
         */
        fun getWavPath(fileName: String?): String? {
            if (fileName == null) {
                throw NullPointerException("fileName can't be null")
            }
            if (!isSdCardMounted) {
                throw IllegalStateException("sd card no found")
            }
            var destPath: String
            if (isSdCardMounted) {
                val CacheName = if (fileName.endsWith(".wav")) fileName else "$fileName.wav"
                destPath = PathConfig.root() + "/dingdang/audiorecord/wav/"
                val directory = File(destPath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                destPath += CacheName
            } else {
                destPath = ""
            }
            return destPath
        }

        /**
         * 判断SD卡是否可用
         */
        val isSdCardMounted: Boolean
            get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

        /** The file's name without its extension: "clip.mp4" gives "clip". */
        fun baseName(file: File): String = file.nameWithoutExtension

        /** The file's extension without the dot: "clip.mp4" gives "mp4", "clip" gives "". */
        fun extension(file: File): String = file.extension
    }

}
