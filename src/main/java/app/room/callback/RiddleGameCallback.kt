/*
 * Handles the response that starts a riddle game: on a success code it tells
 * RoomCallback.riddleGameBegin which game, and otherwise it toasts the server message. onFinished
 * dismisses the loading dialog.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class RiddleGameCallback(private val callback: RoomCallback?, private val gameId: Int) :
    RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    /**
     * Only the envelope code is checked and the String payload is never read. The game id reported
     * comes from the constructor, not from the response.
     */
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = RiddleGameTypeToken().type
        val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback?.riddleGameBegin(gameId)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    internal class RiddleGameTypeToken : TypeToken<BaseEntity<String>>()
}
