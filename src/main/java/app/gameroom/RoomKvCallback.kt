/*
 * Logs a fixed success line when the request that sets the room's current-song KV returns data.
 */
package app.gameroom

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 * 设置房间当前歌曲信息KV
 *
 */
class RoomKvCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        LogUtils.d("设置房间当前歌曲信息KV成功")
    }
}
