/*
 * Parses a reply into BaseEntity<List<GiftNumEntity>> and hands the list to
 * RoomApi.GiftNumCallback.onSuccess on a success code. Any other code shows the reply's msg as a
 * toast, and the callback is not called.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftNumEntity
import com.google.gson.reflect.TypeToken

class GiftNumListCallback(private val callback: RoomApi.GiftNumCallback) :
    RequestCallback2 {
    /**
     * Empty override, so finishing a request runs nothing here.
     */
    override fun onFinished() {}

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<List<GiftNumEntity>>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<List<GiftNumEntity>>>(result, type)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) callback.onSuccess(
            data.data!!
        )
        else ToastUtils.show(data.msg)
    }
}
