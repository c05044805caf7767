/*
 * Parses a response carrying an IMTokenEntity and hands only its token string to the
 * RoomApi.TokenCallback, on a success code with data present.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity

class ImTokenCallback(private val callback: RoomApi.TokenCallback) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = ImTokenTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<IMTokenEntity>>(result,type)
        // A failed code or null data leaves the callback uncalled.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            callback.onSuccess(entity.data!!.token)
        }
    }
}
