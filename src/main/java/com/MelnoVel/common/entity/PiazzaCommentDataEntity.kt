package com.melnovel.common.entity

/**
 * 评论内容 返回对象
 * @param count 数量
 * @param commentRecordList 评论列表
 */
data class PiazzaCommentDataEntity(
    val count : Int?,
    val commentRecordList : List<PiazzaCommentEntity>?
)
