/*
 * Pairs a sending user and a receiving user with one gift and its room and game as immutable
 * values.
 */
package com.melnovel.common.entity.year

/**
 * The generated equals compares all eighteen properties, not only id, so two records sharing an id
 * can differ.
 */
data class BlessingRecordInfo(
        val blessingVal: Long,
        val createdAt: String,
        val gameId: Long,
        val giftIcon: String,
        val giftId: Long,
        val giftName: String,
        val giftNum: Long,
        val id: Long,
        val remoteGender: Long,
        val remoteHeadImgUrl: String,
        val remoteId: Long,
        val remoteName: String,
        val roomId: Long,
        val sendGender: Long,
        val sendHeadImgUrl: String,
        val sendId: Long,
        val sendName: String,
        val totalPrice: Long
)
