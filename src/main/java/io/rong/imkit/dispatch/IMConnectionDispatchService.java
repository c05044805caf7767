/*
 * Forwards connection results to registered KitConnectionListener instances: onError passes the
 * error code and onSuccess the user id to each listener in registration order. Registration skips
 * a listener already present, so each gets one call per event.
 */
package io.rong.imkit.dispatch;

import io.rong.imkit.listener.impl.KitConnectionListener;
import io.rong.imlib.RongIMClient;

import java.util.concurrent.CopyOnWriteArrayList;

public class IMConnectionDispatchService {

    private final CopyOnWriteArrayList<KitConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    /**
     * 通知所有监听者连接出错.
     */
    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
        // The copy-on-write list iterates a snapshot, so a listener may register or unregister
        // listeners during this loop without breaking it; changes apply from the next event.
        for (KitConnectionListener listener : connectionListeners) {
            listener.onError(errorCode);
        }
    }

    /**
     * 通知所有监听者连接成功.
     */
    public void onSuccess(String userId) {
        for (KitConnectionListener listener : connectionListeners) {
            listener.onSuccess(userId);
        }
    }

    public void registerConnectionListener(KitConnectionListener connectionListener) {
        if (!connectionListeners.contains(connectionListener)) {
            connectionListeners.add(connectionListener);
        }
    }

    public void unRegisterAllConnectionListener() {
        connectionListeners.clear();
    }

    public void unRegisterConnectionListener(KitConnectionListener connectionListener) {
        connectionListeners.remove(connectionListener);
    }
}
