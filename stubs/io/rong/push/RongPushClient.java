package io.rong.push;

/** Stand-in for the IM push client (a push host that is not rebuilt): holds the app's push event listener. */
public final class RongPushClient {
    private static PushEventListener listener;

    private RongPushClient() {
    }

    public static void setPushEventListener(PushEventListener pushEventListener) {
        listener = pushEventListener;
    }

    static PushEventListener getPushEventListener() {
        return listener;
    }

    /** The conversation kinds a push can come from. */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM, CHATROOM
    }
}
