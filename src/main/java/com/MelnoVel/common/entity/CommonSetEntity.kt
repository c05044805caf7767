/*
 * Key-value setting with a title; only status is mutable after construction.
 */
package com.melnovel.common.entity

data class CommonSetEntity(
    val settingKey: String,
    val settingValue: String,
    var status: Int,
    val title: String
)
