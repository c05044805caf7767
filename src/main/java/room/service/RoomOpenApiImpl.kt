package room.service

import android.content.Context
import app.core.RoomManager
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomKv.ChannelWithdrawControlKV
import com.melnovel.common.utils.web.WebActivity
import core.AppContextHolder

/**
 * Routed at /module_room/RoomOpenApiImpl: the room module's entry that the mine screens hold.
 * Its answers come from the room the user is in (RoomManager); 0 / null when in none.
 */
class RoomOpenApiImpl : RoomService {
    /** The id of the room the user is in, 0 when in none (callers send it as roomId, >0 means in a room). */
    override fun getRoomStatus(): Int = RoomManager.getInstance().getRoomId()

    override fun getRoomInfo(): GetRoomInfoEntity? = RoomManager.getInstance().getRoomInfo()

    override fun setWithdrawControl(entity: ChannelWithdrawControlKV?) {
        RoomManager.getInstance().setChannelWithdrawControlKv(entity)
    }

    override fun getWithdrawControl(): ChannelWithdrawControlKV? = RoomManager.getInstance().channelWithdrawControl

    override fun openPage(context: Context, page: String) {
        WebActivity.start(context, page, "")
    }

    override fun openRoomInfo(context: Context, entity: GetRoomInfoEntity) {
        AppContextHolder.setCurrentContext(context)
        RoomManager.getInstance().enterRoom(entity.roomId)
    }
}
