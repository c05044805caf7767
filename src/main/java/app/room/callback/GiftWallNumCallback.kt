/*
 * Delivers the gift wall count entity to the RoomCallback. The body is parsed as a BaseEntity with
 * a nullable GiftWallNumEntity, and the callback is only called when the code is success and the
 * data is present.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftWallNumEntity
import com.google.gson.reflect.TypeToken

internal class GiftWallNumCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun onFinished() { }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<GiftWallNumEntity?>>(result, object :
                TypeToken<BaseEntity<GiftWallNumEntity?>?>() {
            }.type)
        val code = bm.code
        // A success code with null data goes to the toast branch too. In that case it shows
        // whatever msg the reply carried.
        if (code == HttpCode.HTTP_CODE_SUCCESS.code && bm.data != null) {
            callback?.giftWallNum(bm.data!!)
        } else {
            ToastUtils.show(bm.msg)
        }
    }

}
