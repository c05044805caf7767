/*
 * A callback contract that hands a list of GiftPanelEntity objects to implementers.
 */
package app.room.callback

import com.melnovel.common.entity.GiftPanelEntity

interface GiftPanelListener {
    fun onGetGiftPanelInfo(giftPanelEntityList: List<GiftPanelEntity>)
}
