/*
 * Classifies a path as video by its extension alone.
 */
package com.melnovel.common.utils

object VideoFileChecker {
    /**
     * 判断文件路径是否以以下视频格式结尾
     * "mp4", "avi", "mov", "wmv", "flv", "mkv"
     * */
    fun isVideoFile(filePath: String): Boolean {
        // 如果文件路径以以下视频格式结尾，则判断为视频文件
        val videoFormats = arrayOf(".mp4", ".avi", ".mov", ".wmv", ".flv", ".mkv")
        for (format in videoFormats) {
            // Matching ignores case and includes the dot, so "clip.MP4" counts as video while
            // "clipmp4" and "clip.mp4.txt" do not.
            if (filePath.endsWith(format, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
