/*
 * Immutable metadata record whose eleven properties are all nullable but have no defaults, so
 * callers must pass every one.
 */
package com.melnovel.common.entity

import androidx.annotation.Keep

@Keep
data class OfflineInfoEntity(

    val build: Int?,
    val content: String?,
    val fullUrl: String?,
    val h5Url: String?,
    val id: Int?,
    val md5: String?,
    val name: String?,
    val size: Int?,
    val version: String?,
    val zip: String?,
    val bundles: List<BundleEntity>?,
)
