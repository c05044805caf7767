/*
 * Box gift detail with name, price, validity days, image and drop rate; every field is read-only
 * and starts as null.
 */
package com.melnovel.room.beans

class QueryBoxGiftDtlEntity {

    /**
     * 礼物名称
     */
    val giftName: String? = null

    /**
     * 礼物价格
     */
    val giftPrice: Int? = null

    /**
     * 礼物有效时间 天
     */
    val goodsDay: Int? = null

    /**
     * 礼物图片地址
     */
    val giftImg: String? = null

    /**
     * 单次掉出率
     */
    val giftPercent: Double? = null

    val rewardType: Int? = null
}
