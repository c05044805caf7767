package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Refused;
import backend.BackendServer.Reply;
import backend.BackendServer.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.BackendServer.list;
import static backend.BackendServer.map;

/**
 * Backend stand-in, rooms: the rooms given at start and those users create or edit, who is in which room
 * (enter, leave; a room's member list), followed rooms, and the home tab lists built from them (game tabs from
 * the room types held, room lists by type, followed rooms and users). IM and voice tokens are the user id. Part of
 * {@link BackendServer}.
 */
final class Rooms {
    /** userId -> roomId the user is in. */
    static final Map<Long, Long> presence = new HashMap<>();
    /** "u>r": user u follows room r. */
    static final Set<String> followed = new LinkedHashSet<>();
    /** roomId -> the users on the room's blacklist, in the order added. */
    static final Map<Long, Set<Long>> blacklist = new HashMap<>();

    private Rooms() {
    }

    static void clear() {
        presence.clear();
        followed.clear();
        blacklist.clear();
    }

    static Map<String, Object> create(String name, long gameId, String gameName, long ownerId) {
        long id = State.id();
        Map<String, Object> owner = State.users.get(ownerId);
        Map<String, Object> r = map("roomId", id, "name", name, "roomName", name, "coverImage", "", "announcement", "",
                "gameId", gameId, "gameName", gameName, "typeName", gameName, "gameSecondId", 0, "secondName", "",
                "gameSecondIcon", "", "gameType", 0, "navId", 1, "ownerId", ownerId, "anchorId", ownerId, "compere", ownerId,
                "anchorName", owner == null ? "" : owner.get("name"), "chatroomId", id, "rongChatroomId", String.valueOf(id),
                "heat", 0, "isPk", 2, "isRoomPk", 0, "bgUrl", "", "roomBorder", "", "topicName", "", "textStr", "",
                "relationName", "", "sudGameId", "", "sudGameName", "", "sooFunGameId", "", "sooFunGameName", "",
                "sooFunGameUrl", "", "isFree", "0", "showOnlineCount", true, "userInfos", new ArrayList<>(),
                "gameSecondVOS", new ArrayList<>(), "contributionRankUserList", new ArrayList<>());
        State.rooms.put(id, r);
        return r;
    }

    static void register(Map<String, Handler> t) {
        // Rooms made and edited by users.
        t.put("chatroom/chatroom/createRoom", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> r = create(c.s("name"), c.n("gameId"), gameName(c.n("gameId")), (Long) me.get("userId"));
            r.put("coverImage", c.s("coverImage"));
            r.put("announcement", c.s("announcement"));
            r.put("gameSecondId", c.n("gameSecondId"));
            return "";
        });
        t.put("chatroom/chatroom/modifyRoom", c -> {
            Map<String, Object> r = room(c);
            if (c.has("name")) {
                r.put("name", c.s("name"));
                r.put("roomName", c.s("name"));
            }
            if (c.has("coverImage")) r.put("coverImage", c.s("coverImage"));
            if (c.has("announcement")) r.put("announcement", c.s("announcement"));
            return "";
        });
        t.put("chatroom/chatroom/modifyRoomGameSecond", c -> {
            Map<String, Object> r = room(c);
            r.put("gameId", c.n("gameId"));
            r.put("gameName", gameName(c.n("gameId")));
            r.put("gameSecondId", c.n("gameSecondId"));
            return true;
        });
        t.put("chatroom/chatroom/queryRoomManage", c -> room(c).get("ownerId").equals(c.myId()));
        t.put("chatroom/chatroom/closeRoom", c -> {
            Object roomId = room(c).get("roomId");
            presence.values().removeIf(roomId::equals);
            return "";
        });

