package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.State;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.chatroom.base.RongChatRoomClient;

import static backend.BackendServer.map;

/**
 * Backend stand-in, mic seats: who sits where in a room is the room's chat-room key-values (compereInfo,
 * guestInfo_N, ...), which the server writes and the room screens read. They are written here through the IM
 * stand-in's chat-room entries, and kept as written, so that later calls read them back. Part of
 * {@link BackendServer}.
 */
final class Mics {
    /** roomId -> the key-values written to the room's chat room. */
    static final Map<Long, Map<String, String>> kv = new HashMap<>();

    private Mics() {
    }

    /** Removes the key-values a run wrote: the IM keeps its chat rooms for the whole process. */
    static void clear() {
        for (Map.Entry<Long, Map<String, String>> room : kv.entrySet()) {
            for (String key : room.getValue().keySet()) {
                RongChatRoomClient.getInstance().removeChatRoomEntry(String.valueOf(room.getKey()), key, null);
            }
        }
        kv.clear();
    }

    static void register(Map<String, Handler> t) {
    }

    static String get(long roomId, String key) {
        return kv.getOrDefault(roomId, new HashMap<>()).get(key);
    }

    static void put(long roomId, String key, String value) {
        kv.computeIfAbsent(roomId, k -> new HashMap<>()).put(key, value);
        RongChatRoomClient.getInstance().setChatRoomEntry(String.valueOf(roomId), key, value, null);
    }

    static void remove(long roomId, String key) {
        if (kv.getOrDefault(roomId, new HashMap<>()).remove(key) != null) {
            RongChatRoomClient.getInstance().removeChatRoomEntry(String.valueOf(roomId), key, null);
        }
    }

    /** A seat's value: the kept user as GuestInfo, mic open (micStatus 1) or muted (micStatus 0, isCloseMic 1). */
    static String guest(long userId, boolean muted) {
        Map<String, Object> u = Accounts.find(userId);
        Map<String, Object> g = map("userId", userId, "name", u.get("name"), "photo", u.get("photo"),
                "gender", u.get("gender"), "micStatus", muted ? 0 : 1);
        if (muted) g.put("isCloseMic", 1);
        return BackendServer.GSON.toJson(g);
    }

    /** Seats the user on the key's seat of the room. */
    static void seat(long roomId, String key, long userId, boolean muted) {
        put(roomId, key, guest(userId, muted));
    }
}
