package io.rong.imlib.chatroom.base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the IM chat room client, part of the in-process IM: rooms keep their members, their
 * history (the stored messages sent to them) and key-value attributes. Joining hands the room's current
 * attributes to the KV listeners as a KV update (when it has any), then reports a KV sync; setting or removing
 * an attribute reports KV update / remove to the KV listeners only when the user connected then is in that room
 * (joined and not quit). Results arrive on the main thread.
 */
public class RongChatRoomClient {
    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Map<String, String>> entries = new HashMap<>();
    private final List<KVStatusListener> kvListeners = new CopyOnWriteArrayList<>();

    public interface KVStatusListener {
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap);

        void onChatRoomKVRemove(String roomId, Map<String, String> chatRoomKvMap);
    }

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    public void addKVStatusListener(KVStatusListener listener) {
        if (listener != null && !kvListeners.contains(listener)) kvListeners.add(listener);
    }

    public void removeKVStatusListener(KVStatusListener listener) {
        kvListeners.remove(listener);
    }

    /** Joins the room, creating it when it does not exist. */
    public void joinChatRoom(String roomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        join(roomId, true, callback);
    }

    /** What the app's server does through the IM's server API when it makes a room: the chat room exists, with no members. */
    public synchronized void createChatRoom(String roomId) {
        members.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    /** Joins a room that exists (created, or has members or attributes); otherwise fails with RC_CHATROOM_NOT_EXIST. */
    public void joinExistChatRoom(String roomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        join(roomId, false, callback);
    }

    private void join(String roomId, boolean create, IRongCoreCallback.OperationCallback callback) {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        boolean joined;
        Map<String, String> current;
        synchronized (this) {
            joined = create || members.containsKey(roomId) || entries.containsKey(roomId);
            if (joined) members.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userId);
            current = entriesOf(roomId);
        }
        main.post(() -> {
            if (!joined) {
                if (callback != null) callback.onError(IRongCoreEnum.CoreErrorCode.RC_CHATROOM_NOT_EXIST);
                return;
            }
            if (callback != null) callback.onSuccess();
            if (!current.isEmpty()) {
                for (KVStatusListener listener : kvListeners) listener.onChatRoomKVUpdate(roomId, new HashMap<>(current));
            }
            for (KVStatusListener listener : kvListeners) listener.onChatRoomKVSync(roomId);
        });
    }

    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        boolean wasIn;
        synchronized (this) {
            Set<String> roomMembers = members.get(roomId);
            wasIn = roomMembers != null && roomMembers.remove(userId);
        }
        main.post(() -> {
            if (callback == null) return;
            if (wasIn) callback.onSuccess();
            else callback.onError(IRongCoreEnum.CoreErrorCode.RC_NOT_IN_CHATROOM);
        });
    }

    /** Stored room messages sent after recordTime (or, descending, before it when it is set), at most count. */
    public void getChatroomHistoryMessages(String roomId, long recordTime, int count, IRongCoreEnum.TimestampOrder order,
                                           IRongCoreCallback.IChatRoomHistoryMessageCallback callback) {
        List<Message> all = RongCoreClient.getInstance().historyOf(Conversation.ConversationType.CHATROOM, roomId, -1, Integer.MAX_VALUE);
        Collections.reverse(all);
        List<Message> result = new ArrayList<>();
        if (order == IRongCoreEnum.TimestampOrder.RC_TIMESTAMP_ASC) {
            for (Message message : all) {
                if (result.size() < count && message.getSentTime() > recordTime) result.add(message);
            }
        } else {
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (recordTime <= 0 || all.get(i).getSentTime() < recordTime) result.add(all.get(i));
            }
        }
        long syncTime = result.isEmpty() ? recordTime : result.get(result.size() - 1).getSentTime();
        main.post(() -> callback.onSuccess(result, syncTime));
    }

    /** The attribute under the key, as a one-entry map; an empty map when it is not set. */
    public void getChatRoomEntry(String roomId, String key, IRongCoreCallback.ResultCallback<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>();
        synchronized (this) {
            Map<String, String> room = entries.get(roomId);
            if (room != null && room.containsKey(key)) result.put(key, room.get(key));
        }
        main.post(() -> callback.onSuccess(result));
    }

    public void getAllChatRoomEntries(String roomId, IRongCoreCallback.ResultCallback<Map<String, String>> callback) {
        Map<String, String> result;
        synchronized (this) {
            result = entriesOf(roomId);
        }
        main.post(() -> callback.onSuccess(result));
    }

    /** Sets an attribute of the room and reports the update to the KV listeners if the user is in the room. */
    public void setChatRoomEntry(String roomId, String key, String value, IRongCoreCallback.OperationCallback callback) {
        boolean in;
        synchronized (this) {
            entries.computeIfAbsent(roomId, k -> new HashMap<>()).put(key, value);
            in = isIn(roomId);
        }
        Map<String, String> changed = Collections.singletonMap(key, value);
        main.post(() -> {
            if (callback != null) callback.onSuccess();
            if (!in) return;
            for (KVStatusListener listener : kvListeners) listener.onChatRoomKVUpdate(roomId, new HashMap<>(changed));
        });
    }

    /** Removes an attribute of the room and reports the removal to the KV listeners if the user is in the room. */
    public void removeChatRoomEntry(String roomId, String key, IRongCoreCallback.OperationCallback callback) {
        String old;
        boolean in;
        synchronized (this) {
            Map<String, String> room = entries.get(roomId);
            old = room == null ? null : room.remove(key);
            in = isIn(roomId);
        }
        main.post(() -> {
            if (callback != null) callback.onSuccess();
            if (old == null || !in) return;
            Map<String, String> removed = new HashMap<>();
            removed.put(key, old);
            for (KVStatusListener listener : kvListeners) listener.onChatRoomKVRemove(roomId, removed);
        });
    }

    /** A copy of the room's attributes; an empty map when it has none. */
    private Map<String, String> entriesOf(String roomId) {
        Map<String, String> room = entries.get(roomId);
        return room == null ? new HashMap<>() : new HashMap<>(room);
    }

    /** Whether the user connected now has joined the room and not quit it. */
    private boolean isIn(String roomId) {
        Set<String> roomMembers = members.get(roomId);
        return roomMembers != null && roomMembers.contains(RongCoreClient.getInstance().getCurrentUserId());
    }
}
