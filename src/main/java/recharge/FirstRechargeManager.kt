package recharge

import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Whether the signed-in user still has the first-recharge offer: true until a recharge is paid
 * (FirstRechargeEvent), remembered per user. An observer hears the state as it stands.
 */
class FirstRechargeManager private constructor() {

    private fun key() = "first_recharge_done_${UserInfoCache.getCachedUserInfo()?.userId}"

    fun hasFirstRecharge(): Boolean = !MmkvStore.getBooleanOrDefault(key(), false)

    fun observeFirstRecharge(observer: (Boolean?) -> Unit) {
        observer(hasFirstRecharge())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstRecharge(event: FirstRechargeEvent) {
        MmkvStore.putBoolean(key(), true)
    }

    companion object {
        private var instance: FirstRechargeManager? = null

        @JvmStatic
        fun getInstance(): FirstRechargeManager? {
            if (instance == null) {
                instance = FirstRechargeManager().also { EventBus.getDefault().register(it) }
            }
            return instance
        }
    }
}
