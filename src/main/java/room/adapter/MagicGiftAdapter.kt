/*
 * Keeps a queue of magic gifts on each row entity and plays them one at a time as SVGA animations.
 * enqueueMagicGift appends a gift to each row whose userId is among the receivers. If that queue
 * was empty before, it starts a partial rebind with the entity as payload, and RoomGuestAdapter
 * routes that rebind to updateMagicIfIdle. playMagicEffect flags the row as playing. When the
 * animation finishes, its callback removes the played gift and then either starts the next gift or
 * hides the view. The shared state lives in each item's magicGiftList and isMagicGiftPlaying, and
 * clearAllMagicGifts resets both.
 */
package room.adapter

import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import callback.AnimationCallback
import app.json.setGone
import app.json.setVisible

abstract class MagicGiftAdapter<T : BaseRoomKvEntity>(layoutResId: Int) :
    LayoutResAdapter<T>(layoutResId) {

    /** ----- 入队魔法礼物 ----- */
    fun enqueueMagicGift(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        val allItems = getAllItem()
        // A null receiver list or a null id throws here. Each id is converted with toLong so it
        // can be compared against the row's userId.
        val receiverIds = receiverInfo.recieverUserId!!.map { it!!.toLong() }.toSet()
        val itemsToUpdate = allItems.filter { item ->
            item.userId in receiverIds
        }
        itemsToUpdate.forEach { item ->
            val position = allItems.indexOfFirst { it.userId == item.userId }
            if (position != -1) {
                item.magicGiftList.add(entity)
                // Only the gift that fills an empty queue triggers a rebind. Later gifts wait in
                // the queue and are started by the finish callback of the one playing.
                if (item.magicGiftList.size == 1) {
                    refreshItem(position, item)
                }
            }
        }
    }

    /** ----- 播放魔法效果 ----- */
    fun refreshMagicEffect(item: BaseRoomKvEntity, ivSvgMagic: SVGAImageView) {
        item.magicGiftList.takeIf { it.isNotEmpty() }?.let {
            // A row with userId 0 or less drops its whole queue and hides the animation instead of
            // playing.
            if (item.userId > 0L) {
                setSvgVisible(true, ivSvgMagic)
                playMagicEffect(ivSvgMagic, it.peek()!!, item)
            } else clearMagicGifts(ivSvgMagic, item)
        } ?: setSvgVisible(false, ivSvgMagic)
    }

    fun clearAllMagicGifts() {
        for (item in getAllItem()) {
            item.magicGiftList.clear()
            item.isMagicGiftPlaying = false
        }
    }

    fun updateMagicIfIdle(item: BaseRoomKvEntity, ivSvgMagic: SVGAImageView) {
        if (item.isMagicGiftPlaying) return
        item.magicGiftList.takeIf { it.isNotEmpty() }?.let {
            if (item.userId > 0L) {
                setSvgVisible(true, ivSvgMagic)
                playMagicEffect(ivSvgMagic, it.peek()!!, item)
            } else clearMagicGifts(ivSvgMagic, item)
        } ?: setSvgVisible(false, ivSvgMagic)
    }

    /** ----- 内部防抖播放 ----- */
    private fun playMagicEffect(view: SVGAImageView, gift: RoomGiftDataEntity, item: BaseRoomKvEntity) {
        // Prevents a second animation from starting on the same item while one is still running.
        // Without this check, repeated rebinds would restart the effect.
        if (item.isMagicGiftPlaying) return
        item.isMagicGiftPlaying = true
        SvgaLoader.getInstance().with(view.context).load(gift.magicEffect).into(view)
        view.callback = object : AnimationCallback() {
            override fun onFinished() {
                super.onFinished()
                com.opensource.svgaplayer.SVGACache.clearCache()
                if (item.userId > 0L) {
                    item.magicGiftList.remove(gift)
                    item.isMagicGiftPlaying = false
                    // The playing flag is cleared first, so that refreshMagicEffect can start the
                    // next queued gift on the same view.
                    if (item.magicGiftList.isNotEmpty()) refreshMagicEffect(item, view)
                    else setSvgVisible(false, view)
                } else clearMagicGifts(view, item)
            }
        }
    }

    private fun clearMagicGifts(ivSvgMagic: SVGAImageView, item: BaseRoomKvEntity) {
        item.magicGiftList.clear()
        item.isMagicGiftPlaying = false
        setSvgVisible(false, ivSvgMagic)
    }

    fun setSvgVisible(visible: Boolean, ivSvgMagic: SVGAImageView) {
        if (visible) ivSvgMagic.setVisible() else ivSvgMagic.setGone()
    }

    /**
     * Passing the entity as the payload makes RoomGuestAdapter take its magic-only bind path
     * instead of a full convert.
     */
    private fun refreshItem(position: Int, entity: BaseRoomKvEntity) {
        notifyItemChanged(position, entity)
    }

}
