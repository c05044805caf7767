/*
 * Holds gift box pricing, rebate figures, a rule link and per-rank gift details.
 */
package com.melnovel.common.entity

class ActivityPriceEntity {
    var originalPrice: String? = null//礼盒原价
    var rebate: String? = null//返利百分比
    var rebatePrice: String? = null//返利金额
    var ruleUrl: String = ""//规则链接
    var activityGiftInfoVOS: ArrayList<ActivityGiftInfoEntity>? = null
}
