/*
 * Parses a list of GiftNumEntity from the response and passes it to the callback on the success
 * code; otherwise it toasts the server message. onFinished is overridden with an empty body.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftNumEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class GiftNumCallback(internal var callback: RoomApi.GiftNumCallback) : RequestCallback2 {

    /**
     * Captures BaseEntity<List<GiftNumEntity>> so Gson builds GiftNumEntity items, not untyped
     * maps.
     */
    class GiftNumListType : TypeToken<BaseEntity<List<GiftNumEntity>>>()

    override fun onFinished() {
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<List<GiftNumEntity>>>(result, GiftNumListType().type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback.onSuccess(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
