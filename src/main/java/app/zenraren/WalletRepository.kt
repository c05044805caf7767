package app.zenraren

import android.os.Handler
import android.os.Looper
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RechargeBagPopEntity
import com.melnovel.common.entity.SignConfigEntity
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.entity.UserPackageConfigEntity
import com.raltedor.toolkit.show.ToastUtils

/**
 * The daily sign-in, the sign-in gift bag and the recharge bags. Each call answers its callback on
 * code 200 and toasts the server's message otherwise.
 */
class WalletRepository {

    /** Today's sign-in state and the rewards of the week. */
    fun receiveSignPrize(callback: SignCallback) =
        send<SignConfigEntity>("wallet/sign/querySignConfig") { it?.let(callback::onSignConfig) }

    /** Signs in for today; answers the reward. */
    fun signIn(callback: SignCallback) = send<SignEntity>("wallet/sign/signIn") { it?.let(callback::onSignSuccess) }

    /** The sign-in gift bag: its rewards and whether today's is taken (null when there is none). */
    fun receiveGiftBagPrize(callback: SignCallback) =
        send<UserPackageConfigEntity>("wallet/userPackage/queryConfig") { callback.userSignContent(it) }

    /** Takes today's reward of the sign-in gift bag. */
    fun giftBagSignIn(callback: SignCallback) = send<Any>("wallet/userPackage/signIn") { callback.onSignSuccess() }

    /** The recharge bag on offer, asked for after delaySeconds. */
    fun popRechargeBag(delaySeconds: Int, callback: SignCallback) = later(delaySeconds) {
        send<RechargeBagPopEntity>("wallet/rechargeBag/popRechargeBag") { it?.let(callback::onRechargeBagPop) }
    }

    /** What the bought recharge bag of this type gave, asked for after delaySeconds. */
    fun rechargeBagSuccess(type: Int, delaySeconds: Int, callback: SignCallback) = later(delaySeconds) {
        send<RechargeBagPopEntity>("wallet/rechargeBag/rechargeBagSuccess", mapOf("type" to type)) { bag ->
            bag?.rechargeBagVOList?.let(callback::onRechargeBagList)
        }
    }

    private fun later(delaySeconds: Int, request: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(request, delaySeconds * 1000L)
    }

    private inline fun <reified T> send(path: String, params: Map<String, Any> = emptyMap(), crossinline onData: (T?) -> Unit) {
        val request = RequestParams2(path, false)
        params.forEach { (key, value) -> request.addParam(key, value) }
        RequestClient.getInstance().request(true, true, request, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                val response: BaseEntity<T> = GsonProvider.getGson().fromJson(result, object : TypeToken<BaseEntity<T>>() {}.type)
                if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) onData(response.data) else ToastUtils.show(response.msg)
            }
        })
    }

    companion object {
        @JvmField
        val instance = WalletRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
