/*
 * Mutable reward entry; giftNum and createTime are held as strings, not numbers.
 */
package com.melnovel.common.entity

class HalloweenRewardEntity {
    var userName: String? = null
    var photo: String? = null
    var giftName: String? = null
    var rewardType: Int = 0
    var giftNum: String? = null
    var createTime: String? = null
    var giftIcon: String? = null
}
