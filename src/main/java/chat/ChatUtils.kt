package chat

import com.bumptech.glide.Glide
import com.melnovel.common.entity.LuckyInfoEntity
import core.AppContextHolder

/**
 * Readies the gifts a wheel shows: their icons load into the image cache ahead of display.
 */
object ChatUtils {
    @JvmStatic
    fun prepareGifts(gifts: List<LuckyInfoEntity>) {
        val context = AppContextHolder.getContext() ?: return
        gifts.forEach { Glide.with(context).load(it.giftIcon).preload() }
    }
}
