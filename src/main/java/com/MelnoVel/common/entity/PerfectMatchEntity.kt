package com.melnovel.common.entity

/**
 * 完美速配
 */
data class PerfectMatchEntity(
    val experiencePoints: Long,
    var hideState: Int,  // 见 IS_HIDE / NOT_HIDE
    val id: Long,
    val level: Int,
    val levelUpPoints : Long, // 升级积分
    val totalLevelUpPoints : Long, // 累计积分
    val needUseHideCard: Boolean, // 是否需要使用隐藏卡
    val otherId: Long, // 另一个人的ID
    val otherName: String, // 另一个人的昵称
    val otherPhoto: String, // 另一个人的头像
    val otherAvatarDecoration: String, // 另一个人的头像框地址
    val otherGender: Int,
    val ownerId: Long, // 主人的ID
    val ownerName: String, // 主人的昵称
    val ownerPhoto: String,// 主人的头像
    val ownerAvatarDecoration: String, // 主人的头像框地址
    val ownerGender: Int,
    val pendant: String,
    val relationHideDayStr: String,
    val relationId: Long,  // 关系 ID
    val relationName: String, // 关系名字
    val createdAt: String, // 开始时间
    val relationDays: Int, // 速配了几天
    var isPoked: Boolean, // 是否戳过
    val randomGiftName: String, // 随机礼物名称
    val continuePokeDays: Int, // 连续戳了几天
    val continueRewardTip: String, // 连续戳满奖励的文案
    val isPokedOther: Boolean, // 是否戳对方
    val isPokedYesterday: Boolean // 昨天是否戳了
) {
    /**
     * hideState is a var meant to hold IS_HIDE or NOT_HIDE, so it can be changed in place without
     * a copy. The constructor accepts any Int, so other values reach callers unchanged.
     */
    companion object {
        const val IS_HIDE = 1 // 隐藏
        const val NOT_HIDE = 0 // 不隐藏
    }
}
