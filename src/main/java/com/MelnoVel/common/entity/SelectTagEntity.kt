package com.melnovel.common.entity

//选中的标签
data class SelectTagEntity(
    val id: Int,
    val type: Int,
    val label: String,
    val labelUrl: String,
    var select: Boolean = false
)
