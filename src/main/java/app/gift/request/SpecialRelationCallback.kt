/*
 * Parses a SpecialRelationEntity response; on a success code its possibly null data goes to
 * RoomApi.SpecialRelationCallback, imported under the alias SpecialRelationListener, and other
 * codes toast the server message.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.SpecialRelationEntity
import app.gift.request.RoomApi.SpecialRelationCallback as SpecialRelationListener

class SpecialRelationCallback(private val listener: SpecialRelationListener) : RequestCallback2 {

    /**
     * Empty body: no action runs when the request finishes.
     */
    override fun onFinished() {

    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = SpecialRelationTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<SpecialRelationEntity>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener.onResult(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
