package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Refused;
import backend.BackendServer.Reply;
import backend.BackendServer.State;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.rong.imlib.chatroom.base.RongChatRoomClient;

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
 * the room types held, room lists by type, followed rooms and users); a room's hosts and managers, blacklist, play,
 * background, password and PK settings. IM and voice tokens are the user id. Part of {@link BackendServer}.
 */
final class Rooms {
    /** userId -> roomId the user is in. */
    static final Map<Long, Long> presence = new HashMap<>();
    /** "u>r": user u follows room r. */
    static final Set<String> followed = new LinkedHashSet<>();
    /** roomId -> the users on the room's blacklist, in the order added. */
    static final Map<Long, Set<Long>> blacklist = new HashMap<>();
    /** The rooms' hosts (type 1) and managers (type 2), as QueryRoomCollaboratorEntity without the user's profile. */
    static final List<Map<String, Object>> collaborators = new ArrayList<>();
    /** "u>r": user u gave the password of room r. */
    static final Set<String> unlocked = new LinkedHashSet<>();

    private Rooms() {
    }

    static void clear() {
        presence.clear();
        followed.clear();
        blacklist.clear();
        collaborators.clear();
        unlocked.clear();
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
                "sooFunGameUrl", "", "isFree", "0", "showOnlineCount", true, "isOpen", 1, "pwRoomSwitch", 0, "password", "",
                "isRejectRoomPk", 0, "notListenRemote", 0, "forbidRemoteListen", 0, "userInfos", new ArrayList<>(),
                "gameSecondVOS", new ArrayList<>(), "contributionRankUserList", new ArrayList<>());
        State.rooms.put(id, r);
        // The server makes the room's IM chat room with it.
        RongChatRoomClient.getInstance().createChatRoom(String.valueOf(id));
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
            r.put("gameName", gameName(c.n("gameId")));
            r.put("gameId", c.n("gameId"));
            r.put("gameSecondId", c.n("gameSecondId"));
            return true;
        });
        // The room-tag chooser: the room types held, the room's own chosen (state 1).
        t.put("chatroom/chatroom/getRoomGameAndSecond", c -> {
            List<Object> out = games(0);
            for (Object game : out) {
                Map<String, Object> g = (Map<String, Object>) game;
                g.put("state", g.get("gameId").equals(room(c).get("gameId")) ? 1 : 0);
            }
            return out;
        });
        // The play switch: the room becomes the type (and its SUD or game hall game) asked for.
        t.put("chatroom/chatroom/switchPlay", c -> {
            Map<String, Object> r = room(c);
            r.put("gameName", gameName(c.n("toGameId")));
            r.put("gameId", c.n("toGameId"));
            if (c.has("sudGameId")) r.put("sudGameId", c.s("sudGameId"));
            if (c.has("sooFunGameId")) r.put("sooFunGameId", c.s("sooFunGameId"));
            return map();
        });
        // Creating a room, asked after the real-name check (queryAuthentication): a verified user may.
        t.put("chatroom/chatroom/checkCreateRoom", c -> map("enable", true, "reason", ""));
        // Hosts (type 1) and managers (type 2): added (operationType 1), fired (operationStatus 2), their share set (1).
        t.put("chatroom/chatroom/saveOrModifyRoomCollaborator", c -> {
            Object roomId = room(c).get("roomId");
            Map<String, Object> one = collaborator(roomId, c.n("type"), c.n("userId"));
            if (one == null && c.n("operationType") == 1) {
                collaborators.add(map("roomId", roomId, "userId", c.n("userId"), "type", c.n("type"), "shareRatio", 0L, "status", 1));
            }
            if (one != null && c.n("operationStatus") == 2) collaborators.remove(one);
            if (one != null && c.n("operationStatus") == 1) one.put("shareRatio", c.n("shareRatio"));
            return "";
        });
        t.put("chatroom/chatroom/queryRoomCollaborator", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> one : collaborators) {
                if (one.get("roomId").equals(c.n("roomId")) && one.get("type").equals(c.n("type"))) {
                    Map<String, Object> u = Accounts.find((Long) one.get("userId"));
                    Map<String, Object> row = new HashMap<>(one);
                    row.put("collaboratorUserBaseVO", map("userId", u.get("userId"), "name", u.get("name"), "photo", u.get("photo"),
                            "gender", u.get("gender"), "todayEarnings", 0, "todayPresidedTime", 0));
                    out.add(row);
                }
            }
            return out;
        });
        // The room's background: the chat-room key roomBg (RoomBgKvInfo, a picture) the room screens show.
        t.put("chatroom/chatroom/customRoomBg", c -> {
            Mics.put((Long) room(c).get("roomId"), "roomBg", BackendServer.GSON.toJson(map("type", 1, "url", c.s("bgUrl"))));
            return "";
        });
        t.put("chatroom/chatroom/selectCustomRoomBg", c -> {
            String bg = Mics.get((Long) room(c).get("roomId"), "roomBg");
            if (bg == null) return map();
            JsonObject kv = JsonParser.parseString(bg).getAsJsonObject();
            return map("bgUrl", kv.get("url").getAsString(), "type", kv.get("type").getAsInt());
        });
        // The room's password: while it is on (pwRoomSwitch 1), entering asks for it (800) until the user gives it.
        t.put("chatroom/chatroom/modifyRoomPassword", c -> {
            room(c).put("password", c.s("password"));
            room(c).put("pwRoomSwitch", (int) c.n("pwRoomSwitch"));
            return "";
        });
        t.put("chatroom/chatroom/queryRoomPassword", c -> {
            Map<String, Object> v = view(room(c), c.myId());
            v.put("password", room(c).get("password"));
            return v;
        });
        t.put("chatroom/chatroom/queryRoomPasswordOpenInfo", c -> view(room(c), c.myId()));
        t.put("chatroom/chatroom/checkGoRoom", c -> {
            if (!room(c).get("password").equals(c.s("password"))) return new Reply(801, "口令错误", null);
            unlocked.add(c.myId() + ">" + room(c).get("roomId"));
            return "";
        });
        // PK settings: whether the room takes PK invites, and the PK controller's switches.
        t.put("chatroom/room/pk/updateReject", c -> {
            room(c).put("isRejectRoomPk", c.n("isRejectRoomPk"));
            return "";
        });
        t.put("chatroom/room/pk/queryReject", c -> room(c).get("isRejectRoomPk"));
        t.put("chatroom/room/pk/saveController", c -> {
            room(c).put("notListenRemote", c.n("notListenRemote"));
            room(c).put("forbidRemoteListen", c.n("forbidRemoteListen"));
            return "";
        });
        t.put("chatroom/room/pk/controller", c -> map("roomId", room(c).get("roomId"), "notListenRemote", room(c).get("notListenRemote"),
                "forbidRemoteListen", room(c).get("forbidRemoteListen"), "applyPkEndCount", 0));
        t.put("chatroom/chatroom/queryRoomManage", c -> room(c).get("ownerId").equals(c.myId()) || collaborator(room(c).get("roomId"), 2, c.myId()) != null);
        t.put("chatroom/chatroom/closeRoom", c -> {
            Object roomId = room(c).get("roomId");
            for (Long userId : new ArrayList<>(presence.keySet())) out((Long) roomId, userId);
            return "";
        });

        // Entering and leaving.
        t.put("chatroom/chatroom/goRoom", c -> {
            Map<String, Object> r = State.rooms.get(c.n("roomId"));
            if (r == null) return new Reply(300006, "房间不存在", null);
            if (r.get("pwRoomSwitch").equals(1) && !unlocked.contains(c.myId() + ">" + r.get("roomId"))) return new Reply(800, "请输入房间口令", null);
            presence.put((Long) c.me().get("userId"), (Long) r.get("roomId"));
            return goRoom(r);
        });
        t.put("chatroom/rongcloud/room/info", c -> view(room(c), c.myId()));
        t.put("chatroom/chatroom/queryRoomIsOpen", c -> room(c).get("isOpen"));
        // The room guides: type 2's step; the task guide (type 1) waits for no one here.
        t.put("wallet/guide/selectUserRoomGuide", c -> c.n("type") == 1 ? new Reply(200, "", null) : map());
        t.put("chatroom/chatroom/leaveRoom", c -> {
            out(c.n("roomId"), c.myId());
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
        // My rooms: those I created (roomType 0), host (1) or manage (2).
        t.put("chatroom/chatroom/queryMyRoomList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : State.rooms.values()) {
                boolean mine = c.n("roomType") == 0 ? r.get("ownerId").equals(c.myId()) : collaborator(r.get("roomId"), c.n("roomType"), c.myId()) != null;
                if (mine) out.add(view(r, c.myId()));
            }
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

        // Managing a user in a room: operation 2 takes the user off their seat, 3 and 4 mute and unmute it, 5 puts
        // the user out of the room as leaving it does; the blacklist keeps them out.
        Handler operation = c -> {
            long roomId = (Long) room(c).get("roomId"), userId = c.n("userId"), type = c.n("operationType");
            if (type == 2) Mics.takeOff(roomId, userId);
            if (type == 3 || type == 4) Mics.mute(roomId, userId, type == 3);
            if (type == 5) out(roomId, userId);
            return null;
        };
        for (String kind : new String[]{"chatroom", "heartbeat", "love/planet", "broadcast", "themeChatroomt"}) t.put("chatroom/" + kind + "/userRoomOperation", operation);
        t.put("chatroom/blacklist/addBlacklist", c -> {
            Object roomId = room(c).get("roomId");
            blacklist.computeIfAbsent((Long) roomId, k -> new LinkedHashSet<>()).add(c.n("userId"));
            if (roomId.equals(where(c.n("userId")))) presence.remove(c.n("userId"));
            return new HashMap<>();
        });
        t.put("chatroom/blacklist/removeBlackList", c -> {
            blacklist.getOrDefault(c.n("roomId"), new LinkedHashSet<>()).remove(c.n("userId"));
            return null;
        });
        // A page of the blacklist: the users after the one of id lastId (0: from the first).
        t.put("chatroom/blacklist/pageList", c -> {
            List<Object> out = new ArrayList<>();
            boolean after = c.n("lastId") == 0;
            for (Long id : blacklist.getOrDefault(c.n("roomId"), new LinkedHashSet<>())) {
                Map<String, Object> u = State.users.get(id);
                if (after) out.add(map("id", id, "userId", id, "photo", u == null ? "" : u.get("photo"), "userName", u == null ? "" : u.get("name")));
                else after = id == c.n("lastId");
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

    /** Puts the user out of the room, as leaving it does: off its seats, out of its seat queue and invites, and out of it. */
    static void out(long roomId, long userId) {
        Mics.takeOff(roomId, userId);
        Mics.queue.getOrDefault(roomId, new LinkedHashSet<>()).remove(userId);
        Mics.invites.computeIfPresent(userId, (k, invite) -> invite[0] == roomId ? null : invite);
        Mics.bossInvites.remove(userId, roomId);
        presence.remove(userId, roomId);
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
        v.put("managerFlag", r.get("ownerId").equals(viewer) || collaborator(r.get("roomId"), 2, viewer) != null ? 1 : 0);
        v.put("compereFlag", r.get("ownerId").equals(viewer) || collaborator(r.get("roomId"), 1, viewer) != null ? 1 : 0);
        v.put("pwRoomType", r.get("pwRoomSwitch").equals(1) ? 1 : 2);
        v.remove("password");
        return v;
    }

    /** The user's entry as the room's host (type 1) or manager (type 2), or null. */
    static Map<String, Object> collaborator(Object roomId, long type, long userId) {
        for (Map<String, Object> one : collaborators) {
            if (one.get("roomId").equals(roomId) && one.get("type").equals(type) && one.get("userId").equals(userId)) return one;
        }
        return null;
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
