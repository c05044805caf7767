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
import java.util.UUID;

import io.rong.imlib.RongCoreClient;

import static backend.BackendServer.list;
import static backend.BackendServer.map;

/**
 * Backend stand-in, accounts: sign-in by SMS code (any well-formed phone number and 4-digit code) or by a
 * WeChat id bound to a phone, the users made for them and their profile edits (gender, interest tags, voice intro),
 * album, settings, auto reply and teen mode, AI partners, certifications, comeback codes, visits to profiles, follows
 * between users, reports, orders to pay (kept unpaid), version checks and the user's own row of rank lists. Part of
 * {@link BackendServer}.
 */
final class Accounts {
    /** "a>b": user a follows user b. */
    static final Set<String> follows = new LinkedHashSet<>();
    static final Map<String, Long> byOpenId = new HashMap<>();
    static final List<Map<String, Object>> reports = new ArrayList<>();
    static final List<Map<String, Object>> orders = new ArrayList<>();
    /** "a>b": user a last opened user b's profile at that time, oldest first. */
    static final Map<String, Long> visits = new LinkedHashMap<>();
    /** userId -> the user's AI partner (AIPartnerEntity). */
    static final Map<Long, Map<String, Object>> partners = new HashMap<>();
    private static final Random random = new Random();
    /** The version the version check offers (version name, tips), or null: it answers the app's own version. */
    static Object[] offered;

    private Accounts() {
    }

    static void clear() {
        follows.clear();
        byOpenId.clear();
        reports.clear();
        orders.clear();
        visits.clear();
        partners.clear();
        offered = null;
        // The IM blacklist names the users of a former run, whose ids this run gives anew.
        RongCoreClient.getInstance().blacklist().clear();
    }

