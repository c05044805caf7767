/*
 * Mutable goods record whose numeric fields default to zero and whose string fields default to
 * null.
 */
package com.melnovel.common.entity

class GoodsEntity {
    var bigImg: String? = null
    /**
     * cornerImg, saleFlag and userId can be read anywhere but set only inside this class.
     */
    var cornerImg: String? = null
        private set
    var cornerMark = 0
    var give = 0
    var goodNumber: String? = null
    var goodsLevel = 0
    var goodsType = 0
    var id = 0
    var isSelect = false
    var props: String? = null
    var recommend = 0
    var remark: String? = null
    var saleFlag = 0
        private set
    var smallImg: String? = null
    var source: String? = null
    var title: String? = null
    var typeId = 0
    var useType = 0
    var userId: Long = 0
        private set
    /**
     * expireTime is a val fixed at -1 and cannot be reassigned.
     */
    val expireTime: Long = -1
}
