package com.melnovel.mine.entity

/**
 *  title:标题 subTitle:副标题 iconId:图标ID
 */
data class SetEntity(
    var title: String,
    var subTitle: String = "",
    var iconId: Int,
    var type: Int,
    var selected: Boolean = true
)
