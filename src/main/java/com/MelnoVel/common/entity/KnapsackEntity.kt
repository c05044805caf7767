/*
 * One backpack item: goods ids and type, images and texts, count, use and gift flags, corner mark,
 * in-use state, expiry time and an isSelect flag defaulting to false.
 */
package com.melnovel.common.entity

class KnapsackEntity {
    var id = 0
    var goodsId = 0
    var goodsType = 0 //  礼物类型：100礼物
    var bigImg: String? = null
    var remark: String? = null
    var title: String? = null
    var recommend = 0
    var goodsLevel = 0
    var giftCorner: String? = null
    var source: String? = null
    var smallImg: String? = null
    var give // 是否可以转赠
            = 0
    var num = 0
    var useType = 0
    var cornerImg // 特殊角标
            : String? = null
    var cornerMark // 角标  1  特殊角标
            = 0
    var inUse = 0
    var expiredTime = 0L
    var isSelect = false
}
