/*
 * Shows a toast confirming the song switch when the request returns data.
 */
package app.gameroom

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 *切歌
 */
class SwitchSongCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        ToastUtils.show("切歌成功")
    }
}
