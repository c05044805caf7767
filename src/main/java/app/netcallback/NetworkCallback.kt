package app.netcallback

import android.net.ConnectivityManager
import android.net.Network
import com.raltedor.toolkit.log.LogUtils

/**
 * The callback NetworkMonitor registers for every network: it keeps whether a network is up and
 * logs each change.
 */
class NetworkCallback : ConnectivityManager.NetworkCallback() {

    @Volatile
    var isConnected: Boolean = false
        private set

    override fun onAvailable(network: Network) {
        isConnected = true
        LogUtils.d("NetworkCallback", "network available: $network")
    }

    override fun onLost(network: Network) {
        isConnected = false
        LogUtils.d("NetworkCallback", "network lost: $network")
    }
}
