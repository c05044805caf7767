/*
 * Parses a reply carrying a list of GiftInfoEntity and passes it to
 * RoomCallback.onGetPackageGiftInfo. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 礼物列表 回调
 */
internal class GiftListCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = GiftListTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GiftInfoEntity>>>(result, type)
        // Null data is handled like a failure code and shows the server message, so
        // onGetPackageGiftInfo never receives a null list. An empty list is still passed on.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            callback.onGetPackageGiftInfo(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
