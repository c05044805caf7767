/*
 * Logs a fixed debug line when the guest's go-on-mic request returns data; the entity is ignored.
 */
package app.gameroom

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

/**
 * 嘉宾上麦成功回调
 */
class OnMicSuccessCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(entity: BaseEntity<String>?) {
        LogUtils.d("嘉宾上麦成功")
    }
}
