package com.melnovel.common.utils

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    /**
     * Skipping objects already registered keeps a second call from making EventBus throw.
     */
    fun register(obj: Any) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj)
        }
    }

    fun unregister(obj: Any) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj)
        }
    }

}
