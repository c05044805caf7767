/*
 * Shows a toast confirming the host went on mic once the request returns data; the returned entity
 * is not read.
 */
package app.gameroom

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 * 主持人上麦回调
 */
class HostMicCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        ToastUtils.show("主持人上麦成功")
    }
}
