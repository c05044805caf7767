package com.melnovel.common.utils

import org.greenrobot.eventbus.EventBus

/**
 * Registers objects with the default EventBus at most once. Callers reach it as EventBusHelper.register(x),
 * EventBusHelper.instance / INSTANCE / getInstance() (Java and Kotlin), and register2/unregister2 are the
 * same two calls under their second names.
 */
class EventBusHelper {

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

    fun register2(obj: Any) = register(obj)

    fun unregister2(obj: Any) = unregister(obj)

    companion object {
        @JvmField val instance = EventBusHelper()
        @JvmField val INSTANCE = instance
        @JvmStatic fun getInstance(): EventBusHelper = instance
        fun register(obj: Any) = instance.register(obj)
        fun unregister(obj: Any) = instance.unregister(obj)
        fun register2(obj: Any) = instance.register(obj)
        fun unregister2(obj: Any) = instance.unregister(obj)
    }
}
