/*
 * Mutable holder for one nobility entry, so it can be built empty and then filled field by field;
 * numeric fields start at 0 and text fields start at null.
 */
package com.melnovel.common.entity

class NobilityDetailEntity {
    var buyPrice: Int = 0
    var continuePrice: Int = 0
    var createAt: String? = null
    var goodsId: Int = 0
    var id: Int = 0
    var mineExpiredTime: Long = 0
    var name: String? = null
    var nobilityEffect: String? = null
    var nobilityIcon: String? = null
    var nobilityType: Int = 0
    var openedCount: Int = 0
    /**
     * Each privilege property is a plain Int that defaults to 0, not a Boolean.
     */
    var privilegeAvatarFrame: Int = 0
    var privilegeChatBubble: Int = 0
    var privilegeEntranceEffects: Int = 0
    var privilegeGift: Int = 0
    var privilegeMedal: Int = 0
    var privilegePreventBlacklist: Int = 0
    var privilegePreventKick: Int = 0
    var privilegePreventNoTalking: Int = 0
    var privilegeUpgradeRemind: Int = 0
    var privilegeVehicle: Int = 0
    var rebateDiamond: Int = 0
    var resourceUrl: String? = null
    var totalCount: Int = 0
    /**
     * These lists start empty rather than null, so callers can iterate them without a check.
     */
    var privilegeList: List<NobilityPrivilegeEntity> = ArrayList()
    var goodsList: List<NobilityGoodsEntity> = ArrayList()
    var giftList: List<NobilityGiftEntity> = ArrayList()
}
