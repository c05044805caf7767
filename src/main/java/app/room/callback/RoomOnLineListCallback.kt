/*
 * Delivers the room's online user list to a RoomCallback. It parses a BaseEntity of
 * RoomRankUserListEntity and forwards the data only when the code is success and data is present;
 * otherwise it toasts msg. The loading dialog closes in onFinished.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomRankUserListEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class RoomOnLineListCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<RoomRankUserListEntity>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<RoomRankUserListEntity>>(result, type)
        // A success code paired with missing data is treated like an error and shows msg instead.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            // The non-null data checked above is passed straight to getRoomOnLineList.
            callback.getRoomOnLineList(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
