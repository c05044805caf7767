/*
 * Parses the send-gift response and dispatches on its code: success passes the list of results to
 * the listener, 10200 asks it to refresh, not-enough-money asks it to try again, and any other
 * code toasts the server message.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class SendGiftCallback(internal var listener: RoomApi.RoomListener) : RequestCallback2 {

    /**
     * Keeps the element type SendGiftSuccessEntity visible to Gson despite type erasure.
     */
    class SendGiftListType : TypeToken<BaseEntity<List<SendGiftSuccessEntity>>>()

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<List<SendGiftSuccessEntity>>>(result, SendGiftListType().type)
        when (entity.code) {
            HttpCode.HTTP_CODE_SUCCESS.code ->
                listener.onSendGiftData(entity.data)
            10200 ->
                listener.onRefresh()
            HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code ->
                listener.onTryAgainRequest()
            else ->
                ToastUtils.show(entity.msg)
        }
    }
}
