/*
 * Download package record with checksum, name, local path, size and URL.
 */
package com.melnovel.common.entity

/**
 *
 * @description: 下载包基本信息
 *
 */
data class BundleEntity(
    val md5: String?,
    val name: String?,
    val path: String?,
    val size: Double?,
    val url: String?
) {
    companion object {
        /**
         * DEFAULT fills every nullable field with an empty string or zero size, not null.
         */
        val DEFAULT = BundleEntity("", "", "", 0.0, "")
    }
}
