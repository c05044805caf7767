/*
 * Parses a reply into BaseEntity<List<RoomBlackListEntity>> and passes the list to setBlackUser on
 * the optional RoomListener.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomBlackListEntity
import com.google.gson.reflect.TypeToken

class RoomBlackListCallback(private val callback: RoomListener?) :
    RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<List<RoomBlackListEntity>>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<List<RoomBlackListEntity>>>(result, type)
        // Needs both a success code and a non-null list. A success code with null data falls to
        // the toast branch and shows whatever msg the reply carries.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) callback?.setBlackUser(
            data.data!!
        )
        else ToastUtils.show(data.msg)
    }
}
