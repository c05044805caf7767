package app.res

import app.http.ResultCallback
import chatroom.api.GiftService
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import manager.RxManager

/**
 * The user's account calls the shop and prop screens make without holding an API of their own.
 */
object UserApi {
    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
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
