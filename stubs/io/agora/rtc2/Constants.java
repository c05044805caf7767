/*
 * Only the two client roles and a few connection states and reasons are declared; the SDK's class
 * has many more.
 */
package io.agora.rtc2;

/** Stand-in for the voice engine constants the app names. */
public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    public static final int CONNECTION_CHANGED_TOKEN_EXPIRED = 9;
}
