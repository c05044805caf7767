package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WheelRecordEntity
import java.lang.reflect.Type

class WheelRecordListCallback(private val listener: RoomListener?) : RequestCallback2 {
    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(message: String, reason: String) {
        super.connectFail(message, reason)
    }

    override fun connectFail(code: Int, message: String, reason: String) {
        super.connectFail(code, message, reason)
    }

    override fun connectFailRealReason(message: String, realReason: String?) {
        super.connectFailRealReason(message, realReason)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The token carries the element type, so each item becomes a WheelRecordEntity.
        val type: Type = WheelRecordListEntityType().type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<List<WheelRecordEntity>>>(result, type)
        // On 200 the data is passed on as it is. Unlike the love planet list, no null check is
        // made, so onWheelData must accept a null list.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            if (listener != null) {
                listener.onWheelData(baseEntity.data)
            }
        } else {
            // On failure the listener gets onError before the toast, and onWheelData is never
            // called.
            listener?.onError()
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun onFinished() {
        super.onFinished()
    }
}
