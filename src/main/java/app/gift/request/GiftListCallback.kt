/*
 * Parses the e-card list response and routes it by code: success hands the list to the listener,
 * the not-enough-money code asks the listener to try again, and any other code toasts the server
 * message.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.EcardEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class GiftListCallback(internal var listener: RoomApi.RoomListener?) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // Anonymous TypeToken subclass captures the nested generic type for Gson.
        val type = object : TypeToken<BaseEntity<List<EcardEntity>>>() {

        }.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<List<EcardEntity>>>(result, type)
        when (entity.code) {
            HttpCode.HTTP_CODE_SUCCESS.code ->
                listener?.onEcardList(entity.data)
            HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code ->
                listener?.onTryAgainRequest()
            else -> {
                ToastUtils.show(entity.msg)
            }
        }
    }
}
