/*
 * Decodes a list of RoomInnerRankEntity from the reply and passes it to getRoomRankList. An error
 * code or a null list shows data.msg instead. onFinished closes the dialog shown through
 * LoadingDialogHelper.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomInnerRankEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class RoomRankCallback(private val callback: RoomCallback) : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<List<RoomInnerRankEntity>>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<List<RoomInnerRankEntity>>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null){
            // toMutableList makes a new list, so the receiver can change it without touching the
            // decoded entity.
            callback.getRoomRankList(data.data!!.toMutableList())
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
