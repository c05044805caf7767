/*
 * Period record pairing send-side and remote-side ids, photos and names, with end-time text and a
 * list of FerrisWheelEntity prizes.
 */
package com.melnovel.room.beans

data class FerrisWheelListEntity(
    val periodId: Long,
    val sendId: Long,
    val sendPhoto: String,
    val sendName: String,
    val remoteId: Long,
    val remotePhoto: String,
    val remoteName: String,
    val endTime: String,
    val prizeList: List<FerrisWheelEntity>,
)
