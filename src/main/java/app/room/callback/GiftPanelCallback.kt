/*
 * Parses a JSON reply as a BaseEntity holding a list of GiftPanelEntity. When the code is the
 * success code and data is present, it passes the list to the room callback through
 * onGetGiftPanelInfo. Otherwise, including a success code with null data, it toasts the reply's
 * message. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class GiftPanelCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = GiftPanelResultType().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GiftPanelEntity>>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            //更新礼物
            callback.onGetGiftPanelInfo(entity.data!!)

        } else {

            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
