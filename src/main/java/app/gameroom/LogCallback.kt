/*
 * Logs the response entity's message on success, logging null when the entity itself is null.
 */
package app.gameroom

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 * 打印返回消息的日志回调
 */
class LogCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        LogUtils.d(entity?.msg)
    }
}
