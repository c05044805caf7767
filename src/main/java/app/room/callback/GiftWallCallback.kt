/*
 * Turns a gift wall reply into a list for the RoomCallback. The body is parsed as a BaseEntity
 * holding a list of GiftWallEntity, and the code decides between delivery and a toast. There is no
 * loading dialog to close, so onFinished is empty.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftWallEntity
import com.google.gson.reflect.TypeToken

internal class GiftWallCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun onFinished() { }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The TypeToken keeps the list's element type. Without it, Gson could not build
        // GiftWallEntity items inside BaseEntity.
        val bm = GsonProvider.getGson().fromJson<BaseEntity<List<GiftWallEntity>>>(result, object :
                TypeToken<BaseEntity<List<GiftWallEntity>?>?>() {
            }.type)
        val code = bm.code
        // A 200 reply without a list counts as an empty one. Other codes show the server
        // message.
        if (code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // If the callback is null, the list is dropped, but no toast is shown.
            callback?.giftWall(bm.data ?: emptyList())
        } else {
            ToastUtils.show(bm.msg)
        }
    }
}
