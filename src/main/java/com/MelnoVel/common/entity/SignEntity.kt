/*
 * Mutable record for one sign-in reward row.
 */
package com.melnovel.common.entity

class SignEntity {
    var signType = 0
    var rewardType: Int? = null
    var id = 0
    var rewardName //道具名称
            : String? = null
    /**
     * Kept as a String even though it holds a number or quantity.
     */
    var rewordNum //数值或数量
            : String? = null
    var sort = 0
    var imgUrl //签到图标
            : String? = null
    var rewardId: String? = null //奖品id
    /**
     * An Int flag defaulting to zero rather than a Boolean.
     */
    var isReceive = 0
}
