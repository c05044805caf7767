package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Refused;
import backend.BackendServer.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.list;
import static backend.BackendServer.map;

/**
 * Backend stand-in, posts and messages: moments (publish, lists, likes, shares, comments), square posts
 * and their reactions (each user's last icon), and drift bottles (thrown, fished, their messages). Part of
 * {@link BackendServer}.
 */
final class Posts {
    static final Map<Long, Map<String, Object>> moments = new LinkedHashMap<>();
    static final Map<Long, Map<String, Object>> comments = new LinkedHashMap<>();
    /** "u>m": user u likes moment m. */
    static final Set<String> likes = new LinkedHashSet<>();
    static final Map<Long, Map<String, Object>> piazza = new LinkedHashMap<>();
    static final Map<Long, Map<String, Object>> bottles = new LinkedHashMap<>();
    /** "u>b": user u fished bottle b. */
    static final Set<String> fished = new LinkedHashSet<>();
    static final List<Map<String, Object>> chatRecords = new ArrayList<>();

    private Posts() {
    }

    static void clear() {
        moments.clear();
        comments.clear();
        likes.clear();
        piazza.clear();
        bottles.clear();
        fished.clear();
        chatRecords.clear();
    }

    static void register(Map<String, Handler> t) {
        // Moments.
        t.put("user/friend/circle/publish", c -> {
            long id = State.id();
            moments.put(id, map("contentId", id, "userId", c.me().get("userId"), "content", c.s("content"),
                    "resourceUrls", c.list("resourceUrls"), "tags", c.list("tags"), "type", (int) c.n("type"),
                    "createdAt", String.valueOf(System.currentTimeMillis()), "shareNum", 0));
            return null;
        });
        t.put("user/friend/circle/new/list", c -> momentPage(c, moments.values()));
        t.put("user/friend/circle/followList", c -> {
            List<Long> following = Accounts.following(c.me());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : moments.values()) if (following.contains((Long) m.get("userId"))) list.add(m);
            return momentPage(c, list);
        });
        t.put("user/friend/circle/approved/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : moments.values()) if (m.get("userId").equals(c.n("userId"))) list.add(m);
            return momentPage(c, list);
        });
        t.put("user/friend/circle/recommendList", c -> {
            List<Object> list = momentPage(c, moments.values());
            return list(map("num", list.size(), "list", list));
        });
        t.put("user/friend/circle/newestFriendCircle", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : moments.values()) {
                if (m.get("userId").equals(c.n("userId"))) {
                    List<?> urls = (List<?>) m.get("resourceUrls");
                    out.add(0, map("id", m.get("contentId"), "type", m.get("type"), "content", m.get("content"), "titles", m.get("content"),
                            "coverUrl", urls.isEmpty() ? "" : urls.get(0), "resourceUrl", urls.isEmpty() ? "" : urls.get(0),
                            "coverLength", 0, "coverWidth", 0, "piazzaType", 0));
                }
            }
            return out;
        });
        t.put("user/friend/circle/friendList", c -> {
            List<Object> out = new ArrayList<>();
            for (Long id : Accounts.friends(c.me())) out.add(Accounts.brief(State.users.get(id)));
            return out;
        });
        t.put("user/friend/circle/detail", c -> moment(moment(c), c.myId()));
        t.put("user/friend/circle/delete", c -> {
            Map<String, Object> m = moment(c);
            if (!m.get("userId").equals(c.myId())) throw new Refused(403, "只能删除自己的动态");
            moments.remove((Long) m.get("contentId"));
            return null;
        });
        t.put("user/friend/circle/like", c -> {
            String key = c.me().get("userId") + ">" + moment(c).get("contentId");
            if (!likes.remove(key)) likes.add(key);
            return map("num", moment(moment(c), c.myId()).get("likeNum"));
        });
        t.put("user/friend/circle/likeList", c -> {
            List<Object> out = new ArrayList<>();
            String suffix = ">" + moment(c).get("contentId");
            for (String like : likes) {
                if (like.endsWith(suffix)) {
                    Map<String, Object> b = Accounts.brief(State.users.get(Long.valueOf(like.substring(0, like.length() - suffix.length()))));
                    b.put("likeId", out.size() + 1);
                    b.put("medalUrl", "");
                    out.add(b);
                }
            }
            return c.page(out);
        });
        t.put("user/friend/circle/share", c -> {
            Map<String, Object> m = moment(c);
            m.put("shareNum", (Integer) m.get("shareNum") + 1);
            return map("num", m.get("shareNum"));
        });
        t.put("user/friend/circle/comment", c -> {
            Map<String, Object> m = moment(c);
            long id = State.id();
            List<Object> mentioned = new ArrayList<>();
            for (String uid : c.list("commentUserIds")) {
                Map<String, Object> u = State.users.get(Long.valueOf(uid));
                if (u != null) mentioned.add(map("name", u.get("name"), "userId", uid, "gender", u.get("gender")));
            }
            comments.put(id, map("commentId", id, "contentId", m.get("contentId"), "userId", String.valueOf(c.me().get("userId")),
                    "content", c.s("content"), "commentUserIds", c.list("commentUserIds"), "commentUsers", mentioned,
                    "createdAt", String.valueOf(System.currentTimeMillis())));
            return map("num", moment(m, c.myId()).get("commentNum"));
        });
        t.put("user/friend/circle/commentList", c -> {
            List<Object> out = new ArrayList<>();
            Object contentId = moment(c).get("contentId");
            for (Map<String, Object> cm : comments.values()) {
                if (cm.get("contentId").equals(contentId)) {
                    Map<String, Object> v = new LinkedHashMap<>(cm);
                    v.put("userBasicInfoVO", Accounts.brief(Accounts.find(Long.parseLong((String) cm.get("userId")))));
                    out.add(v);
                }
            }
            return c.page(out);
        });
        t.put("user/friend/circle/del/comment", c -> {
            Map<String, Object> cm = comments.get(c.n("commentId"));
            if (cm == null || !cm.get("userId").equals(String.valueOf(c.myId()))) throw new Refused(403, "只能删除自己的评论");
            comments.remove(c.n("commentId"));
            return null;
        });

        // Square posts and their reaction icons.
        t.put("user/user/userPiazza/savePiazzaContent", c -> {
            long id = State.id();
            Map<String, Object> p = map("id", id, "userId", c.me().get("userId"), "commentTimes", 0, "pageView", 0,
                    "showTimes", 0, "remark", "", "createdAt", String.valueOf(System.currentTimeMillis()), "icons", new LinkedHashMap<>(),
                    "reactions", new LinkedHashMap<>());
            for (String key : new String[]{"titles", "coverUrl", "pictureUrl", "soundUrl", "videoUrl"}) p.put(key, c.s(key));
            for (String key : new String[]{"piazzaType", "coverWidth", "coverLength", "soundLength"}) p.put(key, (int) c.n(key));
            p.put("updatedAt", p.get("createdAt"));
            piazza.put(id, p);
            return null;
        });
        t.put("user/user/userPiazza/queryPiazzaContent", c -> {
            Map<String, Object> p = piazzaContent(c);
            p.put("pageView", (Integer) p.get("pageView") + 1);
            Map<String, Object> author = Accounts.find((Long) p.get("userId"));
            Map<String, Object> content = new LinkedHashMap<>(p);
            content.remove("icons");
            content.remove("reactions");
            content.putAll(map("name", author.get("name"), "photo", author.get("photo"), "gender", author.get("gender"),
                    "birthday", author.get("birthday"), "isFollow", Accounts.follows.contains(c.myId() + ">" + p.get("userId")) ? 1 : 0));
            // Each icon with the number of users whose reaction it is, and the caller's own reaction on its icon.
            List<Object> icons = new ArrayList<>();
            Map<String, Object> mine = reactions(p).get(c.myId());
            for (Object icon : ((Map<?, ?>) p.get("icons")).values()) {
                @SuppressWarnings("unchecked") Map<String, Object> i = new LinkedHashMap<>((Map<String, Object>) icon);
                int times = 0;
                for (Map<String, Object> r : reactions(p).values()) if (r.get("commentIconId").equals(i.get("id"))) times++;
                boolean own = mine != null && mine.get("commentIconId").equals(i.get("id"));
                i.putAll(map("commentTimes", times, "userLastCommentRecordId", own ? mine.get("commentRecordId") : 0, "selected", false));
                icons.add(i);
            }
            Map<String, Object> room = State.rooms.get(Rooms.where((Long) p.get("userId")));
            return map("commentIcons", icons, "piazzaContent", content, "onlineStatus", 0, "roomVO", room == null
                    ? map("gameId", "", "name", "", "roomId", 0)
                    : map("coverImage", room.get("coverImage"), "gameId", String.valueOf(room.get("gameId")), "heat", 0,
                    "name", room.get("name"), "roomId", room.get("roomId")));
        });
        t.put("user/user/userPiazza/savePiazzaCommentRecord", c -> {
            Map<String, Object> p = piazzaContent(c);
            @SuppressWarnings("unchecked") Map<Long, Map<String, Object>> icons = (Map<Long, Map<String, Object>>) p.get("icons");
            icons.computeIfAbsent(c.n("iconId"), id -> map("id", id, "commentName", "", "iconUrl", ""));
            reactions(p).remove(c.myId());
            reactions(p).put(c.myId(), map("commentRecordId", State.id(), "userId", c.me().get("userId"), "commentIconId", c.n("iconId")));
            p.put("commentTimes", reactions(p).size());
            return "";
        });
        // Who reacted: the newest "pageSize" of those before "lastCommentRecordId" (the first row of the page before), oldest first.
        t.put("user/user/userPiazza/queryPiazzaCommentRecords", c -> {
            Map<Long, Map<String, Object>> reactions = reactions(piazzaContent(c));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : reactions.values()) {
                Map<String, Object> u = State.users.get((Long) r.get("userId"));
                if (u == null || c.n("lastCommentRecordId") > 0 && (Long) r.get("commentRecordId") >= c.n("lastCommentRecordId")) continue;
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.putAll(map("avatar", u.get("photo"), "birthday", u.get("birthday"), "gender", u.get("gender"), "name", u.get("name")));
                out.add(row);
            }
            int size = (int) (c.n("pageSize") > 0 ? c.n("pageSize") : 20);
            return map("count", reactions.size(), "commentRecordList", new ArrayList<>(out.subList(Math.max(0, out.size() - size), out.size())));
        });

        // Drift bottles and their messages.
        t.put("chatroom/drift/bottle/input", c -> {
            long id = State.id();
            bottles.put(id, map("driftBottleId", id, "userId", c.me().get("userId"), "content", c.s("content"),
                    "imgUrl", c.s("imgUrl"), "soundUrl", c.s("soundUrl"), "soundLength", (int) c.n("soundLength")));
            return map("freeOutNumber", 0, "userOutPaperLimit", 0);
        });
        t.put("chatroom/drift/bottle/fishOut", c -> {
            for (Map<String, Object> b : bottles.values()) {
                Map<String, Object> author = State.users.get((Long) b.get("userId"));
                if (author != null && !b.get("userId").equals(c.myId()) && (c.n("gender") == 0 || author.get("gender").equals((int) c.n("gender")))
                        && fished.add(c.me().get("userId") + ">" + b.get("driftBottleId"))) {
                    return bottle(b);
                }
            }
            return null;
        });
        t.put("chatroom/drift/bottle/inputList", c -> c.page(myBottles(c, false)));
        t.put("chatroom/drift/bottle/outList", c -> c.page(myBottles(c, true)));
        t.put("chatroom/drift/bottle/delete", c -> {
            Map<String, Object> b = bottles.get(c.n("driftBottleId"));
            if (b != null && b.get("userId").equals(c.myId())) bottles.remove(c.n("driftBottleId"));
            fished.remove(c.myId() + ">" + c.n("driftBottleId"));
            return myBottles(c, false);
        });
        t.put("chatroom/drift/bottle/msgList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : bottles.values()) {
                Map<String, Object> author = State.users.get((Long) b.get("userId"));
                if (author != null && !((String) b.get("content")).isEmpty()) out.add(map("photo", author.get("photo"), "msg", b.get("content")));
            }
            return out;
        });
        t.put("chatroom/drift/bottle/saveChatRecord", c -> {
            chatRecords.add(map("userId", c.myId(), "at", System.currentTimeMillis()));
            return "";
        });
        t.put("chatroom/rongcloud/chat/check", c -> map("status", 3, "hint", ""));
    }

    static Map<String, Object> moment(Call c) {
        Map<String, Object> m = moments.get(c.n("contentId"));
        if (m == null) throw new Refused(300006, "动态不存在");
        return m;
    }

    /** The moment as MomentItemModel, seen by a user. */
    static Map<String, Object> moment(Map<String, Object> m, long viewer) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        int likeNum = 0;
        for (String like : likes) if (like.endsWith(">" + m.get("contentId"))) likeNum++;
        int commentNum = 0;
        for (Map<String, Object> cm : comments.values()) if (cm.get("contentId").equals(m.get("contentId"))) commentNum++;
        v.put("likeNum", likeNum);
        v.put("commentNum", commentNum);
        v.put("likeFlag", likes.contains(viewer + ">" + m.get("contentId")));
        v.put("status", 2);
        v.put("userBasicInfoVO", Accounts.brief(State.users.get((Long) m.get("userId"))));
        Map<String, Object> room = State.rooms.get(Rooms.where((Long) m.get("userId")));
        if (room != null) {
            v.put("roomVO", map("roomId", room.get("roomId"), "name", room.get("name"), "coverImage", room.get("coverImage"),
                    "gameId", room.get("gameId"), "gameName", room.get("gameName"), "announcement", room.get("announcement"),
                    "nation", "", "onlineCount", "", "gradualJsonGame", ""));
        }
        return v;
    }

    /** Newest first, those before "lastId" when it is given, "pageSize" of them; posts of removed users left out. */
    static List<Object> momentPage(Call c, Iterable<Map<String, Object>> all) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if ((c.n("lastId") <= 0 || (Long) m.get("contentId") < c.n("lastId")) && State.users.containsKey((Long) m.get("userId"))) {
                out.add(0, moment(m, c.myId()));
            }
        }
        long size = c.n("pageSize") > 0 ? c.n("pageSize") : 20;
        return out.size() > size ? new ArrayList<>(out.subList(0, (int) size)) : out;
    }

    static Map<String, Object> piazzaContent(Call c) {
        Map<String, Object> p = piazza.get(c.n("contentId"));
        if (p == null) throw new Refused(300006, "内容不存在");
        return p;
    }

    @SuppressWarnings("unchecked")
    static Map<Long, Map<String, Object>> reactions(Map<String, Object> p) {
        return (Map<Long, Map<String, Object>>) p.get("reactions");
    }

    static Map<String, Object> bottle(Map<String, Object> b) {
        Map<String, Object> v = Accounts.brief(State.users.get((Long) b.get("userId")));
        Map<String, Object> author = State.users.get((Long) b.get("userId"));
        v.putAll(b);
        v.putAll(map("hometown", author.get("hometown"), "constellation", author.get("constellation"),
                "freeGainNumber", 0, "userGainPaperLimit", 0, "num", 0));
        return v;
    }

    /** Bottles the caller threw (or fished, when "fished" is true) that are still there, newest first. */
    static List<Object> myBottles(Call c, boolean fishedOnes) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : bottles.values()) {
            boolean mine = fishedOnes ? fished.contains(c.me().get("userId") + ">" + b.get("driftBottleId")) : b.get("userId").equals(c.myId());
            if (mine && State.users.containsKey((Long) b.get("userId"))) out.add(0, bottle(b));
        }
        return out;
    }
}
