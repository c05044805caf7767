/*
 * Reward record with ids, business descriptor strings, user details and a price; only isSelected
 * can change.
 */
package com.melnovel.home.entity

/**
 * isSelected is defaulted, so callers may omit it; as a constructor property it takes part in
 * equals and hashCode, so toggling it changes both.
 */
data class EggRewardsEntity(
    val id: Long,
    val type: Int,
    val businessId: Long,
    val businessName: String,
    val businessType: String,
    val businessUnit: String,
    val businessStr: String,
    val businessUrl: String,
    val businessNum: String,
    val businessDay: Int,
    val businessHour: Int,
    val rewardUser: String,
    val price: Int,
    val createdAt: String,
    val userId: Long,
    val userName: String,
    val headImgUrl: String,
    val userGender: Int,
    val winTimeStr: String,//日期
    var isSelected: Boolean = false
)
