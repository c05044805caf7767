package app.res

import app.http.ResultCallback
import chatroom.api.GiftService
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import manager.RxManager

/**
 * The user's account calls the shop and prop screens make without holding an API of their own.
 */
object UserApi {
    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    /** Sends [content] as a text message in the private chat with [userId] (a thank-you from a notice). */
    @JvmStatic
    fun sendPrivateMsg(userId: String, content: String) {
        IMCenter.getInstance().sendMessage(
            Message.obtain(userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(content)), null, null, null)
    }

    /** Asks the server for the user's balances and hands them to [callback]; an answer without data reaches nobody. */
    fun getAccountCash(callback: (AccountCashEntity) -> Unit) {
        val subscribe = HttpHelper.Builder.builder(api.getAccountCash())
            .callback(object : ResultCallback<BaseEntity<AccountCashEntity>>() {
                override fun onData(result: BaseEntity<AccountCashEntity>) {
                    result.data?.let(callback)
                }
            })
            .toSubscribe()
        RxManager.getInstance().add(subscribe)
    }
}
