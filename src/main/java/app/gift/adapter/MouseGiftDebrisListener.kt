package app.gift.adapter

import com.melnovel.room.beans.MouseGiftDebrisInfoEntity

/**
 * Clicks on a debris item: exchange it, or show its details.
 */
interface MouseGiftDebrisListener {
    /**
     * The debris adapter calls this only when ownedNum is at least needNum.
     */
    fun onExchange(item: MouseGiftDebrisInfoEntity)

    fun onDetail(item: MouseGiftDebrisInfoEntity)
}
