/*
 * Holds one noble tier's data in an immutable data class: its id, name and type, privilege
 * settings stored as integers, buy and continue prices as BigDecimal, an expiry held as a Long,
 * opened and total counts, and nested privilege, goods and gift lists.
 */
package com.melnovel.mine.entity.noble

import com.melnovel.common.entity.NobilityGiftEntity
import com.melnovel.common.entity.NobilityGoodsEntity
import com.melnovel.common.entity.NobilityPrivilegeEntity

import java.math.BigDecimal

/**
 * Every property is a val, so the generated equals, hashCode and copy cover all fields, and the
 * three lists take part through List equality.
 */
data class NobleEntity(
    val id: Long,
    val name: String,
    val nobilityType: Int,
    val nobilityIcon: String,
    val privilegeMedal: Int,
    val privilegeChatBubble: Int,
    val privilegeAvatarFrame: Int,
    val privilegeVehicle: Int,
    val privilegeEntranceEffects: Int,
    val privilegeUpgradeRemind: Int,
    val privilegePreventBlacklist: Int,
    val privilegePreventKick: Int,
    val privilegeGift: Int,
    val privilegePreventNoTalking: Int,
    val mineExpiredTime: Long,
    val buyPrice: BigDecimal,
    val continuePrice: BigDecimal,
    val createAt: String,
    val openedCount: Int,
    val totalCount: Int,
    val resourceUrl: String,
    val goodsId: Int,
    val rebateDiamond: Long,
    val nobilityEffect: String,
    val privilegeList: List<NobilityPrivilegeEntity>,
    val goodsList: List<NobilityGoodsEntity>,
    /**
     * 礼物
     */
    val giftList: List<NobilityGiftEntity>
)
