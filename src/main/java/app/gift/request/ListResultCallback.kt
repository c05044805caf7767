/*
 * Parses a response whose payload is a list of OhShitEntity; on a success code the list goes to
 * the optional listener's setOhShitMsg, otherwise the server message is toasted.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OhShitEntity

class ListResultCallback(private val listener: RoomListener?) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = OhShitListEntityType().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<List<OhShitEntity>>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The list is passed without a null check, so setOhShitMsg may receive null.
            listener?.setOhShitMsg(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
