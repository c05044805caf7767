package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.Refused;
import backend.BackendServer.State;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.chatroom.base.RongChatRoomClient;

import static backend.BackendServer.map;

/**
 * Backend stand-in, mic seats: who sits where in a room is the room's chat-room key-values (compereInfo,
 * guestInfo_N, ...), which the server writes and the room screens read. They are written here through the IM
 * stand-in's chat-room entries, and kept as written, so that later calls read them back. The seat queue, the invites
 * onto seats and the party rooms' seat layouts are kept here too. Part of {@link BackendServer}.
 */
final class Mics {
    /** roomId -> the key-values written to the room's chat room. */
    static final Map<Long, Map<String, String>> kv = new HashMap<>();
    /** roomId -> the users who asked for a seat (userOnMic), in the order they asked. */
    static final Map<Long, Set<Long>> queue = new HashMap<>();
    /** userId -> {roomId, seat index (0: the first free seat)} the user was invited onto (invitationUserOnMic). */
    static final Map<Long, long[]> invites = new HashMap<>();
    /** userId -> roomId whose boss seat the user was invited onto (inviteUserOnBossMic). */
    static final Map<Long, Long> bossInvites = new HashMap<>();
    /** roomId -> the seats of the room's layout (roomMicSet), as CustomMicEntity, highest seat first. */
    static final Map<Long, List<Map<String, Object>>> layouts = new HashMap<>();
    /** gameId of the heartbeat line rooms (RoomType.ROOM_TYPE_LINE), whose fragment ignores removed seats. */
    static final long LINE = 100018;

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
        queue.clear();
        invites.clear();
        bossInvites.clear();
        layouts.clear();
    }

    static void register(Map<String, Handler> t) {
        // The host seat: the room's owner or compere sits on it (RoomChatFragment's host seat), and leaves it.
        t.put("chatroom/chatroom/hostOnMic", c -> {
            Map<String, Object> r = Rooms.room(c);
            if (r.get("ownerId").equals(c.me().get("userId")) || flag(r, c.myId(), "compereFlag")) {
                moveTo((Long) r.get("roomId"), "compereInfo", c.myId());
            }
            return null;
        });
        t.put("chatroom/chatroom/hostUnderMic", c -> {
            remove((Long) Rooms.room(c).get("roomId"), "compereInfo");
            return null;
        });
        t.put("chatroom/chatroom/inviteUserOnBossMic", c -> {
            bossInvites.put(c.n("userId"), (Long) Rooms.room(c).get("roomId"));
            return null;
        });
        // Chat rooms and, under themeChatroomt, CUSTOM rooms.
        for (String kind : new String[]{"chatroom", "themeChatroomt"}) {
            String p = "chatroom/" + kind + "/";
            // A seat: the user themselves while free mic is on, or whom the host or a manager lets on.
            t.put(p + "agreeUserOnMic", c -> {
                Map<String, Object> r = Rooms.room(c);
                long roomId = (Long) r.get("roomId");
                boolean self = c.n("userId") == c.myId() && get(roomId, "freeApply") != null;
                if (self || flag(r, c.myId(), "managerFlag") || flag(r, c.myId(), "compereFlag")) {
                    moveTo(roomId, "guestInfo_" + c.n("index"), c.n("userId"));
                }
                return null;
            });
            // Asking for a seat: an invitee takes the seat invited onto, anyone else waits in the queue.
            t.put(p + "userOnMic", c -> {
                long roomId = (Long) Rooms.room(c).get("roomId");
                long me = (Long) c.me().get("userId");
                long[] invite = invites.remove(me);
                if (roomId == bossInvites.getOrDefault(me, 0L)) {
                    moveTo(roomId, "guestInfoBoss", me);
                } else if (invite != null && invite[0] == roomId) {
                    long index = invite[1] > 0 ? invite[1] : free(roomId);
                    if (index == 0) throw new Refused(500, "座位已满，无法上麦");
                    moveTo(roomId, "guestInfo_" + index, me);
                } else {
                    queue.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(me);
                }
                bossInvites.remove(me);
                return null;
            });
            t.put(p + "queryUserOnMicList", c -> {
                List<Object> out = new ArrayList<>();
                for (Long id : queue.getOrDefault(c.n("roomId"), new LinkedHashSet<>())) out.add(Accounts.ranked(State.users.get(id)));
                return out;
            });
            t.put(p + "userCancelOnMic", c -> {
                queue.getOrDefault(c.n("roomId"), new LinkedHashSet<>()).remove(c.myId());
                return null;
            });
            t.put(p + "refuseUserOnMic", c -> {
                queue.getOrDefault(c.n("roomId"), new LinkedHashSet<>()).remove(c.n("remoteId"));
                return null;
            });
            t.put(p + "invitationUserOnMic", c -> {
                invites.put(c.n("userId"), new long[]{(Long) Rooms.room(c).get("roomId"), c.n("index")});
                return null;
            });
            t.put(p + "refusedInvitationUserOnMic", c -> {
                invites.remove(c.myId());
                bossInvites.remove(c.myId());
                return null;
            });
            // Free mic: type 1 on, type 2 off (RoomManager reads any freeApply value as on).
            t.put(p + "roomFreeApply", c -> {
                long roomId = (Long) Rooms.room(c).get("roomId");
                if (c.n("type") == 1) put(roomId, "freeApply", "1"); else if (c.n("type") == 2) remove(roomId, "freeApply");
                return null;
            });
        }
        // The seat layout of a CUSTOM room: micType 4 (CustomPositionDialog) the seats sent, another the micIndexs of
        // that layout in the catalogue (queryMicClassifyList). Written as micLayout highest seat first, as
        // RoomMicFragment builds the seats up to the first entry's micIndex.
        t.put("chatroom/mic/roomMicSet", c -> {
            long roomId = (Long) Rooms.room(c).get("roomId");
            List<Map<String, Object>> seats = new ArrayList<>();
            if (c.n("micType") == 4) {
                for (JsonElement m : c.params.get("roomMics").getAsJsonArray()) {
                    JsonObject seat = m.getAsJsonObject();
                    seats.add(map("micIndex", seat.get("micIndex").getAsInt(), "seat", seat.has("seat") ? seat.get("seat").getAsString() : ""));
                }
            } else {
                String catalogue = BackendServer.answer("chatroom/roomMicClassify/queryMicClassifyList", c.params, c.headers);
                for (JsonElement l : JsonParser.parseString(catalogue).getAsJsonObject().getAsJsonArray("data")) {
                    if (l.getAsJsonObject().get("id").getAsLong() != c.n("micType")) continue;
                    for (String i : l.getAsJsonObject().get("micIndexs").getAsString().split(",")) {
                        if (!i.isBlank()) seats.add(map("micIndex", Integer.parseInt(i.trim()), "seat", ""));
                    }
                }
            }
            seats.sort((a, b) -> (Integer) b.get("micIndex") - (Integer) a.get("micIndex"));
            layouts.put(roomId, seats);
            put(roomId, "micLayout", BackendServer.GSON.toJson(seats));
            return null;
        });
        t.put("chatroom/mic/queryRoomMicList", c -> layouts.getOrDefault(c.n("roomId"), new ArrayList<>()));
    }

    /** Whether the room info the user reads (GetRoomInfoEntity) gives them the flag, e.g. managerFlag. */
    static boolean flag(Map<String, Object> room, long userId, String name) {
        return "1".equals(String.valueOf(Rooms.view(room, userId).get(name)));
    }

    /** The room's first empty seat: of guestInfo_1..8 in a chat room (RoomChatFragment's), of its layout in a CUSTOM room; 0 if none. */
    static long free(long roomId) {
        for (long i = 1; i <= 20; i++) {
            boolean seat = i <= 8;
            if (layouts.containsKey(roomId)) {
                seat = false;
                for (Map<String, Object> m : layouts.get(roomId)) seat |= ((Integer) m.get("micIndex")) == i;
            }
            if (seat && get(roomId, "guestInfo_" + i) == null) return i;
        }
        return 0;
    }

    /** The seats (compereInfo, guestInfoBoss, guestInfo_N, signTargetInfo) of the room the user sits on. */
    static List<String> seatsOf(long roomId, long userId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : kv.getOrDefault(roomId, new HashMap<>()).entrySet()) {
            if (e.getKey().matches("compereInfo|guestInfoBoss|guestInfo_\\d+|signTargetInfo")
                    && JsonParser.parseString(e.getValue()).getAsJsonObject().get("userId").getAsLong() == userId) out.add(e.getKey());
        }
        return out;
    }

    /** Seats the user on the key's seat of the room, off any other seat and out of the queue; a LINE room's guest seat as a line seat. */
    static void moveTo(long roomId, String key, long userId) {
        queue.getOrDefault(roomId, new LinkedHashSet<>()).remove(userId);
        takeOff(roomId, userId);
        if (line(roomId) && key.startsWith("guestInfo_")) {
            RoomTypes.lineSeat(roomId, Long.parseLong(key.substring(10)), guest(userId, false));
        } else {
            seat(roomId, key, userId, false);
        }
    }

    static boolean line(long roomId) {
        return ((Number) State.rooms.get(roomId).get("gameId")).longValue() == LINE;
    }

    /** Takes the user off their seats; a guest seat of a LINE room is written empty (userId 0, its position) instead. */
    static void takeOff(long roomId, long userId) {
        for (String key : seatsOf(roomId, userId)) {
            if (line(roomId) && key.startsWith("guestInfo_")) {
                RoomTypes.lineSeat(roomId, Long.parseLong(key.substring(10)), "{\"userId\":0}");
            } else {
                remove(roomId, key);
            }
        }
    }

    /** Mutes or unmutes the user's seats: micStatus 0 and isCloseMic 1 while muted, micStatus 1 when open. */
    static void mute(long roomId, long userId, boolean muted) {
        for (String key : seatsOf(roomId, userId)) {
            JsonObject g = JsonParser.parseString(get(roomId, key)).getAsJsonObject();
            g.addProperty("micStatus", muted ? 0 : 1);
            if (muted) g.addProperty("isCloseMic", 1); else g.remove("isCloseMic");
            put(roomId, key, g.toString());
        }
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
