package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own HTTP backend, which can't be had: a local server on the JDK's HTTP server.
 * It is not the real service and keeps no business rules. Each path the app calls maps to a handler in a
 * table; a handler answers the envelope the app reads ({@code code, success, msg, data, timestamp}, see
 * BaseEntity) with data in the shape of the entity class its callers parse. What the app sends (the phone
 * number that signs in and its user, profile edits, rooms, follows, posts, comments, messages, reports,
 * settings) is kept in memory and later queries answer from it ({@link Accounts}, {@link Rooms},
 * {@link Posts}). A path that keeps nothing answers success with empty data: an empty list, an empty
 * object, an empty text, false or 0 where its callers parse one ({@link #EMPTY}), else no data. Requests are
 * handled one at a time. Started by {@link #start(int)}; rooms and users for a run come from {@link #addRoom} and
 * {@link #addUser}.
 */
public final class BackendServer {

    /** Answers one path; returns the data, or a {@link Reply} for another code. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An answer with a code other than 200. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer at once with a code and message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, its parameters (query, form or JSON body) and the signed-in user. */
    public static final class Call {
        public final String path;
        public final Map<String, JsonElement> params;
        public final Map<String, String> headers;
        public final Map<String, Object> user;

        Call(String path, Map<String, JsonElement> params, Map<String, String> headers) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            Long id = State.byToken.get(header("authorization"));
            this.user = id == null ? null : State.users.get(id);
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }

        public boolean has(String key) {
            JsonElement e = params.get(key);
            return e != null && !e.isJsonNull() && !s(key).isEmpty();
        }

        public String s(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long n(String key) {
            try {
                return new BigDecimal(s(key).trim()).longValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A list parameter: a JSON array, or text such as "1,2" or "[1, 2]". */
        public List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                return out;
            }
            for (String part : s(key).replace("[", "").replace("]", "").split(",")) {
                if (!part.trim().isEmpty()) out.add(part.trim());
            }
            return out;
        }

        /** The signed-in user; without one the call is answered 401 (token expired). */
        public Map<String, Object> me() {
            if (user == null) throw new Refused(401, "登录已过期，请重新登录");
            return user;
        }

        public long myId() {
            return user == null ? 0 : (Long) user.get("userId");
        }

        /** Page of a list: "page" (or "pageIndex", from 1) and "pageSize" (default 20). */
        public <T> List<T> page(List<T> all) {
            long size = n("pageSize") > 0 ? n("pageSize") : 20;
            long page = Math.max(1, has("page") ? n("page") : n("pageIndex"));
            int from = (int) Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
        }
    }

    /** The data kept in memory for one run. */
    static final class State {
        static final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
        static final Map<String, Long> byPhone = new HashMap<>();
        static final Map<String, Long> byToken = new HashMap<>();
        static final Map<Long, Map<String, Object>> rooms = new LinkedHashMap<>();
        static long nextId = 100001;

        static void clear() {
            users.clear();
            byPhone.clear();
            byToken.clear();
            rooms.clear();
            nextId = 100001;
        }

        static long id() {
            return nextId++;
        }
    }

    static final Map<String, Handler> TABLE = new HashMap<>();
    /** The table as built, which each start puts back (a run's {@link #on} handlers end with it). */
    private static final Map<String, Handler> BUILT = new HashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;

    static {
        Accounts.register(TABLE);
        Rooms.register(TABLE);
        Posts.register(TABLE);
        Mics.register(TABLE);
        RoomTypes.register(TABLE);
    }

    private BackendServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the port (0: any free port) with empty state and the table's own handlers, stopping one
     * already running, and returns its base URL, e.g. "http://127.0.0.1:8090" (no trailing slash).
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        State.clear();
        Accounts.clear();
        Rooms.clear();
        Posts.clear();
        Mics.clear();
        RoomTypes.clear();
        TABLE.clear();
        TABLE.putAll(BUILT);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::exchange);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Adds a handler for a path (without leading "/"), replacing the one the table holds. */
    public static synchronized void on(String path, Handler handler) {
        TABLE.put(path, handler);
    }

    /** Adds a room of a room type (gameId, e.g. 100003) and its type name, owned by no user. */
    public static synchronized Map<String, Object> addRoom(String name, long gameId, String gameName) {
        return Rooms.create(name, gameId, gameName, 0);
    }

    /** Has the version check offer this version (e.g. "9.9.9") with the update tips (3: no prompt) until the next start. */
    public static synchronized void offerVersion(String version, int tips) {
        Accounts.offered = new Object[]{version, tips};
    }

    /** Adds a user with a complete profile, as if signed up earlier (with the birthday sign-up sends); answers its id. */
    public static synchronized long addUser(String phone, String name) {
        Map<String, Object> user = Accounts.user(phone);
        user.put("name", name);
        user.put("birthday", "2006-01-01");
        return (Long) user.get("userId");
    }

    private static void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Map<String, JsonElement> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) params.put(e.getKey(), plain(e.getValue()));
            } else if (!body.isEmpty()) {
                form(body, params);
            }
            out = answer(path, params, headers).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            out = envelope(500, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static synchronized String answer(String path, Map<String, JsonElement> params, Map<String, String> headers) {
        Handler handler = TABLE.get(path);
        Object data;
        try {
            data = handler != null ? handler.handle(new Call(path, params, headers)) : EMPTY.get(path);
        } catch (Refused r) {
            return envelope(r.code, r.getMessage(), null);
        }
        if (data instanceof Reply) {
            Reply reply = (Reply) data;
            return envelope(reply.code, reply.msg, reply.data);
        }
        return envelope(200, "success", data);
    }

    private static String envelope(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("success", code == 200);
        env.put("msg", msg);
        env.put("data", data);
        env.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return GSON.toJson(env);
    }

    /** A whole number in a JSON body is kept as its digits ("12", not "12.0"). */
    private static JsonElement plain(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            BigDecimal d = e.getAsBigDecimal();
            return new JsonPrimitive(d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString());
        }
        return e;
    }

    private static void form(String raw, Map<String, JsonElement> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, new JsonPrimitive(value));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    /**
     * Empty data for the paths that keep nothing, in the shape their callers parse: an empty list, an empty
     * object, a lucky wheel with no gifts, a wallet with nothing in it, an empty text, false or 0. Other paths answer
     * no data: those whose callers only check success, and a thing that may not exist (a fans group never created).
     */
    static final Map<String, Object> EMPTY = new HashMap<>();

    private static void empty(Object value, String paths) {
        for (String p : paths.trim().split("\\s+")) EMPTY.put(p, value);
    }

    static {
        empty(new ArrayList<>(), ""
                + "ai/aiPartner/queryAiPartnerModels chatroom/activity/rewardList "
                + "chatroom/briviVex/userShowList "
                + "chatroom/chatroom/chooseMaker "
                + "chatroom/chatroom/getIntimateBossList "
                + "chatroom/chatroom/ktvSongCategory chatroom/chatroom/nextGroup "
                + "chatroom/chatroom/panel/queryConfessionGift chatroom/chatroom/panel/queryGiftPanelInfo "
                + "chatroom/chatroom/queryRoomGameSecond chatroom/chatroom/queryRoomRankList "
                + "chatroom/chatroom/refreshRiddle "
                + "chatroom/chatroom/selectSongInfo chatroom/ecardInfo/queryAllEcardList "
                + "chatroom/heartbeat/selectRelation chatroom/home/activityList chatroom/home/getBannerList "
                + "chatroom/home/getJinGangBannerList chatroom/love/planet/selectRelation "
                + "chatroom/newYearPeriod/killBeastsReward chatroom/room/heatConfig/queryRoomHeatRank "
                + "chatroom/roomMicClassify/queryMicClassifyList chatroom/topic/select/allNoLimit "
                + "user/activity/task/selectTaskList "
                + "user/group/chat/dismiss user/group/chat/listInfoByGroupId user/group/chat/selectGroupInfo "
                + "user/task/listNew user/user/pack/queryMyPack user/user/pack/queryMyPackByGift "
                + "user/user/pack/queryMyPackGiftNotGold user/user/pack/queryUserPack "
                + "user/user/userPiazza/querySoundTitle "
                + "user/user/userRelation/pageStudent "
                + "wallet/activity/limit/new/selectNewList wallet/activityRalviVo/queryLastWeek "
                + "wallet/activityRalviVo/queryLastWeekRalviVo wallet/activityRalviVo/queryThisWeek "
                + "wallet/adventure/lottery/reward/list wallet/blessed/player/record/list "
                + "wallet/crystal/prizewheel/luck wallet/crystal/prizewheel/price/list "
                + "wallet/debris/decomposeLatestHist wallet/debris/mall/exchangeLatestHist wallet/debris/mall/list "
                + "wallet/debris/mall/queryBoxGiftDtl wallet/ecard/sendEcard wallet/gachaMachine/blessedList "
                + "wallet/gachaMachine/exchangeShop wallet/gachaMachine/queryRewards wallet/gachaMachine/raffle "
                + "wallet/gachaMachine/raffleList wallet/gameMmPlanet/history wallet/gameMmPlanetActiveUser/list "
                + "wallet/gameMmPlanetLottery/betRecord wallet/gift/adventure/num/config wallet/gift/batch/send "
                + "wallet/gift/giftWall wallet/gift/num/config wallet/lucky/ferris/wheel/period/list "
                + "wallet/mouse/debris/exchangeRecordList wallet/mouse/debris/mallList wallet/mouse/debris/tips "
                + "wallet/mouse/luck wallet/mouse/lucky/awardContent wallet/mouse/lucky/receiveAward "
                + "wallet/mouse/price/list wallet/mouse/winning/list wallet/onlineReward/prizeList "
                + "wallet/onlineReward/receiveReward wallet/onlineReward/rewardList "
                + "wallet/prizewheel/lottery/win/prize/list wallet/random/gift/collection/nameList "
                + "wallet/random/gift/collection/queryMedalUserRecord wallet/red/rain/selectRedRainRecordList "
                + "wallet/roomRedPacket/queryRoomRedPacketList wallet/sooFun/queryCompanyGameList "
                + "wallet/sweetDating/sweetList wallet/user/account/receive "
                + "wallet/user/goods/queryGoodsListByCategoryId wallet/welfare/goods/award/list "
                + "wallet/zodiac/prizePeriodList wallet/zodiac/prizePoolRecordList "
                + "ai/prizewheel/winning/list chatroom/chatroom/panel/queryRelationGiftPanelInfo "
                + "wallet/crystal/prizewheel/winning/list wallet/prizewheel/winning/list wallet/lucky/price/list "
                + "wallet/lucky/plate/record/list wallet/user/goods/queryGoodsCategoryList wallet/user/luckydraw/outRecord/list "
                + "ai/prizewheel/luck ai/prizewheel/price/list "
                + "chatroom/room/party/queryManageRoom chatroom/room/pk/followRoom chatroom/room/pk/history "
                + "chatroom/room/pk/recommendRoom chatroom/room/pk/roomList chatroom/room/pk/searchRoom "
                + "user/backyard/relation/loveDiaryList user/backyard/relation/queryHeavenMadeMatchGoods "
                + "user/invite/promotion/detailList user/invite/promotion/list user/invite/promotion/rechargeList "
                + "user/user/label/list user/user/pack/queryMyMedal user/user/recall/rewardList "
                + "user/user/recall/userList user/user/userRelation/queryZendaVexRelation "
                + "user/user/userbase/controlUserList wallet/employ/relation/list "
                + "wallet/employ/relation/signConsumption wallet/employ/relation/todayEarnings wallet/gift/aiGiftWall "
                + "wallet/random/gift/collection/classicList wallet/user/account/achvConvertList "
                + "wallet/user/account/balanceList wallet/user/account/withdrawalList wallet/user/honor/expenseList "
                + "wallet/user/honor/giftList wallet/user/honor/medalList ");
        empty(new HashMap<>(), ""
                + "ai/aiPartner/askAiPartnerStream ai/aiPartner/levelRank "
                + "ai/aiPartner/queryMyAiPack "
                + "chatroom/activity/getActivityBuisConfig chatroom/agora/user/getUserRtmToken "
                + "chatroom/briviVex/configInfo chatroom/briviVex/matchStart "
                + "chatroom/broadcast/queryJoinFansGroupDiamond chatroom/broadcast/queryJoinFansGroupInfo "
                + "chatroom/chatroom/answerRiddle chatroom/chatroom/getAnswerStatus "
                + "chatroom/chatroom/interval/num chatroom/chatroom/panel/queryAuctionRelationAndGiftInfo "
                + "chatroom/chatroom/panel/queryLayzPropAndGift "
                + "chatroom/chatroom/roomGameQueryUserRank "
                + "chatroom/chatroom/switchSudGame "
                + "chatroom/drift/bottle/index chatroom/game/bomb/guessGameNumberBomb "
                + "chatroom/hotfix/collectSwitch chatroom/newYearPeriod/queryRoomTeam "
                + "chatroom/newYearPeriod/summonBeastDtl chatroom/push/flow/getPushFlowRoomData "
                + "chatroom/push/flow/queryRoomPushFlowConfig chatroom/room/party/selectRoomParty "
                + "chatroom/sensitiveWordsConfig/checkVersion chatroom/talk/content/queryContentByRandom "
                + "chatroom/talk/saveTalk user/ali/oss/getToken user/backyard/relation/existSpecialRelationInRoom "
                + "user/invite/promotion/info "
                + "user/task/selectMasterTaskDetail user/user/pack/costRelationHideCard "
                + "user/user/pack/costRelationRemoveCard user/user/pack/useCostReductionCard "
                + "user/user/recall/info "
                + "user/user/userRelation/queryMyBackyardIntimateRelation user/user/userRelation/queryTeacher "
                + "user/user/userbase/bindAlipay "
                + "user/user/userbase/queryUserIsBanInformation user/user/userbase/unbindAlipay "
                + "wallet/common/bag/config/select wallet/confession/latest wallet/crystal/prizewheel/gift/list "
                + "wallet/debris/decompose wallet/debris/mall/exchange wallet/debris/preview "
                + "wallet/gachaMachine/gmCardNum "
                + "wallet/gachaMachine/queryGmDebrisNum wallet/gachaMachine/queryRaffleInfo wallet/gift/giftWallNum "
                + "wallet/guide/openOnlineGiftPack "
                + "wallet/lucky/ferris/wheel/period/detail wallet/master/award/income wallet/mouse/debris/showInfo "
                + "wallet/mouse/gift/list wallet/mouse/lucky/awardInfo wallet/mouse/ticketCount wallet/nobility/detail "
                + "wallet/nobility/myNobility wallet/nobility/rank wallet/onlineReward/rewardControl "
                + "wallet/pay/payWaySwitch "
                + "wallet/random/gift/collection/countUserCollections wallet/random/gift/collection/detail "
                + "wallet/random/gift/collection/queryMedalList wallet/random/gift/collection/queryTalentTops "
                + "wallet/random/gift/collection/ranking wallet/random/gift/collection/wealthRanking "
                + "wallet/rechargeBag/popRechargeBag wallet/red/envelope/getRedEnvelope "
                + "wallet/red/envelope/openRedEnvelope "
                + "wallet/roomRedPacket/open wallet/roomRedPacket/queryDetailByRedPacketId "
                + "wallet/roomRedPacket/queryRoomRedPacketConfig wallet/sooFun/getConfig "
                + "wallet/sweetDating/extraRewardDetail wallet/user/account/income "
                + "wallet/user/account/list wallet/user/account/queryUserDebrisNum "
                + "wallet/user/account/receiveApprenticeTaskAward wallet/user/account/roomManagementlist "
                + "wallet/user/account/selectGainRedEnvelopeAmount "
                + "wallet/user/account/selectMyAccountIncomeByMyHomePage wallet/user/goods/recommendGoodsByType "
                + "wallet/zodiac/myPrizeCouponList wallet/zodiac/prizePeriodInfo "
                + "ai/prizewheel/gift/list chatroom/chatroom/checkNewUserGiftAlert "
                + "user/user/recall/totalIncome user/user/userbase/queryUserLevel wallet/gift/aiGiftWallNum "
                + "wallet/lucky/ticketCount wallet/user/honor/lastWeek wallet/user/honor/thisWeek ");
        empty(Map.of("gifts", List.of()), "wallet/lucky/gift/list");
        empty("", "chatroom/room/config/getRoomConfig chatroom/room/party/cancelRoomParty chatroom/room/party/joinRoomParty");
        empty(Map.of("diamond", 0, "gold", 0, "honor", 0), "wallet/user/account/cash");
        empty(false, ""
                + "user/user/pack/queryUserIsRenameCard wallet/rechargeBag/getRechargeBagExist "
                + "wallet/sweetDating/receiveExtraReward wallet/sweetDating/receiveReward "
                + "chatroom/chatroom/selectOpenKtv chatroom/room/pk/isOpen ");
        empty(0, ""
                + "chatroom/chatroom/clearRoomChat chatroom/headlines/switch/query "
                + "wallet/red/rain/clickRedRain wallet/red/rain/selectRedRainPeriodNum "
                + "wallet/user/account/balanceRecharge wallet/user/game/account/balance wallet/welfare/goods/click "
                + "wallet/welfare/goods/click/num ");
        BUILT.putAll(TABLE);
    }
}
