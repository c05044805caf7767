/*
 * A process-wide singleton that registers one NetworkCallback with the system ConnectivityManager
 * for a request built with no extra settings.
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

public class NetworkMonitor {
    /**
     * Volatile, so a thread that sees a non-null value in the double-checked getInstance also sees
     * a fully built object.
     */
    private static volatile NetworkMonitor instance;

    private final app.netcallback.NetworkCallback networkCallback = new app.netcallback.NetworkCallback();
    private ConnectivityManager connectivityManager;

    private NetworkMonitor() {

    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    public void register(Application application) {
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; registration is then skipped without an error.
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

}