    static void register(Map<String, Handler> t) {
        // Sign-in (AccountApi): send code, register/log in, WeChat log in and bind.
        t.put("user/api/user/sms/sendCode", c -> {
            phone(c.s("mobile"));
            return null;
        });
        t.put("user/api/user/register", c -> signIn(user(phone(c.s("mobile"))), c.s("code")));
        t.put("user/api/user/wx/login", c -> {
            Long id = byOpenId.get(c.s("openId"));
            if (id == null) return new Reply(208, "请绑定手机号", map("openid", c.s("openId")));
            return signIn(State.users.get(id), "0000");
        });
        t.put("user/api/user/wx/register", c -> {
            Map<String, Object> u = user(phone(c.s("mobile")));
            byOpenId.put(c.s("openid"), (Long) u.get("userId"));
            if (((String) u.get("name")).isEmpty()) u.put("nickName", c.s("nickname"));
            if (((String) u.get("photo")).isEmpty()) setPhoto(u, c.s("headimgurl"));
            if (c.n("sex") > 0 && (Integer) u.get("gender") == 0) u.put("gender", (int) c.n("sex"));
            return signIn(u, c.s("code"));
        });
        t.put("user/user/userbase/randomNickname", c -> map("nickName", "用户" + (1000 + random.nextInt(9000))));
        t.put("user/user/userbase/supplementUserBaseInfo", c -> {
            Map<String, Object> me = c.me();
            me.put("name", c.s("name"));
            me.put("gender", (int) c.n("gender"));
            me.put("birthday", c.s("birthday"));
            return map("access_token", c.header("authorization"), "expires_in", 7 * 24 * 3600);
        });
        t.put("user/user/userbase/logOff", c -> {
            Map<String, Object> me = c.me();
            State.users.remove(c.myId());
            State.byPhone.remove((String) me.get("mobile"));
            State.byToken.values().removeIf(id -> id == c.myId());
            return "";
        });
        t.put("user/user/userbase/queryAppVersion", c -> offered != null
                ? map("version", offered[0], "tips", offered[1], "appUrl", "", "appHotUpdateUrl", "", "ditchNo", c.s("ditchNo")) :
                map("version", c.has("version") ? c.s("version") : c.header("version").isEmpty() ? "0" : c.header("version"),
                        "tips", 3, "appUrl", "", "appHotUpdateUrl", "", "ditchNo", c.s("ditchNo")));

        // Users and profile.
        t.put("user/user/userbase/queryUserInfoByToken", c -> view(c.me(), c.myId()));
        t.put("user/user/userbase/queryUserInfoById", c -> {
            Map<String, Object> u = find(c.n("userId"));
            // Opening someone's profile (moduleType 1) is a visit to them.
            if (c.n("moduleType") == 1 && c.user != null && c.myId() != c.n("userId")) {
                visits.remove(c.myId() + ">" + c.n("userId"));
                visits.put(c.myId() + ">" + c.n("userId"), System.currentTimeMillis());
            }
            return view(u, c.myId());
        });
        t.put("user/user/userPiazza/queryUserAccessRecords", c -> {
            List<Object> out = new ArrayList<>();
            String suffix = ">" + c.n("remoteId");
            for (Map.Entry<String, Long> v : visits.entrySet()) {
                String key = v.getKey();
                Map<String, Object> u = key.endsWith(suffix) ? State.users.get(Long.valueOf(key.substring(0, key.length() - suffix.length()))) : null;
                if (u == null) continue;
                Map<String, Object> row = brief(u);
                row.putAll(map("avatar", u.get("photo"), "birthday", u.get("birthday"), "richLevel", u.get("richLevel"),
                        "charmLevel", u.get("charmLevel"), "createTime", v.getValue()));
                out.add(0, row);
            }
            return c.page(out);
        });
        t.put("user/user/userbase/queryUserInfoByIds", c -> {
            List<Object> out = new ArrayList<>();
            for (String id : c.list("ids")) {
                Map<String, Object> u = State.users.get(Long.valueOf(id));
                if (u != null) out.add(view(u, c.myId()));
            }
            return out;
        });
        t.put("user/user/userbase/searchUser", c -> {
            Map<String, Object> u = State.users.get(c.n("userId"));
            return u == null ? null : brief(u);
        });
        t.put("user/user/userbase/modifyUserBase", c -> {
            Map<String, Object> me = c.me();
            for (String key : new String[]{"name", "sign", "birthday", "email", "constellation", "hometown", "lbs"}) {
                if (c.has(key)) me.put(key, c.s(key));
            }
            if (c.has("photo")) setPhoto(me, c.s("photo"));
            if (c.has("gender")) {
                me.put("gender", (int) c.n("gender"));
                me.put("modifyGenderFlag", 1);
            }
            // The tags chosen, from the labels the catalogue holds (user/user/label/list: groups of labelInfos).
            if (c.params.containsKey("labelIds")) {
                List<Object> tags = new ArrayList<>();
                for (Object group : catalogue("user/user/label/list", c)) {
                    for (Object label : (List<?>) ((Map<?, ?>) group).get("labelInfos")) {
                        if (c.list("labelIds").contains(String.valueOf(((Map<?, ?>) label).get("id")))) tags.add(label);
                    }
                }
                me.put("labelList", tags);
            }
            return me.get("album");
        });
        // The voice intro, under review (soundStatus 0) as the app marks a new recording.
        t.put("user/user/userbase/saveMySound", c -> {
            Map<String, Object> me = c.me();
            me.put("mySound", c.s("mySound"));
            me.put("soundDuration", (int) c.n("soundDuration"));
            me.put("soundStatus", 0);
            return "";
        });
        t.put("user/user/userbase/modifyNickname", c -> {
            c.me().put("name", c.s("nickName"));
            return "";
        });
        t.put("user/user/album/save", c -> {
            Map<String, Object> me = c.me();
            List<Object> album = new ArrayList<>();
            for (Object pic : BackendServer.GSON.fromJson(c.params.get("userAlbumSaveBOList"), List.class)) {
                Object photo = pic instanceof Map ? ((Map<?, ?>) pic).get("photo") : null;
                album.add(map("id", album.size() + 1, "userId", c.myId(), "sort", album.size(), "photo", photo == null ? "" : photo));
            }
            me.put("album", album);
            return album;
        });
        t.put("user/user/album/list", c -> find(c.has("userId") ? c.n("userId") : c.myId()).get("album"));

        // Settings and teen mode.
        t.put("user/user/userSettings/query", c -> c.me().get("userSettings"));
        t.put("user/user/userSettings/save", c -> {
            Object setting = ((Map<?, ?>) c.me().get("userSettings")).get(c.s("settingKey"));
            if (setting == null) throw new Refused(400, "没有该设置项");
            @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) setting;
            s.put("status", (int) c.n("status"));
            if (c.s("settingKey").equals("gift_wall")) c.me().put("showGiftWall", c.n("status") == 1);
            return "";
        });
        t.put("user/user/userbase/operUserTeenagers", c -> {
            Map<String, Object> me = c.me();
            Object password = me.get("teenagerPassword");
            if (c.n("operType") == 1) {
                me.put("teenagerPassword", c.s("password"));
            } else if (password != null && !password.equals(c.s("password"))) {
                throw new Refused(801, "密码错误");
            } else {
                me.remove("teenagerPassword");
            }
            return new ArrayList<>();
        });
        t.put("user/user/userbase/controlUser", c -> map("chatGreetShowFlag", 0, "signContractFlag", 0, "receiveFlag", 0,
                "firstRechargeFlag", 0, "withdrawFlag", 0, "alipayBindType", 1, "chatWatermarkFlag", 0, "incomeHandFee", 0, "alipayHandFee", 0));
        // The greeting auto reply: the last one saved.
        t.put("user/user/chatGreet/save", c -> {
            c.me().put("chatGreet", map("userId", c.myId(), "content", c.s("content"), "imgUrl", "", "soundUrl", "", "soundLength", 0));
            return "";
        });
        t.put("user/user/chatGreet/newest", c -> c.me().get("chatGreet"));

