/*
 * Pairs one PkRecordStat with a list of PkRecordInfo entries.
 */
package com.melnovel.common.entity.pk

data class RoomPkRecordEntity(
    val recordStat: PkRecordStat,
    val recordList: List<PkRecordInfo>
)
