/*
 * Immutable record describing one game entry: user and app identifiers, URLs, icon and remark.
 */
package com.melnovel.common.entity

/**
 * No parameter has a default, so every field must be supplied.
 */
data class H5GameEntity(val userId: Long,
                        val openId: String,
                        val jsCode: String,
                        val companyId: String,
                        val appId: String,
                        val appName: String,
                        val appUrl: String,
                        val loadingUrl: String,
                        val icon: String,
                        val remark: String,
                        val widthHeightRatio: Double)
