package app.adapter2

import com.melnovel.common.entity.RechargeMilkUserEntity

/** The two buttons of a controlled user's row in the broker's recharge lists. */
interface RechargeMilkCallback {
    fun onRecharge(item: RechargeMilkUserEntity)

    fun onRechargeCancel(item: RechargeMilkUserEntity)
}
