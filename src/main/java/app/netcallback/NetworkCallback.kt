package app.netcallback

import android.net.ConnectivityManager
import android.net.Network
import com.raltedor.toolkit.log.LogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The callback NetworkMonitor registers for every network: it keeps whether a network is up and
 * logs each change.
 */
class NetworkCallback : ConnectivityManager.NetworkCallback() {

    @Volatile
    var isConnected: Boolean = false
        private set

    private val activeNetworks: MutableSet<Network> = ConcurrentHashMap.newKeySet()

    override fun onAvailable(network: Network) {
        activeNetworks.add(network)
        isConnected = true
        LogUtils.d("NetworkCallback", "network available: $network")
    }

    override fun onLost(network: Network) {
        activeNetworks.remove(network)
        isConnected = activeNetworks.isNotEmpty()
        LogUtils.d("NetworkCallback", "network lost: $network")
    }
}
