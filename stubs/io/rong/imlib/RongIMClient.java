/*
 * Answers calls from the state RongCoreClient keeps in process rather than from a server, with
 * callbacks queued through core.post; several arguments that the SDK acts on are ignored here.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.SendMessageOption;

/** Stand-in for the IM client over the in-process IM of RongCoreClient: connection, messages, conversations, blacklist. */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final RongCoreClient core = RongCoreClient.getInstance();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only four of the SDK's many error codes exist in this stub.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002, "network is unavailable"),
        NOT_CONNECTED(-2, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21501, "message blocked");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECTION_EXIST(34001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener extends IRongCoreListener.ConnectionStatusListener {
    }

    /** A receive listener that is told, per message, how many are left and whether it came offline; the result says whether it consumed it. */
    public abstract static class OnReceiveMessageWrapperListener extends io.rong.imlib.listener.OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            onReceived(message, profile.getLeft(), profile.hasPackage(), profile.isOffline());
        }
    }

    /** Connects as the user the token names; an empty token fails with RC_CONN_TOKEN_INCORRECT. */
    public static void connect(String token, ConnectCallback callback) {
        RongCoreClient core = RongCoreClient.getInstance();
        // Any failed connect reports RC_CONN_TOKEN_INCORRECT here, whereas the SDK reports the
        // actual cause, such as a network error.
        boolean ok = core.connect(token);
        if (callback == null) return;
        core.post(() -> {
            if (ok) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(core.getCurrentUserId());
            } else {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
        });
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            RongCoreClient.getInstance().registerMessageType(type);
        }
    }

    public static void addOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().addReceiveListener(listener);
    }

    public static void removeOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().removeReceiveListener(listener);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongCoreClient.getInstance().addStatusListener(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongCoreClient.getInstance().removeStatusListener(listener);
    }

    public String getCurrentUserId() {
        return core.getCurrentUserId();
    }

    public void disconnect() {
        core.disconnect(false);
    }

    public void logout() {
        core.disconnect(true);
    }

    /** Sends the message: onAttached, then onSuccess with its id and time, or onError when not connected. */
    public void sendMessage(Message message, String pushContent, String pushData, SendMessageOption option,
                            IRongCallback.ISendMessageCallback callback) {
        // pushContent, pushData and option are ignored here; the SDK uses them for the push
        // notification and VoIP push.
        if (callback != null) core.post(() -> callback.onAttached(message));
        Message sent = core.send(message);
        if (callback == null) return;
        core.post(() -> {
            if (sent != null) callback.onSuccess(sent);
            else callback.onError(message, ErrorCode.NOT_CONNECTED);
        });
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> messages = core.historyOf(type, targetId, oldestMessageId, count);
        core.post(() -> callback.onSuccess(messages));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = core.getConversationList(types);
        core.post(() -> callback.onSuccess(list));
    }

    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> callback) {
        // containBlocked is ignored here; in the SDK it decides whether do-not-disturb
        // conversations are counted.
        int count = core.unreadCount(types);
        core.post(() -> callback.onSuccess(count));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        core.clearUnread(type, targetId);
        if (callback != null) core.post(() -> callback.onSuccess(true));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = core.findConversation(type, targetId);
        Conversation.ConversationNotificationStatus status = conversation == null
                ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus();
        core.post(() -> callback.onSuccess(status));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        core.conversation(type, targetId).setNotificationStatus(status);
        if (callback != null) core.post(() -> callback.onSuccess(status));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        Conversation conversation = needCreate ? core.conversation(type, targetId) : core.findConversation(type, targetId);
        if (conversation != null) conversation.setTop(isTop);
        if (callback != null) core.post(() -> callback.onSuccess(conversation != null));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = core.removeConversation(type, targetId);
        if (callback != null) core.post(() -> callback.onSuccess(removed));
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        // cleanRemote is ignored and only local history is cleared, whereas the SDK also clears
        // the server's history when it is true.
        core.clearHistory(type, targetId, recordTime);
        if (callback != null) core.post(callback::onSuccess);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        synchronized (core) {
            // The blacklist is a local set and the call always reports success here; the SDK keeps
            // the blacklist on the server.
            core.blacklist().add(userId);
        }
        if (callback != null) core.post(callback::onSuccess);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        synchronized (core) {
            core.blacklist().remove(userId);
        }
        if (callback != null) core.post(callback::onSuccess);
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        boolean in;
        synchronized (core) {
            in = core.blacklist().contains(userId);
        }
        BlacklistStatus status = in ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
        core.post(() -> callback.onSuccess(status));
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        String[] ids;
        synchronized (core) {
            ids = new ArrayList<>(core.blacklist()).toArray(new String[0]);
        }
        core.post(() -> callback.onSuccess(ids));
    }

    /** The typing status goes to the other party of the conversation; the in-process IM has none to tell. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** Longest video, in seconds, that may be sent. */
    public int getVideoLimitTime() {
        return 300;
    }
}
