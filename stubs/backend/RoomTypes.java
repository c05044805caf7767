package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;
import backend.BackendServer.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.map;

/**
 * Backend stand-in, the seats of the room types other than chat rooms (KTV and sign, heartbeat line, love planet,
 * auction, anchor and game rooms), written as the room's chat-room key-values through {@link Mics}; a KTV room's
 * queue of chosen songs and an anchor room's fans group. Part of {@link BackendServer}.
 */
final class RoomTypes {
    /** The room type of anchor rooms (RoomType.ROOM_TYPE_ANCHOR), whose owner sits on the host seat. */
    static final long ANCHOR = 100012;
    /** roomId -> the songs chosen in the room, in queue order. */
    static final Map<Long, List<Map<String, Object>>> songs = new HashMap<>();
    /** roomId -> who joined the room's fans group, in the order joined. */
    static final Map<Long, Set<Long>> fans = new HashMap<>();

    private RoomTypes() {
    }

    static void clear() {
        songs.clear();
        fans.clear();
    }

    static void register(Map<String, Handler> t) {
        // A guest seat of the love planet, anchor and auction rooms is guestInfo_<index>; off the mic removes it.
        for (String path : new String[]{"love/planet/agreeUserOnMic", "broadcast/agreeUserOnMic", "chatroom/agreeUserOnMicForGame"}) {
            t.put("chatroom/" + path, c -> {
                Mics.moveTo(roomId(c), "guestInfo_" + c.n("index"), c.n("userId"));
                return null;
            });
        }
        for (String path : new String[]{"love/planet/userUnderMic", "broadcast/userUnderMic"}) {
            t.put("chatroom/" + path, c -> {
                Mics.remove(roomId(c), "guestInfo_" + c.n("index"));
                return null;
            });
        }
        // Heartbeat line: each seat's user carries its position, and heartbeatUserMic lists who sits where; the room
        // ignores removals, so a seat is emptied by writing userId 0 there.
        t.put("chatroom/heartbeat/agreeUserOnMic", c -> {
            Mics.moveTo(roomId(c), "guestInfo_" + c.n("index"), c.n("userId"));
            return null;
        });
        t.put("chatroom/heartbeat/userUnderMic", c -> {
            lineSeat(roomId(c), c.n("index"), "{\"userId\":0}");
            return null;
        });
        // The sign seat of a sign room takes the user let on.
        t.put("chatroom/contract/agreeUserOnMic", c -> {
            Mics.moveTo(roomId(c), "signTargetInfo", c.n("userId"));
            return null;
        });
        // The host invites a user onto a KTV room's guest seats (guestInfo_2..4), the first one free.
        t.put("chatroom/chatroom/inviteOnVIPForCoupleGame", c -> {
            for (int i = 2; i <= 4; i++) {
                if (Mics.get(roomId(c), "guestInfo_" + i) == null) {
                    Mics.moveTo(roomId(c), "guestInfo_" + i, c.n("userId"));
                    break;
                }
            }
            return null;
        });
        // The owner of an anchor room sits on its host seat on entering.
        Handler goRoom = t.get("chatroom/chatroom/goRoom");
        t.put("chatroom/chatroom/goRoom", c -> {
            Object answer = goRoom.handle(c);
            Map<String, Object> r = State.rooms.get(c.n("roomId"));
            if (!(answer instanceof Reply) && r.get("gameId").equals(ANCHOR) && r.get("ownerId").equals(c.myId())) {
                Mics.seat(c.n("roomId"), "compereInfo", c.myId(), false);
            }
            return answer;
        });

        // A KTV room's queue: a chosen song goes last, a topped one next after the song sung, a cut or removed one out.
        t.put("chatroom/chatroom/ktvChooseSong", c -> {
            Map<String, Object> me = c.me();
            queue(c).add(map("songCode", c.n("songCode"), "userId", me.get("userId"), "userName", me.get("name"), "photo", me.get("photo")));
            return null;
        });
        t.put("chatroom/chatroom/toppingChooseSong", c -> {
            List<Map<String, Object>> queue = queue(c);
            for (Map<String, Object> song : queue) {
                if (song.get("songCode").equals(c.n("songCode"))) {
                    queue.remove(song);
                    queue.add(Math.min(1, queue.size()), song);
                    break;
                }
            }
            return null;
        });
        Handler remove = c -> {
            queue(c).removeIf(song -> song.get("songCode").equals(c.n("songCode")));
            return null;
        };
        t.put("chatroom/chatroom/ktvCutSong", remove);
        t.put("chatroom/chatroom/removeChooseSong", remove);
        t.put("chatroom/chatroom/selectChooseSongList", RoomTypes::queue);

        // An anchor room's fans group: who joined it, and the groups a user joined (the room and its owner).
        t.put("wallet/user/account/joinFansGroup", c -> {
            fans.computeIfAbsent(roomId(c), k -> new LinkedHashSet<>()).add((Long) c.me().get("userId"));
            return null;
        });
        t.put("chatroom/broadcast/queryFansGroupMember", c -> {
            List<Object> out = new ArrayList<>();
            for (Long id : fans.getOrDefault(roomId(c), new LinkedHashSet<>())) out.add(Accounts.ranked(Accounts.find(id)));
            return out;
        });
        t.put("chatroom/broadcast/queryMyJoinFansGroup", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : State.rooms.values()) {
                if (fans.getOrDefault((Long) r.get("roomId"), new LinkedHashSet<>()).contains(c.myId())) {
                    Map<String, Object> owner = State.users.get((Long) r.get("ownerId"));
                    out.add(map("roomId", r.get("roomId"), "userId", r.get("ownerId"), "photo", owner == null ? "" : owner.get("photo")));
                }
            }
            return out;
        });
    }

    static long roomId(Call c) {
        return (Long) Rooms.room(c).get("roomId");
    }

    static List<Map<String, Object>> queue(Call c) {
        return songs.computeIfAbsent(roomId(c), k -> new ArrayList<>());
    }

    /** Writes a line seat (its position added) and the list of who sits on the line's six seats. */
    static void lineSeat(long roomId, long index, String guest) {
        JsonObject seat = JsonParser.parseString(guest).getAsJsonObject();
        seat.addProperty("position", index);
        Mics.put(roomId, "guestInfo_" + index, seat.toString());
        JsonArray seated = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            String value = Mics.get(roomId, "guestInfo_" + i);
            JsonObject g = value == null ? null : JsonParser.parseString(value).getAsJsonObject();
            if (g != null && g.get("userId").getAsLong() > 0) seated.add(g);
        }
        Mics.put(roomId, "heartbeatUserMic", seated.toString());
    }
}