        // Entering and leaving.
        t.put("chatroom/chatroom/goRoom", c -> {
            Map<String, Object> r = State.rooms.get(c.n("roomId"));
            if (r == null) return new Reply(300006, "房间不存在", null);
            presence.put((Long) c.me().get("userId"), (Long) r.get("roomId"));
            return goRoom(r);
        });
        t.put("chatroom/rongcloud/room/info", c -> view(room(c), c.myId()));
        // The room guides: type 2's step; the task guide (type 1) waits for no one here.
        t.put("wallet/guide/selectUserRoomGuide", c -> c.n("type") == 1 ? new Reply(200, "", null) : map());
        t.put("chatroom/chatroom/leaveRoom", c -> {
            presence.remove(c.myId());
            return "";
        });
        // Who is in the room, as its member list (isRoomManagement: the owner asks).
        t.put("chatroom/chatroom/queryRoomOnlineUserRankList", c -> {
            Object roomId = room(c).get("roomId");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Long> p : presence.entrySet()) {
                if (p.getValue().equals(roomId)) out.add(Accounts.ranked(State.users.get(p.getKey())));
            }
            return map("isRoomManagement", room(c).get("ownerId").equals(c.myId()) ? 1 : 0, "rankUserVOList", out);
        });
        t.put("chatroom/chatroom/queryUserRoom", c -> {
            Map<String, Object> r = State.rooms.get(where(c.n("userId")));
            return r == null ? null : goRoom(r);
        });
        t.put("chatroom/chatroom/followUser", c -> {
            long roomId = where(c.n("toUserId"));
            return roomId == 0 ? new Reply(300005, "对方不在房间", null) : roomId;
        });
        t.put("chatroom/chatroom/focusRoom", c -> {
            String key = c.me().get("userId") + ">" + room(c).get("roomId");
            if (c.n("focusType") == 1) followed.add(key); else followed.remove(key);
            return "";
        });
        t.put("chatroom/chatroom/queryMyRoomList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : State.rooms.values()) if (r.get("ownerId").equals(c.myId())) out.add(view(r, c.myId()));
            return out;
        });
        t.put("chatroom/chatroom/queryMyFocusRoomList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : State.rooms.values()) {
                if (followed.contains(c.myId() + ">" + r.get("roomId"))) out.add(view(r, c.myId()));
            }
            return out;
        });
        t.put("chatroom/chatroom/isFocusRoom", c -> followed.contains(c.myId() + ">" + c.n("roomId")) ? 1 : 0);
        t.put("chatroom/chatroom/selectRandomRoom", c -> {
            List<Long> ids = new ArrayList<>(State.rooms.keySet());
            return ids.isEmpty() ? null : String.valueOf(ids.get(new Random().nextInt(ids.size())));
        });
        t.put("chatroom/rongcloud/user/getToken", c -> map("token", String.valueOf(c.me().get("userId"))));
        t.put("chatroom/agora/user/getToken", c -> map("token", String.valueOf(c.me().get("userId"))));

        // Managing a user in a room: operation 2 takes the user off their seat, 3 and 4 mute and unmute it, 5 kicks
        // the user out of the room and off any seat; the blacklist keeps them out.
        Handler operation = c -> {
            long roomId = (Long) room(c).get("roomId"), userId = c.n("userId"), type = c.n("operationType");
            if (type == 2 || type == 5) Mics.takeOff(roomId, userId);
            if (type == 3 || type == 4) Mics.mute(roomId, userId, type == 3);
            if (type == 5 && where(userId) == roomId) presence.remove(userId);
            return null;
        };
        for (String kind : new String[]{"chatroom", "heartbeat", "love/planet", "broadcast", "themeChatroomt"}) t.put("chatroom/" + kind + "/userRoomOperation", operation);
        t.put("chatroom/blacklist/addBlacklist", c -> {
            Object roomId = room(c).get("roomId");
            blacklist.computeIfAbsent((Long) roomId, k -> new LinkedHashSet<>()).add(c.n("userId"));
            if (roomId.equals(where(c.n("userId")))) presence.remove(c.n("userId"));
            return new HashMap<>();
        });
        t.put("chatroom/blacklist/pageList", c -> {
            List<Object> out = new ArrayList<>();
            for (Long id : blacklist.getOrDefault(c.n("roomId"), new LinkedHashSet<>())) {
                Map<String, Object> u = State.users.get(id);
                out.add(map("id", id, "userId", id, "photo", u == null ? "" : u.get("photo"), "userName", u == null ? "" : u.get("name")));
            }
            return out;
        });

        // Home tab lists.
        t.put("chatroom/home/getGameNavList", c -> games(c.has("navId") ? c.n("navId") : 1));
        t.put("chatroom/chatroom/queryRoomGame", c -> games(0));
        t.put("chatroom/home/info", c -> map("bannerVOS", new ArrayList<>(), "userTopVOS", new ArrayList<>(),
                "gameVOS", games(1), "chatRoomId", ""));
        t.put("chatroom/home/getRoomList", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : State.rooms.values()) {
                boolean show = c.n("gameId") == FOLLOW_TAB ? followed.contains(c.myId() + ">" + r.get("roomId"))
                        : c.n("gameId") == 0 || r.get("gameId").equals(c.n("gameId"));
                if (show) list.add(view(r, c.myId()));
            }
            return map("roomVOList", c.page(list), "followUserList", followedInRooms(c), "roomBool", false, "roomBorder", "");
        });
        // Entry icons of the home top (TopRoomEntity positions 11: activities, 13: drift bottle).
        Handler entries = c -> list(map("position", 11, "imgUrl", "", "bannerVOS", new ArrayList<>()),
                map("position", 13, "imgUrl", "", "bannerVOS", new ArrayList<>()));
        t.put("chatroom/home/getJinGangList", entries);
        t.put("chatroom/home/recommend/room", entries);
        t.put("chatroom/home/follow/user", Rooms::followedInRooms);
        t.put("chatroom/home/recommend/users", c -> {
            List<Object> out = new ArrayList<>();
            for (Long id : presence.keySet()) {
                if (id != c.myId()) {
                    Map<String, Object> b = Accounts.brief(State.users.get(id));
                    b.put("goodsLevel", 0);
                    b.put("expiredTime", 0);
                    out.add(b);
                }
            }
            return out;
        });
    }

    /** gameId of the home follow tab (FollowListFragment). */
    static final long FOLLOW_TAB = 100015;

    static Map<String, Object> room(Call c) {
        Map<String, Object> r = State.rooms.get(c.n("roomId"));
        if (r == null) throw new Refused(300006, "房间不存在");
        return r;
    }

    static long where(long userId) {
        Long roomId = presence.get(userId);
        return roomId == null ? 0 : roomId;
    }

    static long ownRoom(long userId) {
        long in = where(userId);
        if (in != 0) return in;
        for (Map<String, Object> r : State.rooms.values()) if (r.get("ownerId").equals(userId)) return (Long) r.get("roomId");
        return 0;
    }

    /** The room as the lists and GetRoomInfoEntity read it, seen by a user. */
    static Map<String, Object> view(Map<String, Object> r, long viewer) {
        Map<String, Object> v = new HashMap<>(r);
        int online = 0;
        for (Long roomId : presence.values()) if (roomId.equals(r.get("roomId"))) online++;
        v.put("onlineCount", online);
        v.put("onlineQuantity", online);
        v.put("isAttention", followed.contains(viewer + ">" + r.get("roomId")) ? 1 : 0);
        v.put("managerFlag", r.get("ownerId").equals(viewer) ? 1 : 0);
        v.put("compereFlag", r.get("ownerId").equals(viewer) ? 1 : 0);
        return v;
    }

    static Map<String, Object> goRoom(Map<String, Object> r) {
        return map("roomId", r.get("roomId"), "userLocation", 0, "chatroomId", String.valueOf(r.get("chatroomId")),
                "coverImage", r.get("coverImage"), "timestamp", String.valueOf(System.currentTimeMillis()),
                "fansGroupFlag", false, "isCanFollow", true);
    }

    /** The room types (gameId, gameName) of the rooms held on a home tab (0: all), in the order first held. */
    static List<Object> games(long navId) {
        Map<Object, Object> games = new LinkedHashMap<>();
        for (Map<String, Object> r : State.rooms.values()) {
            if (navId == 0 || r.get("navId").equals((int) navId)) {
                games.putIfAbsent(r.get("gameId"), map("gameId", r.get("gameId"), "name", r.get("gameName"), "icon", "",
                        "selectIcon", "", "gameSecondVOS", new ArrayList<>(), "gameSecondId", 0, "secondName", ""));
            }
        }
        return new ArrayList<>(games.values());
    }

    static String gameName(long gameId) {
        for (Map<String, Object> r : State.rooms.values()) if (r.get("gameId").equals(gameId)) return (String) r.get("gameName");
        return "";
    }

    /** Users the caller follows who are in a room. */
    static Object followedInRooms(Call c) {
        List<Object> out = new ArrayList<>();
        if (c.user == null) return out;
        for (Long id : Accounts.following(c.user)) if (where(id) != 0) out.add(Accounts.brief(State.users.get(id)));
        return out;
    }
}
