/*
 * Immutable detail record for a room: name, icon, title, join date, blessing totals, expelled
 * count and blessing records.
 */
package com.melnovel.common.entity.year

data class YearBeastDetailEntity(
    val blessingRecordVOS: List<BlessingRecordInfo>,
    val currentBlessingVal: Long,
    val expelBeastsNum: Long,
    val icon: String,
    val joinDate: String,
    val roomId: Long,
    val roomName: String,
    val summonBlessingVal: Long,
    val title: String
)
