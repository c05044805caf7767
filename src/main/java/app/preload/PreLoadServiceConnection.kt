/*
 * Logs the package name of the preload service whenever its binding connects or disconnects.
 */
package app.preload

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.raltedor.toolkit.log.LogUtils

/**
 * 预加载服务连接
 */
internal class PreLoadServiceConnection : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        LogUtils.d("TAG", "onServiceConnected " + componentName.packageName)
    }

    /**
     * Called when the bound service's process goes away; the binding itself remains.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        LogUtils.d("TAG", "onServiceDisconnected " + componentName.packageName)
    }
}
