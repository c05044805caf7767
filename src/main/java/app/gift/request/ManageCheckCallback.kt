/*
 * Decodes a reply that carries CheckManageEntity and passes its manage value to the listener's
 * stateChanged. Every other outcome shows the reply message as a toast.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.CheckManageEntity
import com.google.gson.reflect.TypeToken

class ManageCheckCallback internal constructor(private val listener: RoomApi.RoomListener?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken = ManageCheckResultType().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<CheckManageEntity>>(result, typeToken)
        // Both the success code and non-null data are required. A success reply with no data falls
        // to the else branch and toasts msg.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            listener?.stateChanged(entity.data!!.manage)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class ManageCheckResultType : TypeToken<BaseEntity<CheckManageEntity>>()
}