        // AI partners: one per user, made from the model chosen in the catalogue (ai/aiPartner/queryAiPartnerModels)
        // with the name, gender and photo sent. None made: no data.
        t.put("ai/aiPartner/createAiPartner", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> p = map("introduction", "", "personaPrompt", "", "photos", list(), "avatars", list(), "level", 0);
            for (Object model : catalogue("ai/aiPartner/queryAiPartnerModels", c)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) model;
                if (((Number) m.get("id")).longValue() == c.n("modelId")) p.putAll(m);
            }
            p.putAll(map("id", State.id(), "userId", c.myId(), "userName", me.get("name"), "userPhoto", me.get("photo"),
                    "modelId", c.n("modelId"), "name", c.s("name"), "gender", (int) c.n("gender"), "photo", c.s("photo")));
            partners.put(c.myId(), p);
            return p;
        });
        t.put("ai/aiPartner/queryAiPartnerByUserId", c -> partners.get(c.n("userId")));
        t.put("ai/aiPartner/queryAiPartner", c -> {
            if (!c.has("aiPartnerId")) return partners.get(c.n("userId"));
            for (Map<String, Object> p : partners.values()) if (p.get("id").equals(c.n("aiPartnerId"))) return p;
            return null;
        });

        // Certifications sent, each under review (status 0) until the operators decide.
        Handler auth = c -> map("singerAuth", c.me().get("singerAuth"), "playerAuth", c.me().get("playerAuth"));
        t.put("user/user/auth/queryMyAuth", auth);
        t.put("user/user/auth/saveSingerAuth", c -> {
            c.me().put("singerAuth", map("id", State.id(), "status", 0, "canSubmit", false, "expireTime", "", "leftTime", "",
                    "soundUrl", c.s("soundUrl"), "soundLength", (int) c.n("soundLength")));
            return auth.handle(c);
        });
        t.put("user/user/auth/savePlayerAuth", c -> {
            c.me().put("playerAuth", map("id", State.id(), "status", 0, "canSubmit", false, "expireTime", "", "leftTime", "",
                    "soundUrl", "", "soundLength", 0, "labelIds", c.s("labelIds"), "skills", c.s("skills"), "imgList", c.list("imgList")));
            return auth.handle(c);
        });

        // The returning user's record, made on first ask (rewardStatus -1: nothing recharged, as orders stay unpaid);
        // bind keeps the comeback code sent.
        t.put("user/user/recall/current", c -> recall(c.me()));
        t.put("user/user/recall/bind", c -> {
            Map<String, Object> r = recall(c.me());
            if (r.get("id").equals(c.n("id"))) r.put("recallCode", c.s("recallCode"));
            return null;
        });

        // Follows between users.
        t.put("user/user/follow/add", c -> {
            follows.add(c.me().get("userId") + ">" + find(c.n("remoteId")).get("userId"));
            return "";
        });
        t.put("user/user/follow/remove", c -> {
            follows.remove(c.me().get("userId") + ">" + c.n("remoteId"));
            return "";
        });
        t.put("user/user/follow/checkFollow", c -> follows.contains(c.myId() + ">" + c.n("remoteId")));
        t.put("user/user/follow/list", c -> c.page(briefs(c.n("followFlag") == 2 ? fans(c.me()) : following(c.me()), c.s("searchKey"))));
        t.put("user/user/friend/list", c -> briefs(friends(c.me()), c.s("searchKey")));
        // Users the caller blocked in chat: the blacklist the IM stand-in keeps for the user connected (the caller).
        t.put("user/user/userbase/queryMyBlackList", c -> {
            List<Long> ids = new ArrayList<>();
            if (String.valueOf(c.myId()).equals(RongCoreClient.getInstance().getCurrentUserId())) {
                for (String id : RongCoreClient.getInstance().blacklist()) ids.add(Long.valueOf(id));
            }
            return briefs(ids, "");
        });
        // The greeting page's recommended users: the users kept other than the caller, of the gender asked (1, 2; else
        // all), with their newest square post.
        t.put("user/expasionRecommend/getExpasionRecommend", c -> {
            List<Object> out = new ArrayList<>();
            long gender = c.n("gender");
            for (Map<String, Object> u : State.users.values()) {
                if (u.get("userId").equals(c.myId()) || (gender == 1 || gender == 2) && !u.get("gender").equals((int) gender)) continue;
                Map<String, Object> row = brief(u);
                Object post = null;
                for (Map<String, Object> p : Posts.piazza.values()) if (p.get("userId").equals(u.get("userId"))) post = p;
                row.putAll(map("avatar", u.get("photo"), "constellation", u.get("constellation"), "hometown", u.get("hometown"),
                        "gameId", row.get("roomId").equals(0L) ? "" : String.valueOf(row.get("gameId")), "happySoundPiazzaContent", post));
                out.add(row);
            }
            return out;
        });
        t.put("user/user/friend/num", c -> map("friendCount", friends(c.me()).size(), "followCount", following(c.me()).size(),
                "fansCount", fans(c.me()).size(), "accessRecordCount", 0));

        // Rank lists: no scores are kept, so no one is ranked and the user's own entry has score 0 and no place.
        t.put("chatroom/home/rank/list", c -> map("rankUserVO", ranked(c.me()), "rankUserVOList", new ArrayList<>()));
        t.put("chatroom/user/lovely/queryUserLovely", c -> map("myRank", ranked(c.me()), "rankList", new ArrayList<>()));

        // Orders to pay: kept unpaid (no payment reaches this stand-in).
        Handler order = c -> {
            long id = State.id();
            orders.add(map("orderId", id, "userId", c.me().get("userId"), "amount", c.s("amount"),
                    "rechargeType", c.s("rechargeType"), "status", "unpaid"));
            return map("orderId", id, "result", "orderId=" + id, "prepayId", "", "timestamp", String.valueOf(System.currentTimeMillis()),
                    "randomStr", "", "sign", "");
        };
        t.put("wallet/pay/order/save/ali", order);
        t.put("wallet/pay/order/save/wx", order);

        // Reports.
        t.put("user/report/add", c -> {
            reports.add(map("userId", c.myId(), "busObjId", c.s("busObjId"), "type", c.s("type"), "reason", c.s("reason"),
                    "desc", c.s("desc"), "imgUrl", c.s("imgUrl")));
            return "";
        });
    }

    /** An 11-digit number starting with 1, as the sign-in screen takes; else the call is refused. */
    static String phone(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Refused(400, "手机号格式不正确");
        return mobile;
    }

    /** A token for the user when the code is 4 digits; 209 (complete the profile) while it has no name. */
    static Object signIn(Map<String, Object> user, String code) {
        if (!code.matches("\\d{4}")) throw new Refused(400, "验证码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        State.byToken.put(token, (Long) user.get("userId"));
        Map<String, Object> login = map("access_token", token, "expires_in", 7 * 24 * 3600,
                "nickName", user.getOrDefault("nickName", ""));
        return ((String) user.get("name")).isEmpty() ? new Reply(209, "请完善资料", login) : login;
    }

    /** The user of a phone number, made with an empty profile on first use. */
    static Map<String, Object> user(String phone) {
        Long id = State.byPhone.get(phone);
        if (id != null) return State.users.get(id);
        id = State.id();
        Map<String, Object> u = map("userId", id, "mobile", phone, "name", "", "gender", 0, "birthday", "", "sign", "",
                "email", "", "hometown", "", "constellation", "", "avatarDecoration", "", "decoration", "", "mySound", "",
                "newSound", "", "bodyPrice", "", "beautifulNumber", id, "beautifulNumberSmallImg", "", "imgUrl", "",
                "fansGroupName", "", "banChatStr", "", "isBanChat", 2, "userStatus", 0, "userRoomId", 0, "richLevel", 0,
                "charmLevel", 0, "identityStatus", 0, "modifyGenderFlag", 0, "sysImgFlag", 1, "showGiftWall", true, "soundStatus", -1,
                "gameStateList", new ArrayList<>(), "userPerfectTypes", new ArrayList<>(), "labelList", new ArrayList<>(),
                "album", new ArrayList<>(), "userSettings", map(
                        "alert_message", map("settingKey", "alert_message", "settingValue", "", "status", 1, "title", "消息通知"),
                        "gift_wall", map("settingKey", "gift_wall", "settingValue", "", "status", 1, "title", "礼物墙")));
        setPhoto(u, "");
        State.users.put(id, u);
        State.byPhone.put(phone, id);
        return u;
    }

    /** A catalogue the operators configure (a test gives it with BackendServer.on), asked with the call's parameters; else empty. */
    static List<?> catalogue(String path, Call c) {
        Handler h = BackendServer.TABLE.get(path);
        Object data = h == null ? null : h.handle(c);
        return data instanceof List ? (List<?>) data : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> recall(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("recall", k -> map("id", State.id(), "rewardId", 0, "rewardStatus", -1,
                "rewardDiamondNum", 0, "recallCode", "", "leftTime", ""));
    }

    static void setPhoto(Map<String, Object> u, String photo) {
        u.put("photo", photo);
        u.put("avatar", photo);
        u.put("newAvatar", photo);
        u.put("sysImgFlag", photo.isEmpty() ? 1 : 2);
    }

    static Map<String, Object> find(long id) {
        Map<String, Object> u = State.users.get(id);
        if (u == null) throw new Refused(300006, "用户不存在");
        return u;
    }

    /** The user as UserInfoEntity, seen by another user (or 0). */
    static Map<String, Object> view(Map<String, Object> u, long viewer) {
        Map<String, Object> v = new HashMap<>(u);
        v.remove("teenagerPassword");
        long id = (Long) u.get("userId");
        v.put("isSignRelation", follows.contains(viewer + ">" + id) && follows.contains(id + ">" + viewer) ? 1 : 0);
        v.put("isFollow", follows.contains(viewer + ">" + id) ? 1 : 0);
        v.put("userRoomId", Rooms.ownRoom(id));
        return v;
    }

    /**
     * The user in the short form lists take (FriendEntity, SearchUserEntity, UserBasicInfoVO, BlackEntity,
     * CommentUser, follow and like rows): id, names, photo, and the room it is in.
     */
    static Map<String, Object> brief(Map<String, Object> u) {
        long id = (Long) u.get("userId");
        long roomId = Rooms.where(id);
        Map<String, Object> room = State.rooms.get(roomId);
        return map("userId", id, "remoteId", id, "name", u.get("name"), "userName", u.get("name"), "photo", u.get("photo"),
                "portrait", u.get("photo"), "avatarDecoration", "", "gender", u.get("gender"), "age", 0,
                "roomId", roomId, "gameId", room == null ? 0 : room.get("gameId"), "gameName", room == null ? "" : room.get("gameName"),
                "onlineTimeStr", "", "createdAt", "");
    }

    /** The user as a rank list's row (RankOneselfEntity, LoveValueRankEntity, RoomRankUserEntity): score 0, place 0. */
    static Map<String, Object> ranked(Map<String, Object> u) {
        Map<String, Object> r = brief(u);
        r.put("score", 0);
        r.put("rank", 0);
        r.put("richLevel", u.get("richLevel"));
        r.put("charmLevel", u.get("charmLevel"));
        return r;
    }

    static List<Object> briefs(List<Long> ids, String searchKey) {
        List<Object> out = new ArrayList<>();
        for (Long id : ids) {
            Map<String, Object> u = State.users.get(id);
            if (u != null && ((String) u.get("name")).contains(searchKey)) out.add(brief(u));
        }
        return out;
    }

    static List<Long> following(Map<String, Object> me) {
        List<Long> out = new ArrayList<>();
        String prefix = me.get("userId") + ">";
        for (String f : follows) if (f.startsWith(prefix)) out.add(Long.valueOf(f.substring(prefix.length())));
        return out;
    }

    static List<Long> fans(Map<String, Object> me) {
        List<Long> out = new ArrayList<>();
        String suffix = ">" + me.get("userId");
        for (String f : follows) if (f.endsWith(suffix)) out.add(Long.valueOf(f.substring(0, f.length() - suffix.length())));
        return out;
    }

    static List<Long> friends(Map<String, Object> me) {
        List<Long> out = following(me);
        out.retainAll(fans(me));
        return out;
    }
}
