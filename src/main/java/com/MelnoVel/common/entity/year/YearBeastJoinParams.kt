/*
 * Carries a join request (room id, remote ids, gifts to send), with equals and hashCode comparing
 * the remoteIds array by content.
 */
package com.melnovel.common.entity.year

import java.util.Arrays

data class YearBeastJoinParams(
    val roomId: Int,
    val remoteIds: Array<String>,
    val sendGifts: List<YearBeastGiftParams>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as YearBeastJoinParams

        if (roomId != other.roomId) return false
        if (!Arrays.equals(remoteIds, other.remoteIds)) return false
        // Compares gift lists element by element, in order, using the data-class equals of each
        // gift.
        if (sendGifts != other.sendGifts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId
        // Content-based hash that matches Arrays.equals above, so equal objects get equal hash
        // codes.
        result = 31 * result + Arrays.hashCode(remoteIds)
        result = 31 * result + sendGifts.hashCode()
        return result
    }
}
