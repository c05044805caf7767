/*
 * Binds to a preload service by intent action in a fixed package, recording a timestamp first. The
 * bind runs in a GlobalScope coroutine on the IO dispatcher, so bindPreloadService returns before
 * binding is requested.
 */
package app.preload

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import app.mine.DialogHelper2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 预加载服务管理
 */
class PreLoadServiceHandler {
    //预加载服务连接
    private val serviceConnection: ServiceConnection = PreLoadServiceConnection()

    /**
     * 绑定预加载服务
     */
    fun bindPreloadService(context: Context) {
        // The timestamp is taken on the caller's thread, before the coroutine is scheduled.
        DialogHelper2.recordTimestamp(System.currentTimeMillis())
        GlobalScope.launch(Dispatchers.IO) {
            val intent = Intent()
            intent.action = "android.intent.action.RESOURCE_PRELOAD_SERVICE"
            intent.`package` = "com.MelnoVel.app"
            // BIND_AUTO_CREATE creates the service if it is not running; the same connection
            // object is reused on every call.
            context.bindService(intent, /* conn = */
                serviceConnection, /* flags = */
                Context.BIND_AUTO_CREATE
            )
        }
    }


    companion object {

        var instance: PreLoadServiceHandler? = null
            get() {
                // Created on first read, so the getter never returns null despite the nullable
                // type.
                if (field == null) {
                    field = PreLoadServiceHandler()
                }
                return field
            }
            private set
    }
}
