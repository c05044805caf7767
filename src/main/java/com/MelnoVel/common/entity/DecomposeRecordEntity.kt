/*
 * Immutable record of one fragment change; debrisNum may be a gain or a loss.
 */
package com.melnovel.common.entity

data class DecomposeRecordEntity(
    val type:Int,
    val recordName:String,//兑换商品名字
    val debrisNum:Int,//碎片增减
    val createTime:String,

)
