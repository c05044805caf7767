/*
 * Turns a successful response body into an AIPartnerEntity for the optional FriendListCallback, or
 * shows the server message as a toast when the envelope code is not the success code. onFinished
 * does nothing, and failures fall through to the inherited handling.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.BaseEntity

class AIPartnerCallback(private val listener: FriendListCallback?) : RequestCallback2 {

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // fills data as an AIPartnerEntity instead of a generic map.
            val type = object : TypeToken<BaseEntity<AIPartnerEntity>>() {}.type
            val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<AIPartnerEntity>>(result, type)
            if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener?.onAiPartner(baseEntity.data)
            } else {
                ToastUtils.show(baseEntity.msg)
            }

    }

}
