/*
 * Parses a response into a BaseEntity of ZendaVexRelation items and delivers the list to
 * onZendaVexData on the optional RoomListener. This happens only when the code equals the success
 * code and data is present. Every other outcome toasts the server msg without an onError call, and
 * the remaining overrides forward to the RequestCallback2 defaults.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import java.lang.reflect.Type

class ZendaVexListCallback(private val listener: RoomListener?) : RequestCallback2 {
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
        // The token carries the list element type, so Gson builds ZendaVexRelation objects, not
        // untyped maps.
        val type: Type = ZendaVexListEntityType().type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<List<ZendaVexRelation>>>(result, type)
        // Both conditions are required, so a success code with null data falls to the toast branch
        // and shows whatever msg the server sent.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            // The list passed on here is never null.
            listener?.onZendaVexData(baseEntity.data!!)
        } else {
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
