package io.rong.imlib;

/** Stand-in for the IM core listeners: the connection status. */
public interface IRongCoreListener {
    interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SIGN_OUT;

            public int getValue() {
                return ordinal();
            }
        }

        void onChanged(ConnectionStatus status);
    }
}
