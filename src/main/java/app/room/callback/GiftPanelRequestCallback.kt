/*
 * Loads the gift panel list from a JSON reply and hands it to the required RoomCallback. On any
 * other outcome it toasts the server message, and the loading dialog is dismissed when the request
 * finishes.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class GiftPanelRequestCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<ArrayList<GiftPanelEntity>>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GiftPanelEntity>>>(result, type)
        // Both conditions must hold, so a success code with null data still falls through to the
        // toast branch.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            // The list goes through unchanged, so an empty list still counts as success and
            // reaches onGetGiftPanelInfo.
            callback.onGetGiftPanelInfo(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
