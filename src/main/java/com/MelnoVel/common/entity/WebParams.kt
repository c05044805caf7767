/*
 * Data class holding one appId string, nested in WebNavigationEntity.params.
 */
package com.melnovel.common.entity

data class WebParams(
    val appId: String
)
