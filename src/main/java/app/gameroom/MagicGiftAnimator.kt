/*
 * Plays queued magic-gift SVGA animations one at a time per numeric key, each key having its own
 * queue, playing flag and bound view. Playback for a key needs an entry in both magicGifts and the
 * view map, and keys of zero or less are never bound. The head gift stays in the queue while it
 * plays, and the animation's finish callback removes it and starts the next one, so the queue
 * length includes the gift on screen. For example, with queue [A, B], A plays, its finish removes
 * A and plays B, and B's finish empties the queue and hides the view.
 */
package app.gameroom

import callback.AnimationCallback
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.room.beans.MagicGiftEntity
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import room.adapter.MagicGiftAdapter
import app.json.setGone
import app.json.setVisible

/**
 * 魔法礼物动画播放管理器。
 *
 * 按 key 管理魔法礼物的 SVGA 动画队列，包括礼物队列管理、
 * 播放回调链和 SVGA 视图的可见性控制。
 */
abstract class MagicGiftAnimator : BaseFragment2() {

    /** KV 处理器钩子：主处理器由子类提供，其余两个默认返回 null */
    abstract fun getPrimaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>?

    open fun getSecondaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        return null
    }
    open fun getTertiaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        return null
    }
    /** 按 key 独立管理礼物队列与播放状态 */
    val magicGifts: MutableMap<Long, MagicGiftEntity> = LinkedHashMap()
    /** 每个 key 对应一个 SVGA 视图 */
    private val svgaViews: MutableMap<Long, SVGAImageView> = LinkedHashMap()
    /**
     * Fans each sent gift out to up to three KV helpers; a helper that returns null is skipped.
     */
    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        getPrimaryKvHelper()?.enqueueMagicGift(entity, receiverInfo)
        getSecondaryKvHelper()?.enqueueMagicGift(entity, receiverInfo)
        getTertiaryKvHelper()?.enqueueMagicGift(entity, receiverInfo)
    }
    /**
     * 将 SVGA 视图绑定到指定的 key。
     * 重复调用为空操作（仅绑定首次传入的视图）。
     * key <= 0 时跳过。
     */
    fun bindSvgaView(key: Long, svga: SVGAImageView) {
        // The first view bound to a key wins; later calls for the same key are ignored.
        if (svgaViews.containsKey(key) || key <= 0) return
        svgaViews[key] = svga
    }
    /**
     * 播放指定 key 队列中的下一个魔法礼物。
     *
     * 当队列为空时，清理该 key 的状态并隐藏 SVGA 视图。
     */
    fun playNextGift(key: Long) {
        val item = magicGifts[key] ?: return
        val view = svgaViews[key] ?: return
        // This method does not check the playing flag itself, so an empty queue while a gift is
        // playing also clears the flag and hides the view.
        if (item.magicGiftList.isEmpty() || key <= 0) {
            stopGiftAnimation(key)
            return
        }
        setSvgaVisible(key, true)
        // 播放队列头部的礼物，不在此处取出——取出由动画回调负责
        val entity = item.magicGiftList.peek()!!
        // If a gift is already playing for this key, playGiftAnimation returns at once and only
        // the visibility change above takes effect.
        playGiftAnimation(entity, key)
    }
    /**
     * 停止指定 key 的魔法礼物动画。
     * 清空该 key 的礼物队列并隐藏 SVGA 视图。
     */
    fun stopGiftAnimation(key: Long) {
        magicGifts[key]?.apply {
            magicGiftList.clear()
            isMagicGiftPlaying = false
        }
        setSvgaVisible(key, false)
    }
    /**
     * 控制指定 key 下 SVGA 视图的可见性。
     */
    fun setSvgaVisible(key: Long, visible: Boolean) {
        if (visible) {
            svgaViews[key]?.let { it.setVisible() }
        } else {
            svgaViews[key]?.let { it.setGone() }
        }
    }
    /**
     * 重置所有 key 的魔法礼物状态：
     * 清空队列、重置播放标志、隐藏 SVGA 视图、重置 KV 处理器。
     */
    override fun onCleanup() {
        // 清空所有 key 的礼物队列并重置播放标志
        magicGifts.forEach {
            it.value.magicGiftList.clear()
            it.value.isMagicGiftPlaying = false
        }
        // 隐藏所有 SVGA 视图
        svgaViews.forEach {
            it.value.setGone()
        }
        // 清理各 KV 处理器中的魔法礼物
        getPrimaryKvHelper()?.clearAllMagicGifts()
        getSecondaryKvHelper()?.clearAllMagicGifts()
        getTertiaryKvHelper()?.clearAllMagicGifts()
    }
    /**
     * 若该 key 当前未在播放，则播放给定礼物的 SVGA 动画，
     * 并在播放结束后继续处理队列。
     */
    private fun playGiftAnimation(entity: RoomGiftDataEntity, key: Long) {
        val item = magicGifts[key] ?: return
        val view = svgaViews[key] ?: return
        // The playing flag stops a second animation from starting on the same view before the
        // current one finishes.
        if (item.isMagicGiftPlaying) return
        item.isMagicGiftPlaying = true
        // 加载礼物的 magicEffect 特效并在视图上播放
        SvgaLoader.getInstance().with(context).load(entity.magicEffect).into(view)
        // The callback is replaced on each play, so only the latest gift's finish handling runs
        // for this view.
        view.callback = object : AnimationCallback() {
            override fun onFinished() {
                super.onFinished()
                // 清理 SVGACache 缓存
                SVGACache.clearCache()
                if (key <= 0) {
                    // key 无效时清理并跳过队列处理
                    stopGiftAnimation(key)
                    return
                }
                // remove takes out the first equal entry, which is the head peeked in playNextGift
                // unless the queue was changed meanwhile.
                item.magicGiftList.remove(entity)
                item.isMagicGiftPlaying = false
                // playNextGift would also hide the view on an empty queue, but the else branch
                // does so without clearing the queue again.
                if (item.magicGiftList.isNotEmpty()) {
                    playNextGift(key)
                } else {
                    setSvgaVisible(key, false)
                }
            }
        }
    }
    /**
     * Unlike playNextGift, returns before any check when a gift is playing, so an empty queue
     * never stops a running animation here.
     */
    fun playNextGiftIfIdle(key: Long) {
        val item = magicGifts[key] ?: return
        val view = svgaViews[key] ?: return
        if (item.isMagicGiftPlaying) {
            return
        }
        if (item.magicGiftList.isEmpty() || key <= 0) {
            stopGiftAnimation(key)
            return
        }
        setSvgaVisible(key, true)
        val entity = item.magicGiftList.peek()!!
        playGiftAnimation(entity, key)
    }
}
