/*
 * Turns a gift-check reply into one RoomListener call: either onCountdown with the payload's
 * isAlert flag, or onError.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CheckGiftEntity
import com.google.gson.reflect.TypeToken

class CheckGiftCallback(private val callback: RoomListener) :
    RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<CheckGiftEntity>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<CheckGiftEntity>>(result, type)
        // Needs both a success code and a non-null payload, so a success reply whose data is null
        // still goes to onError, as does a failed request.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) callback.onCountdown(
            alert = data.data!!.isAlert
        )
        else callback.onError()
    }

    override fun requestFail(code: Int, errMessage: String) {
        callback.onError()
    }
}
