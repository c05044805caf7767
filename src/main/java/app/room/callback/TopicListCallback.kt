/*
 * Handles the topic list reply. The JSON is parsed as BaseEntity<List<TopicTypeEntity>>. On a
 * success code with data present it delivers the topics to the room listener as a mutable list; a
 * null list or any other code toasts the message.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import app.room.callback.RoomCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.TopicTypeEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 功能描述：话题列表回调
 *
 */
class TopicListCallback(private val listener: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = TopicListResultType().type
        val entity: BaseEntity<List<TopicTypeEntity>> = GsonProvider.getGson().fromJson(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            // toMutableList copies the parsed list into a new mutable list, so the listener can
            // change its copy without touching the entity's data.
            listener.onLoadTopic(entity.data!!.toMutableList())
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Forwards connection failures unchanged to the inherited handler.
     */
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    /**
     * Captures BaseEntity<List<TopicTypeEntity>> so Gson knows the element type.
     */
    class TopicListResultType : TypeToken<BaseEntity<List<TopicTypeEntity>>>()
}
