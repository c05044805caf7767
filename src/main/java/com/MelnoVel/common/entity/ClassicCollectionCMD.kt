package com.melnovel.common.entity

/**
 * No defaults here: all five fields must be supplied, both strings non-null.
 */
data class ClassicCollectionCMD(
    var msgType: Int, //类型
    var userId: Long,    //用户id
    var goodsId: Int,           //商品id
    var title: String,          //标题
    var smallImg: String        //封面图
)
