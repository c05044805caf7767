/*
 * Confirms a song request with a toast and then posts a data-change event, so any EventBus
 * subscribers can refresh after the request succeeds.
 */
package app.gameroom

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.event.ChangeDataEvent
import org.greenrobot.eventbus.EventBus
import app.http.ResultCallback

/**
 *点歌
 */
class SongRequestCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        ToastUtils.show("点歌成功")

        // 通知数据已变更
        EventBus.getDefault().post(ChangeDataEvent())
    }
}
