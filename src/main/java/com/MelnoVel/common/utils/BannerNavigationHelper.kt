/*
 * Turns a tapped banner into navigation: entry into a room, a web page carrying the access token,
 * a fixed festival route, or a JSON navigation config handed to EntityNavigator. navigateBanner
 * chooses the route from bannerType and returns after each of the three fixed cases; any other
 * type falls through to parsing androidLink. Room entry is asynchronous: queryRoomList asks
 * ChatRoomService for the room config and jumps only when the callback delivers a non-blank room
 * id. Apart from its lazily created shared instance, the helper keeps no state.
 */
package com.melnovel.common.utils

import android.content.Context
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.WebNavigationEntity
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.web.WebActivity
import app.constants.FunType
import core.AppContextHolder
import app.json.GsonProvider
import app.room.callback.RoomCallback
import room.ChatRoomService

class BannerNavigationHelper {

    companion object {

        private var instance: BannerNavigationHelper? = null

        /**
         * Creates the helper on the first call and returns that same object on every later call.
         */
        fun getInstance() = instance ?: run {
            BannerNavigationHelper().also {
                instance = it
            }
        }
    }

    /**
     * 查询房间配置，拿到房间号后跳转进房间
     */
    private fun queryRoomList(
        context: Context,
        enterType: Int,
        roomId: Int
    ) {
        // If ChatRoomService.getInstance() returns null, nothing happens.
        ChatRoomService.getInstance()?.run {
            fetchRoomConfig(enterType, roomId, object : RoomCallback {
                override fun getRoomConfig(roomId: String) {
                    super.getRoomConfig(roomId)
                    // A blank room id from the config ends the flow without navigating.
                    if (roomId.isNullOrBlank()) {
                        return
                    }
                    // The current context is set before the jump is requested; callFunction
                    // receives the room id and an empty string as its arguments.
                    AppContextHolder.setCurrentContext(context)
                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, arrayListOf(roomId, ""))
                }
            })
        }
    }

    /**
     * 按 banner 类型跳转：1 进房间，2 打开网页，3 节日模板页，其余按 androidLink 中的导航配置跳转
     */
    fun navigateBanner(context: Context, it: BannerItem?, pageType: Int = 0) {
        // A null banner item does nothing.
        if (it != null) {
            when (it.bannerType) {
                "1" -> {
                    // The banner id is converted to Int and passed with enter type 3; a null
                    // bannerId skips the room lookup, but the method still returns.
                    it.bannerId?.let { bannerId ->
                        queryRoomList(context, 3, bannerId.toInt())
                    }
                    return
                }

                "2" -> {
                    // The token is joined with & when the link already has a "?", and with ?
                    // otherwise, so the URL keeps a single query string.
                    if (it.androidLink.indexOf("?") > -1) {
                        WebActivity.start(
                            context,
                            it.androidLink + "&access_token=" + MmkvStore.getMelnoVelToken(),
                            ""
                        )
                    } else {
                        WebActivity.start(
                            context,
                            it.androidLink + "?access_token=" + MmkvStore.getMelnoVelToken(),
                            ""
                        )
                    }
                    return
                }

                "3" -> {
                    RouterManager.getInstance().build("/module_room/FestivalTemplateActivity").navigation(context)
                    return
                }
            }
            // For any other bannerType, androidLink is parsed as JSON into WebNavigationEntity,
            // and a positive pageType overrides its phoneType. Parse and navigation exceptions are
            // logged and not rethrown.
            try {
                val entity = GsonProvider.getGson()
                    .fromJson(it.androidLink, WebNavigationEntity::class.java)
                entity?.let { e->
                    if (pageType > 0) {
                        e.phoneType = pageType
                    }
                    EntityNavigator.getInstance().navigate(context, e)
                }
            }catch (e: Exception) {
                LogUtils.e("BannerNavigationHelper", e.message.toString())
            }
        }
    }

}
