/*
 * Mutable holder for one ranking entry: numeric fields default to zero and text fields to null.
 */
package com.melnovel.common.entity

class NobilityRankBean {
    var avatarDecoration: String? = null
    var expiredTime = 0L
    var goodsLevel = 0
    var nobilityIcon: String? = null
    var nobilityType = 0
    var photo: String? = null
    var privilegeHideRanking = 0
    var privilegeNickname = 0
    var rank = 0
    var userId = 0L
    var userName: String? = null

}
