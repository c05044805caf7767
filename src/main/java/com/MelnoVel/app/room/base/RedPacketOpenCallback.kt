/*
 * Adapts an integer count into navigation: when invoked with a positive count, it opens the red
 * packet page for the stored period in reward mode.
 */
package com.MelnoVel.app.room.base

import com.raltedor.arouter.core.RouterManager

internal class RedPacketOpenCallback(private val periodId: Long,
                                     private val activity: RoomActivity) : Function1<Int, Unit> {
    private fun openRedPacketPage(count: Int) {
        // Zero or negative counts open nothing.
        if (count > 0)
            RouterManager.getInstance().build("/module_room/RedPacketActivity")
                    .withLong("periodId", periodId)
                    .withBoolean("isReward", true)
                    .navigation(activity)
    }

    override fun invoke(p1: Int) {
        openRedPacketPage(p1)
    }
}
