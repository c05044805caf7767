package app.upload

import app.media.FileUtils2
import bitmap.FileSizeUtils

/**
 * File chores around a video upload: the size of the chosen video and removing compressed copies.
 */
object VideoUploadHelper {
    fun removeFiles(paths: List<String>) = FileUtils2.deleteFiles(paths)

    fun getFileSize(path: String, unit: Int): Double = FileSizeUtils.getFileSize(path, unit)
}
