/*
 * A callback contract that hands one PayWaySwitchEntity, named panelWithExpireEntity, to
 * implementers.
 */
package app.room.callback

import com.melnovel.common.entity.PayWaySwitchEntity

interface PayWaySwitchListener {
    fun onPayWaySwitch(panelWithExpireEntity: PayWaySwitchEntity)
}
