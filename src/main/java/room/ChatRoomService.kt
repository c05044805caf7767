/*
 * Groups chat-room, wallet, user and AI endpoints behind one method each: the method builds a
 * RequestParams2 for a relative path, adds its arguments as named parameters and hands it to
 * RequestClient along with a callback object built from the caller's listener or lambda. One
 * shared instance comes from getInstance, and the class keeps no other state, so the methods can
 * be called in any order and each call issues at most one request. Several families reach parallel
 * endpoints that differ only by path prefix (chatroom, themeChatroomt, heartbeat, broadcast,
 * love/planet, contract) and by callback class, and some pick the prefix at run time from
 * roomType. Optional arguments are added only when they are present or positive, and a few methods
 * return before any request when roomId is null or the uid array is empty.
 */
package room

import app.constants.RoomType
import app.http2.RequestClient
import app.http2.RequestParams2
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.melnovel.common.entity.RalneDexJackpotEntity
import com.melnovel.common.entity.PartyListEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.common.entity.RedEnvelopeEntity
import com.melnovel.common.entity.RoomPasswordEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.melnovel.common.entity.online.OnlineGiftEntity
import app.room.callback.*
import com.melnovel.common.utils.dialog.LoadingDialogHelper

class ChatRoomService {

    companion object {
        /**
         * Holds the shared instance; only getInstance assigns it, and it stays null until the
         * first getInstance call.
         */
        private var instance: ChatRoomService? = null

        // 单例，首次调用时创建
        fun getInstance(): ChatRoomService? {
            // The first call finds null and constructs the object; each later call returns that
            // same object. The declared return type is nullable, so callers still have to unwrap
            // it, though the !! below never hands out a null.
            if (instance == null) {
                instance = ChatRoomService()
            }
            return instance!!
        }
    }

    /**
     * Posts a recorded talk tied to a room. All six values go out as parameters, and the
     * chatRoomId argument is sent under the key chatroomId with a lowercase r, which must stay as
     * it is if keys are renamed.
     */
    fun saveTalk(
        roomId: Int,
        topicId: Int,
        soundUrl: String,
        soundLength: Int,
        chatRoomId: String,
        publishFlag: Int,
        listener: RoomCallback
    ) {
        val params = RequestParams2("chatroom/talk/saveTalk", false)
        params.addParam("roomId", roomId)
        params.addParam("topicId", topicId)
        params.addParam("soundUrl", soundUrl)
        params.addParam("soundLength", soundLength)
        params.addParam("publishFlag", publishFlag)
        params.addParam("chatroomId", chatRoomId)
        RequestClient.getInstance().request(true, true, params, SaveTalkCallback(listener))
    }

    /**
     * Variant of saveTalk without roomId and chatroomId, sent to its own path; its result goes
     * through SaveTalkRetryCallback instead of SaveTalkCallback.
     */
    fun saveTalkOutRoom(
        topicId: Int,
        soundUrl: String,
        soundLength: Int,
        publishFlag: Int,
        listener: RoomCallback
    ) {
        val params = RequestParams2("chatroom/talk/saveTalkOutRoom", false)
        params.addParam("topicId", topicId)
        params.addParam("soundUrl", soundUrl)
        params.addParam("soundLength", soundLength)
        params.addParam("publishFlag", publishFlag)
        RequestClient.getInstance().request(true, true, params, SaveTalkRetryCallback(listener))
    }

    /**
     * Asks for the newest circle post of the given user, passing userId as a string parameter.
     */
    fun queryNewestFriendCircle(userId: String, listener: RoomCallback) {
        val params = RequestParams2("user/friend/circle/newestFriendCircle", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(true, true, params, NewestPiazzaCallback(listener))
    }

    /**
     * The only input is the endpoint itself; the Boolean answer reaches call through
     * BooleanCallback.
     */
    fun queryRechargeBagExist(call: (Boolean) -> Unit) {
        val params = RequestParams2("wallet/rechargeBag/getRechargeBagExist", false)
        RequestClient.getInstance()
            .request(true, true, params, BooleanCallback(call))
    }

    /**
     * Unlike most methods here, it passes both isPost and isJsonBody as false, and it adds no
     * parameters.
     */
    fun queryRecallInfo(call: (RecallInfoEntity) -> Unit) {
        val params = RequestParams2("user/user/recall/info", false)
        RequestClient.getInstance().request(false, false, params, RecallInfoCallback(call))
    }

    /**
     * Both filters are optional, and each is added only when it is non-null. For example,
     * periodType 2 with date null sends only periodType; with both null, neither key is sent.
     */
    fun queryZodiacCouponList(
        periodType: Int?,
        date: String?,
        call: (LuckZodiacRewordEntity) -> Unit
    ) {
        val params = RequestParams2("wallet/zodiac/myPrizeCouponList", false)
        periodType?.let {
            params.addParam("periodType", periodType)
        }
        date?.let {
            params.addParam("date", it)
        }
        // The named arguments show the order of request's parameters: isPost, isJsonBody,
        // requestParams, callback. The positional calls elsewhere in this class follow the same order.
        RequestClient.getInstance().request(isPost = false, isJsonBody = false, requestParams = params, callback = LuckZodiacCallback(call))
    }

    /**
     * Looks up one party by its id. Here partyId is a String, while cancelRoomParty and
     * joinRoomParty take a Long.
     */
    fun selectRoomParty(partyId: String, call: (PartyListEntity) -> Unit) {
        val params = RequestParams2("chatroom/room/party/selectRoomParty", false)
        params.addParam("partyId", partyId)
        RequestClient.getInstance().request(
            false,
            false,
            requestParams = params,
            callback = PartyListCallback(call)
        )
    }

    /**
     * Posts partyId without a JSON body; StringResultCallback gives the string result to call.
     */
    fun cancelRoomParty(partyId: Long, call: (String) -> Unit) {
        val params = RequestParams2("chatroom/room/party/cancelRoomParty", false)
        params.addParam("partyId", partyId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            callback = StringResultCallback(call)
        )
    }

    /**
     * Same shape as cancelRoomParty but against the join path, with the result flowing through
     * StringResultCallback2.
     */
    fun joinRoomParty(partyId: Long, call: (String) -> Unit) {
        val params = RequestParams2("chatroom/room/party/joinRoomParty", false)
        params.addParam("partyId", partyId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            callback = StringResultCallback2(call)
        )
    }

    /**
     * Sends roomId; the lambda receives a RoomPasswordEntity?, so callers must handle a null
     * value.
     */
    fun queryRoomPasswordOpenInfo(roomId: Int, call: (RoomPasswordEntity?) -> Unit) {
        val params = RequestParams2("chatroom/chatroom/queryRoomPasswordOpenInfo", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, true, params, callback = RoomPasswordCallback(call))
    }

    /**
     * Fetches the topic list from a fixed path with no parameters.
     */
    fun queryAllNoLimitTopics(listener: RoomCallback) {
        val params = RequestParams2("chatroom/topic/select/allNoLimit", false)
        RequestClient.getInstance().request(true, true, params, TopicListCallback(listener))
    }

    /**
     * Chooses the endpoint by room type: a roomType equal to RoomType.ROOM_TYPE_CUSTOM.id uses the
     * themeChatroomt prefix, and any other value uses chatroom/chatroom. For example, a custom
     * room hits chatroom/themeChatroomt/queryUserOnMicList. The same switch appears in userOnMic,
     * refuseInvitationOnMic, refuseUserOnMic, agreeRoomUserOnMic, cancelUserOnMic and
     * userUnderMic.
     */
    fun queryUserOnMicList(roomType: Int, roomId: Int, listener: RoomCallback) {
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/queryUserOnMicList"
        } else {
            "chatroom/chatroom/queryUserOnMicList"
        }

        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, false, params, RoomOnMicCallback(listener))
    }

    /**
     * Requests a mic slot in roomId, with the same custom-room path switch as queryUserOnMicList;
     * isJsonBody is false.
     */
    fun userOnMic(roomType: Int, roomId: Int, listener: RoomCallback) {
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/userOnMic"
        } else {
            "chatroom/chatroom/userOnMic"
        }

        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, false, params, UserOnMicCallback(listener))
    }

    /**
     * Reads activity business config with isPost and isJsonBody both false and no parameters.
     */
    fun queryActivityBuisConfig(requestListener: RoomCallback) {
        val params = RequestParams2("chatroom/activity/getActivityBuisConfig", false)
        RequestClient.getInstance().request(false, false, params, ActivityPriceCallback(requestListener))
    }

    /**
     * Fixed-path query with no parameters; QueryEcardListCallback handles the result.
     */
    fun queryAllEcardList(listener: RoomCallback) {
        val params = RequestParams2("chatroom/ecardInfo/queryAllEcardList", false)
        RequestClient.getInstance().request(true, false, params, QueryEcardListCallback(listener))
    }

    /**
     * Asks for a randomly picked talk content; no parameters are sent.
     */
    fun queryContentByRandom(listener: RoomCallback) {
        val params = RequestParams2("chatroom/talk/content/queryContentByRandom", false)
        RequestClient.getInstance().request(true, true, params, ContentByRandomCallback(listener))
    }

    /**
     * Reads the headline switch with isPost false; publishHeadline posts into the same headlines
     * path area.
     */
    fun queryHeadlineSwitch(listener: RoomCallback) {
        val params = RequestParams2("chatroom/headlines/switch/query", false)
        RequestClient.getInstance().request(false, false, params, HornSwitchCallback(listener))
    }

    /**
     * Sends periodId and hands the integer result to call through IntegerResultCallback.
     */
    fun queryRedRainPeriodNum(periodId: Int, call: (Int) -> Unit) {
        val params = RequestParams2("wallet/red/rain/selectRedRainPeriodNum", false)
        params.addParam("periodId", periodId)
        RequestClient.getInstance()
            .request(true, true, params, IntegerResultCallback(call))
    }

    /**
     * Looks up the room of a user given as a String id, sent as a JSON body.
     */
    fun queryUserRoom(userId: String, listener: RoomCallback) {
        val params = RequestParams2("chatroom/chatroom/queryUserRoom", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            QueryUserRoomCallback(listener)
        )
    }

    /**
     * Reads the online-reward control record, which reaches call as an OnlineGiftEntity.
     */
    fun queryOnlineRewardControl(call: (OnlineGiftEntity) -> Unit) {
        val params = RequestParams2("wallet/onlineReward/rewardControl", false)
        RequestClient.getInstance().request(true, true, params, OnlineGiftCallback(call))
    }

    /**
     * Posts a reward id. Because call takes no arguments, the caller gets no data from the
     * response through ErrorCodeRetryCallback.
     */
    fun saveUnReward(id: Int, call: () -> Unit) {
        val params = RequestParams2("wallet/onlineReward/saveUnReward", false)
        params.addParam("id", id)
        RequestClient.getInstance()
            .request(true, true, params, ErrorCodeRetryCallback(call))
    }

    /**
     * Adds sudGameId only when it is positive. For example, type 3 with sudGameId 0 sends only
     * type, while sudGameId 12 is added as a second key.
     */
    fun queryGiftPanelInfo(type: Int, sudGameId: Long, listener: RoomCallback) {
        val params = RequestParams2("chatroom/chatroom/panel/queryGiftPanelInfo", false)
        params.addParam("type", type)
        if (sudGameId > 0) {
            params.addParam("sudGameId", sudGameId)
        }
        RequestClient.getInstance().request(true, false, params, GiftPanelCallback(listener))
    }

    /**
     * Uses the same endpoint as queryGiftPanelInfo, but type is fixed to 11, no sudGameId is sent,
     * and it takes a GiftPanelListener instead of a RoomCallback.
     */
    fun queryChatroomGiftPanelInfo(listener: GiftPanelListener) {
        val params = RequestParams2("chatroom/chatroom/panel/queryGiftPanelInfo", false)
        params.addParam("type", 11)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            GiftPanelListCallback(listener)
        )
    }

    /**
     * Relation panel query with type fixed to 10. remoteUserId is sent under the key remoteId, and
     * sudGameId is added only when positive. Unlike queryGiftPanelInfo, isJsonBody is true.
     */
    fun queryRelationGiftPanelInfo(
        userId: Long,
        remoteUserId: Int,
        sudGameId: Long,
        listener: RoomCallback
    ) {
        val params = RequestParams2("chatroom/chatroom/panel/queryRelationGiftPanelInfo", false)
        params.addParam("type", 10)
        params.addParam("userId", userId)
        params.addParam("remoteId", remoteUserId)
        if (sudGameId > 0) {
            params.addParam("sudGameId", sudGameId)
        }
        RequestClient.getInstance()
            .request(true, true, params, GiftPanelRequestCallback(listener))
    }

    /**
     * Sends nothing beyond the path chosen by roomType. The callback is built without a listener,
     * so the caller receives no result.
     */
    fun refuseInvitationOnMic(roomType: Int) {
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/refusedInvitationUserOnMic"
        } else {
            "chatroom/chatroom/refusedInvitationUserOnMic"
        }

        val params = RequestParams2(methodPath, false)
        RequestClient.getInstance()
            .request(true, true, params, ErrorToastCallback2())
    }

    /**
     * Posts roomId and remoteId to the custom or standard refuse path. requestListener may be null
     * and is passed to RefuseMicCallback as it is.
     */
    fun refuseUserOnMic(roomType: Int, roomId: Int, remoteId: Int, requestListener: RoomCallback?) {
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/refuseUserOnMic"
        } else {
            "chatroom/chatroom/refuseUserOnMic"
        }

        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance()
            .request(true, false, params, RefuseMicCallback(requestListener))
    }

    /**
     * Reads an interval count for roomId; requestListener is nullable.
     */
    fun queryIntervalNum(roomId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/chatroom/interval/num", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, false, params, InterValNumCallback(requestListener))
    }

    /**
     * Same endpoint as queryUserInfoById, but it takes an Int id and reports through a
     * RoomCallback instead of a lambda.
     */
    fun queryUserInfo(userId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("user/user/userbase/queryUserInfoById", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserInfoByIdCallback(requestListener)
        )
    }

    /**
     * String-id twin of queryUserInfo; UserInfoCallback passes the entity straight to call.
     */
    fun queryUserInfoById(userId: String, call: (UserInfoEntity) -> Unit) {
        val params = RequestParams2("user/user/userbase/queryUserInfoById", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserInfoCallback(call)
        )
    }

    /**
     * Posts roomId without a JSON body; the result goes to BossOnMicCallback.
     */
    fun bossUnderMic(roomId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/chatroom/bossUnderMic", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            BossOnMicCallback(requestListener)
        )
    }

    /**
     * Watch the parameter order: userId comes before roomId here, while agreeRoomUserOnMic and
     * agreeUserOnMic take roomId first. Both are Int, so swapped positional arguments would still
     * compile.
     */
    fun agreeUserOnMicForGame(
        userId: Int,
        roomId: Int,
        index: Int,
        freeFlag: Int,
        requestListener: RoomCallback?
    ) {
        val params = RequestParams2("chatroom/chatroom/agreeUserOnMicForGame", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("index", index)
        params.addParam("freeFlag", freeFlag)
        RequestClient.getInstance()
            .request(true, true, params, OnMicAgreeCallback(requestListener))
    }

    /**
     * Approves a mic request for seat index, with the custom/standard path switch on roomType.
     * requestListener defaults to null, so callers may omit it.
     */
    fun agreeRoomUserOnMic(
        roomType: Int,
        roomId: Int,
        userId: Int,
        index: Int,
        freeFlag: Int,
        requestListener: RoomCallback? = null
    ) {
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/agreeUserOnMic"
        } else {
            "chatroom/chatroom/agreeUserOnMic"
        }
        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("index", index)
        params.addParam("freeFlag", freeFlag)
        RequestClient.getInstance()
            .request(true, true, params, AgreeUserOnMicRequestCallback(requestListener))
    }

    /**
     * Follows toUserId through the chat-room path, unlike addFollow, which uses
     * user/user/follow/add with the key remoteId.
     */
    fun followUser(toUserId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/chatroom/followUser", false)
        params.addParam("toUserId", toUserId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            FollowRoomCallback(requestListener)
        )
    }

    /**
     * gameType is sent as a parameter and is also passed to RiddleGameCallback's constructor.
     */
    fun startRiddleGame(gameType: Int, roomId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/chatroom/riddleGameBegin", false)
        params.addParam("gameType", gameType)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, true, params, RiddleGameCallback(requestListener, gameType))
    }

    /**
     * Heartbeat-room version of the approval call: the same four keys as agreeRoomUserOnMic, a
     * fixed chatroom/heartbeat path, and AgreeUserOnMicCallback.
     */
    fun agreeUserOnMic(
        roomId: Int,
        userId: Int,
        index: Int,
        freeFlag: Int,
        requestListener: RoomCallback?=null
    ) {
        val params = RequestParams2("chatroom/heartbeat/agreeUserOnMic", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("index", index)
        params.addParam("freeFlag", freeFlag)
        RequestClient.getInstance()
            .request(true, true, params, AgreeUserOnMicCallback(requestListener))
    }

    /**
     * Releases seat index in a heartbeat room; isJsonBody is false, unlike the broadcast version
     * below.
     */
    fun heartbeatUserUnderMic(roomId: Int, index: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/heartbeat/userUnderMic", false)
        params.addParam("roomId", roomId)
        params.addParam("index", index)
        RequestClient.getInstance()
            .request(true, false, params, UnderMicCallback2(requestListener))
    }

    /**
     * Broadcast-room counterpart of agreeUserOnMic: the same keys, a different path prefix and
     * AgreeUserOnMicAltCallback. Here requestListener has no default.
     */
    fun broadcastAgreeUserOnMic(
        roomId: Int,
        userId: Int,
        index: Int,
        freeFlag: Int,
        requestListener: RoomCallback?
    ) {
        val params = RequestParams2("chatroom/broadcast/agreeUserOnMic", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("index", index)
        params.addParam("freeFlag", freeFlag)
        RequestClient.getInstance()
            .request(true, true, params, AgreeUserOnMicAltCallback(requestListener))
    }

    /**
     * Broadcast counterpart of heartbeatUserUnderMic; it sends isJsonBody true and uses
     * UnderMicCallback.
     */
    fun broadcastUserUnderMic(roomId: Int, index: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/broadcast/userUnderMic", false)
        params.addParam("roomId", roomId)
        params.addParam("index", index)
        RequestClient.getInstance()
            .request(true, true, params, UnderMicCallback(requestListener))
    }

    /**
     * Paged rank query; pageIndex and pageSize are passed through unchanged, with no range checks.
     */
    fun queryRoomRankList(
        roomId: Int,
        rankType: Int,
        pageIndex: Int,
        pageSize: Int,
        listener: RoomCallback
    ) {
        val params = RequestParams2("chatroom/chatroom/queryRoomRankList", false)
        params.addParam("roomId", roomId)
        params.addParam("rankType", rankType)
        params.addParam("pageIndex", pageIndex)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance()
            .request(true, true, params, RoomRankCallback(listener))
    }

    // 清空房间魅力值啊什么的
    fun killActivity(requestListener: RoomCallback?){
        val params = RequestParams2("chatroom/activity/kill", false)
        RequestClient.getInstance().request(true,true,params,AccountCashRequestCallback())
    }

    //获取音乐列表
    fun selectChooseSongList(
        roomId: Int,
        requestListener: NewSongListener?
    ){
        // Sends only roomId; the song list goes to a NewSongListener, which may be null.
        val params = RequestParams2("chatroom/chatroom/selectChooseSongList", false)
        params.addParam("roomId",roomId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            NewSongCallback(requestListener)
        )
    }

    // 老板上麦
    fun hostOnMic(
        roomId: Int,
        requestListener: RoomCallback?
    ){
        // Posts roomId; hostUnderMic reuses the same HostOnMicCallback class for the opposite
        // action.
        val params = RequestParams2("chatroom/chatroom/hostOnMic", false)
        params.addParam("roomId",roomId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            HostOnMicCallback(requestListener)
            )
    }

    fun switchSudGame(
        roomId: Int,
        sudGameId: String,
        requestListener: RoomCallback?
    ) {
        // Sends sudGameId as a String here, whereas getGameSkin takes it as a Long.
        val params = RequestParams2("chatroom/chatroom/switchSudGame", false)
        params.addParam("roomId", roomId)
        params.addParam("sudGameId", sudGameId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            SwitchSudGameCallback(requestListener)
        )
    }

    fun switchSooFunGame(
        roomId: Int,
        sooFunGameId: String,
        requestListener: RoomCallback?
    ) {
        // Same pattern as switchSudGame, but for the other game id key, sooFunGameId.
        val params = RequestParams2("chatroom/chatroom/switchSooFunGame", false)
        params.addParam("roomId", roomId)
        params.addParam("sooFunGameId", sooFunGameId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            SwitchSooFunGameCallback(requestListener)
        )
    }

    //申请接听
    fun agreeContractUserOnMic(
        roomId: Int,
        userId:Int,
        requestListener: RoomCallback? = null
    ){
        // Contract-room approval sends only roomId and userId, with no seat index or freeFlag;
        // requestListener defaults to null.
        val params = RequestParams2("chatroom/contract/agreeUserOnMic", false)
        params.addParam("roomId",roomId)
        params.addParam("userId",userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            AgreeUserOnMicNullableCallback(requestListener)
        )
    }

    //老板下麦
    fun hostUnderMic(
        roomId: Int,
        requestListener: RoomCallback?
    ){
        // Mirror of hostOnMic against the hostUnderMic path, using the same callback class.
        val params = RequestParams2("chatroom/chatroom/hostUnderMic", false)
        params.addParam("roomId",roomId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            HostOnMicCallback(requestListener)
        )
    }

    // 取消排麦
    fun cancelUserOnMic(roomType: Int, roomId: Int, listener: RoomCallback) {
        // Withdraws the user's mic request; the path is chosen by roomType, as in
        // queryUserOnMicList.
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/userCancelOnMic"
        } else {
            "chatroom/chatroom/userCancelOnMic"
        }
        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, false, params, UserCancelOnMicCallback(listener))
    }

    // 是否是关注房间里的
    fun isFocusRoom(roomId: Int, listener: RoomCallback) {
        // Asks whether roomId is among the followed rooms, sent as a JSON body.
        val params = RequestParams2("chatroom/chatroom/isFocusRoom", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, true, params, FocusRoomCallback(listener))
    }

    /**
     * Delivers a Boolean for the PK state of roomId through BooleanResultCallback.
     */
    fun isPkOpen(roomId: Int, call: (Boolean) -> Unit) {
        val params = RequestParams2("chatroom/room/pk/isOpen", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, true, params, BooleanResultCallback(call))
    }

    // 切换房间类型
    fun switchPlay(
        roomId: Int,
        gameId: Int,
        toGameId: Int,
        requestListener: RoomCallback?,
        sudGameId: String = "",
        sooFunGameId: String = "",
    ) {
        // roomId, gameId and toGameId are always sent, and the game-specific id depends on
        // toGameId. For example, a toGameId equal to RoomType.ROOM_TYPE_SUD_GAME.id adds
        // sudGameId, one equal to RoomType.ROOM_TYPE_SOO_FUN.id adds sooFunGameId, and any other
        // value adds neither.
        val params = RequestParams2("chatroom/chatroom/switchPlay", false)
        params.addParam("roomId", roomId)
        params.addParam("gameId", gameId)
        params.addParam("toGameId", toGameId)
        if (toGameId == RoomType.ROOM_TYPE_SUD_GAME.id) {
            params.addParam("sudGameId", sudGameId)
        } else if (toGameId == RoomType.ROOM_TYPE_SOO_FUN.id) {
            params.addParam("sooFunGameId", sooFunGameId)
        }
        // toGameId is also passed to PlaySwitchCallback.
        RequestClient.getInstance().request(
            true,
            true,
            params,
            PlaySwitchCallback(requestListener, toGameId)
        )
    }

    fun getGameSkin(sudGameId: Long, uids: Array<String>, requestListener: RoomCallback?) {
        val params = RequestParams2("wallet/sud/getGameSkin", false)
        params.addParam("sudGameId", sudGameId)
        params.addParam("uids", uids)
        // An empty uids array makes no request, so requestListener is never called in that case; a
        // non-empty array is added whole under the key uids.
        if (uids.isNotEmpty()) {
            RequestClient.getInstance()
                .request(true, true, params, GameSkinCallback(requestListener))
        }
    }

    /**
     * Asks for the user's AI pack with packType fixed to 1.
     */
    fun queryMyAiPack(listener: RoomCallback) {
        val params = RequestParams2("ai/aiPartner/queryMyAiPack", false)
        params.addParam("packType", 1)
        RequestClient.getInstance()
            .request(true, true, params, AiPackCallback(listener))
    }

    /**
     * Reports through a FriendListCallback listener instead of a RoomCallback.
     */
    fun queryAiPartnerByUserId(userId: Int, requestListener: FriendListCallback?) {
        val params = RequestParams2("ai/aiPartner/queryAiPartnerByUserId", false)
        params.addParam("userId", userId)
        RequestClient.getInstance()
            .request(true, true, params, AIPartnerCallback(requestListener))
    }

    // 抱上麦
    fun userRoomOperation2(
        roomId: Int,
        userId: Int,
        operationType: Int,
        userIndex: Int,
        requestListener: RoomCallback?
    ) {
        // Standard-room operation on a user; operationType is sent and is also passed to
        // UserRoomOperationCallback2.
        val params = RequestParams2("chatroom/chatroom/userRoomOperation", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("operationType", operationType)
        // A userIndex of -1 leaves the key out, and 0 or more adds it. For example, userIndex 3
        // sends userIndex=3, while -1 sends only roomId, userId and operationType.
        if (userIndex > -1) {
            // 下麦时才会有值
            params.addParam("userIndex", userIndex)
        }
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserRoomOperationCallback2(requestListener, operationType)
        )
    }

    // 关注房间里的
    fun addFollow(userId: String, showLoading: Boolean, requestListener: RoomCallback?) {
        // The loading dialog appears only when showLoading is true, and it is shown before the
        // request is built; this method never hides it.
        if (showLoading) {
            LoadingDialogHelper.show()
        }

        // The target user goes out under the key remoteId, not userId.
        val params = RequestParams2("user/user/follow/add", false)
        params.addParam("remoteId", userId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            FollowCallback(requestListener)
        )
    }

    fun guessNumberBomb(
        roomId: Int?,
        periodId: Int,
        bombNum: Int,
        listener: FriendListCallback
    ) {
        // A null roomId ends the call at once: no request is made and listener is never invoked.
        roomId ?: return
        val params = RequestParams2("chatroom/game/bomb/guessGameNumberBomb", false)
        params.addParam("roomId", roomId)
        params.addParam("periodId", periodId)
        params.addParam("bombNum", bombNum)
        RequestClient.getInstance()
            .request(true, true, params, UserInfoCallback2(listener))
    }

    /**
     * Custom-room version of userRoomOperation2 under the themeChatroomt path, with
     * UserRoomOperationCallback3.
     */
    fun themeUserRoomOperation(
        roomId: Int,
        userId: Int,
        operationType: Int,
        userIndex: Int,
        requestListener: RoomCallback?
    ) {
        val params = RequestParams2("chatroom/themeChatroomt/userRoomOperation", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("operationType", operationType)
        // Same -1 rule for userIndex as in userRoomOperation2.
        if (userIndex > -1) {
            // 下麦时才会有值
            params.addParam("userIndex", userIndex)
        }
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserRoomOperationCallback3(requestListener, operationType)
        )
    }

    // 抱上麦
    fun userRoomOperation(
        roomId: Int,
        userId: Int,
        operationType: Int,
        userIndex: Int,
        requestListener: RoomCallback?
    ) {
        // Heartbeat-room version; it shares UserRoomOperationCallback with
        // userRoomOperationZendaVex.
        val params = RequestParams2("chatroom/heartbeat/userRoomOperation", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("operationType", operationType)
        if (userIndex > -1) {
            // 下麦时才会有值
            params.addParam("userIndex", userIndex)
        }
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserRoomOperationCallback(requestListener, operationType)
        )
    }

    /**
     * Approval under the love/planet path, with the same four keys as agreeRoomUserOnMic and an
     * optional listener.
     */
    fun agreeZendaVexUserOnMic(
        roomId: Int,
        userId: Int,
        index: Int,
        freeFlag: Int,
        requestListener: RoomCallback? = null
    ) {
        val params = RequestParams2("chatroom/love/planet/agreeUserOnMic", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("index", index)
        params.addParam("freeFlag", freeFlag)
        RequestClient.getInstance()
            .request(true, true, params, AgreeUserOnMicCallback2(requestListener))
    }

    /**
     * Seat release under love/planet with isJsonBody false.
     */
    fun zendaVexUserUnderMic(roomId: Int, index: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/love/planet/userUnderMic", false)
        params.addParam("roomId", roomId)
        params.addParam("index", index)
        RequestClient.getInstance()
            .request(true, false, params, UnderMicNotifyCallback(requestListener))
    }

    /**
     * Counts gift-wall entries for userId; the parameter named call is a nullable RoomCallback,
     * not a lambda.
     */
    fun queryGiftWallNum(userId: Int, call: RoomCallback?) {
        val params = RequestParams2("wallet/gift/giftWallNum", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            GiftWallNumCallback(call)
        )
    }

    /**
     * Counterpart of addFollow, with the same optional loading dialog and remoteId key, aimed at
     * the remove path.
     */
    fun removeFollow(userId: String, showLoading: Boolean, requestListener: RoomCallback?) {
        if (showLoading) {
            LoadingDialogHelper.show()
        }

        val params = RequestParams2("user/user/follow/remove", false)
        params.addParam("remoteId", userId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            FollowRemoveCallback(requestListener)
        )
    }

    /**
     * love/planet version, using the same UserRoomOperationCallback as userRoomOperation.
     */
    fun userRoomOperationZendaVex(
        roomId: Int,
        userId: Int,
        operationType: Int,
        userIndex: Int,
        requestListener: RoomCallback?
    ) {
        val params = RequestParams2("chatroom/love/planet/userRoomOperation", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("operationType", operationType)
        if (userIndex > -1) {
            // 下麦时才会有值
            params.addParam("userIndex", userIndex)
        }
        RequestClient.getInstance().request(
            true,
            true,
            params,
            UserRoomOperationCallback(requestListener, operationType)
        )
    }

    /**
     * Broadcast-room version, reporting through RoomOperationCallback.
     */
    fun broadcastUserRoomOperation(
        roomId: Int,
        userId: Int,
        operationType: Int,
        userIndex: Int,
        requestListener: RoomCallback?
    ) {
        val params = RequestParams2("chatroom/broadcast/userRoomOperation", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        params.addParam("operationType", operationType)
        if (userIndex > -1) {
            // 下麦时才会有值
            params.addParam("userIndex", userIndex)
        }
        RequestClient.getInstance().request(
            true,
            true,
            params,
            RoomOperationCallback(requestListener, operationType)
        )
    }

    fun createNumberBomb(
        roomId: Int?,
        nextRound: Boolean,
        successCallback: SuccessCallback
    ) {
        // Returns with no request when roomId is null; nextRound is sent as a boolean parameter.
        roomId ?: return
        val params = RequestParams2("chatroom/game/bomb/createGameNumberBomb", false)
        params.addParam("roomId", roomId)
        params.addParam("nextRound", nextRound)
        RequestClient.getInstance()
            .request(true, true, params, SuccessCallback3(successCallback))
    }

    fun closeNumberBomb(
        roomId: Int?,
        listener: SuccessCallback
    ) {
        // Same null-roomId early return as createNumberBomb.
        roomId ?: return
        val params = RequestParams2("chatroom/game/bomb/closeGameNumberBomb", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, true, params, SuccessCallback2(listener))
    }

    /**
     * nextRound defaults to false and comes after successCallback, so a caller starting a
     * following round must pass it explicitly, for example by name.
     */
    fun startUndercoverGame(
        roomId: Int,
        successCallback: SuccessCallback,
        nextRound: Boolean = false
    ) {
        val params = RequestParams2("chatroom/game/undercover/gameStart", false)
        params.addParam("roomId", roomId)
        params.addParam("nextRound", nextRound)
        RequestClient.getInstance()
            .request(true, true, params, SuccessToastCallback(successCallback))
    }

    /**
     * Ends the undercover game for roomId; SuccessStringCallback wraps the listener.
     */
    fun undercoverGameOver(roomId: Int, listener: SuccessCallback) {
        val params = RequestParams2("chatroom/game/undercover/gameOver", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, true, params, SuccessStringCallback(listener))
    }

    /**
     * Eliminates userId, which is a Long here.
     */
    fun undercoverDieOut(roomId: Int, userId: Long, listener: SuccessCallback) {
        val params = RequestParams2("chatroom/game/undercover/dieOut", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        RequestClient.getInstance()
            .request(true, true, params, SuccessRequestCallback(listener))
    }

    /**
     * Records a vote for userId; it shares SuccessToastCallback with startUndercoverGame.
     */
    fun undercoverVote(roomId: Int, userId: Long, listener: SuccessCallback) {
        val params = RequestParams2("chatroom/game/undercover/vote", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        RequestClient.getInstance()
            .request(true, true, params, SuccessToastCallback(listener))
    }

    /**
     * Delivers an integer click count for periodId through IntResultCallback.
     */
    fun queryWelfareGoodsClickNum(periodId: Int, call: (Int) -> Unit) {
        val params = RequestParams2("wallet/welfare/goods/click/num", false)
        params.addParam("periodId", periodId)
        RequestClient.getInstance().request(true, true, params, IntResultCallback(call))
    }

    /**
     * remoteUserId is sent under the key userId; the lambda receives a nullable
     * PerfectMatchEntity.
     */
    fun queryHeavenMadeMatch(remoteUserId: Long, call: (PerfectMatchEntity?) -> Unit) {
        val params = RequestParams2("user/backyard/relation/queryMyRelationHeavenMadeMatch", false)
        params.addParam("userId", remoteUserId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            PerfectMatchCallback(call)
        )
    }

    /**
     * Adds a fixed type of 1 and size of 2 next to userId.
     */
    fun queryGiftWall(userId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("wallet/gift/giftWall", false)
        params.addParam("userId", userId)
        params.addParam("type", 1)
        params.addParam("size", 2)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            GiftWallCallback(requestListener)
        )
    }

    // 主持人下麦
    fun userUnderMic(
        roomType: Int,
        roomId: Int,
        index: Int,
        requestListener: RoomCallback?
    ) {
        // Host-side seat release with the roomType path switch; sends roomId and index.
        val methodPath = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            "chatroom/themeChatroomt/userUnderMic"
        } else {
            "chatroom/chatroom/userUnderMic"
        }
        val params = RequestParams2(methodPath, false)
        params.addParam("roomId", roomId)
        params.addParam("index", index)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            UnderMicConfirmCallback(requestListener)
        )
    }

    /**
     * Posts roomId to the custom-room path; the callback takes no listener, so the caller receives
     * no result.
     */
    fun addCompere(roomId: Int) {
        val params = RequestParams2("chatroom/themeChatroomt/addCompere", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, false, params, GenericResponseCallback())
    }

    fun removeCompere(roomId: Int) {
        // Same shape as addCompere for removal, using SimpleResponseCallback.
        val params = RequestParams2("chatroom/themeChatroomt/removeCompere", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, false, params, SimpleResponseCallback())
    }

    /**
     * month is sent exactly as given; with isPost false, the list reaches call through
     * LuckZodiacRewardListCallback.
     */
    fun queryZodiacPrizePeriodList(month: String, call: (List<LuckZodiacRewordEntity>) -> Unit) {
        val params = RequestParams2("wallet/zodiac/prizePeriodList", false)
        params.addParam("month", month)
        RequestClient.getInstance().request(
            false,
            false,
            params,
            LuckZodiacRewardListCallback(call)
        )
    }

    /**
     * Sends roomId and userId as a JSON body.
     */
    fun addBlacklist(roomId: Int, userId: Int, requestListener: RoomCallback?) {
        val params = RequestParams2("chatroom/blacklist/addBlacklist", false)
        params.addParam("roomId", roomId)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            BlacklistAddCallback()
        )
    }

    /**
     * Argument names differ from the keys: folderType is sent as type and botId as businessId.
     */
    fun fetchRoomConfig(folderType: Int, botId: Int, listener: RoomCallback) {
        val params = RequestParams2("chatroom/room/config/getRoomConfig", false)
        params.addParam("type", folderType)
        params.addParam("businessId", botId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            RoomConfigCallback(listener)
        )
    }

    /**
     * isPost false with isJsonBody true, the same pair as the token fetch further down.
     */
    fun queryZodiacPrizePeriodInfo(call: (LuckZodiacRewordEntity) -> Unit) {
        val params = RequestParams2("wallet/zodiac/prizePeriodInfo", false)
        RequestClient.getInstance().request(
            false,
            true,
            params,
            LuckZodiacRewardCallback(call)
        )
    }

    /**
     * Paged jackpot records; this endpoint names its page key pageNum instead of pageIndex.
     */
    fun queryZodiacPrizePoolRecordList(
        pageNum: Int,
        pageSize: Int,
        call: (List<RalneDexJackpotEntity>) -> Unit
    ) {
        val params = RequestParams2("wallet/zodiac/prizePoolRecordList", false)
        params.addParam("pageNum", pageNum)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(
            false,
            false,
            params,
            JackpotListCallback(call)
        )
    }

    /**
     * Sends type and reports through a nullable NewUserGuideCallbackListener.
     */
    fun selectUserRoomGuide(type: Int, requestListener: NewUserGuideCallbackListener?) {
        val params = RequestParams2("wallet/guide/selectUserRoomGuide", false)
        params.addParam("type", type)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            NewUserGuideCallback(requestListener)
        )
    }

    /**
     * Same endpoint as cashAccount, plus an optional loading dialog and AccountCashCallback2 in
     * place of AccountCashCallback.
     */
    fun cashAccountWithDialog(show: Boolean, requestListener: RoomCallback?) {
        if (show) {
            LoadingDialogHelper.show()
        }
        val params = RequestParams2("wallet/user/account/cash", false)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            AccountCashCallback2(requestListener)
        )
    }

    /**
     * No parameters; this is the dialog-free twin of cashAccountWithDialog.
     */
    fun cashAccount(requestListener: RoomCallback?) {
        val params = RequestParams2("wallet/user/account/cash", false)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            AccountCashCallback(requestListener)
        )
    }

    /**
     * Checks the follow state for remoteId, with the same optional dialog as addFollow.
     */
    fun checkFollow(userId: String, showLoading: Boolean, requestListener: RoomCallback?) {
        if (showLoading) {
            LoadingDialogHelper.show()
        }

        val params = RequestParams2("user/user/follow/checkFollow", false)
        params.addParam("remoteId", userId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            FollowStatusCallback(requestListener)
        )
    }

    /**
     * Looks up a broker for userId and reports through FriendListCallback.
     */
    fun queryBrokerById(userId: Int, requestListener: FriendListCallback?) {
        val params = RequestParams2("wallet/employ/relation/queryBrokerById", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            BrokerUserCallback(requestListener)
        )
    }

    /**
     * 领取首冲礼包
     */
    fun popRechargeBag(call: (PopRechargeEntity) -> Unit) {
        // No parameters; PopRechargeCallback passes the returned entity to call.
        val params = RequestParams2("wallet/rechargeBag/popRechargeBag", false)
        RequestClient.getInstance()
            .request(true, true, params, PopRechargeCallback(call))
    }

    fun openOnlineGiftPack(
        requestListener: RoomCallback?
    ) {
        // No parameters, with isJsonBody false.
        val params = RequestParams2("wallet/guide/openOnlineGiftPack", false)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            OnlineGiftPackCallback(requestListener)
        )
    }

    /**
     * 在线时长奖励列表查询
     */
    fun queryOnlineRewardList(call: (List<OnlineGiftEntity>) -> Unit) {
        // Reward list with no parameters, delivered as a list of OnlineGiftEntity; saveUnReward
        // and receiveOnlineReward send ids under the same onlineReward path.
        val params = RequestParams2("wallet/onlineReward/rewardList", false)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            OnlineGiftListCallback(call)
        )
    }

    /**
     * 领取在线时长奖励
     */
    fun receiveOnlineReward(id: Int, call: (List<OnlineAwardEntity>) -> Unit) {
        // Sends the reward id; the response list reaches call as OnlineAwardEntity items.
        val params = RequestParams2("wallet/onlineReward/receiveReward", false)
        params.addParam("id", id)
        RequestClient.getInstance()
            .request(true, true, params,OnlineAwardsCallback(call))
    }

    /**
     * 在线时长奖励分发状态
     */
    fun queryOnLineRewardDistribution(id: Int, call: (List<OnlineAwardEntity>) -> Unit) {
        // Uses the prizeList path, with the same id key and result type as receiveOnlineReward but
        // a different callback class.
        val params = RequestParams2("wallet/onlineReward/prizeList", false)
        params.addParam("id", id)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            OnlineAwardListCallback(call)
        )
    }

    fun fetchActivityRewardList(requestListener: RoomCallback?){
        // No parameters; HalloweenRewardCallback handles the result.
        val params = RequestParams2("chatroom/activity/rewardList", false)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            HalloweenRewardCallback(requestListener)
            )
    }

    fun fetchRongCloudToken(requestListener: ImTokenListener?){
        // Token fetch with isPost false and isJsonBody true; the listener is nullable.
        val params = RequestParams2("chatroom/rongcloud/user/getToken", false)
        RequestClient.getInstance().request(
            false,
            true,
            params,
            ImTokenCallback(requestListener)
        )
    }

    fun queryMyPackByGift(listener: RoomCallback){
        // Gift pack query with no parameters and isJsonBody false.
        val params = RequestParams2("user/user/pack/queryMyPackByGift", false)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            GiftListCallback(listener)
        )
    }

    /**
     * Opens envelope redId; getRedEnvelope sends the same key to another path with
     * RedEnvelopeCallback2.
     */
    fun openRedEnvelope( redId: Int, call: (RedEnvelopeEntity) -> Unit ) {
        val params = RequestParams2("wallet/red/envelope/openRedEnvelope", false)
        params.addParam("redId", redId)
        RequestClient.getInstance()
            .request(true, true, params, RedEnvelopeCallback(call))
    }

    fun getRedEnvelope( redId: Int, call: (RedEnvelopeEntity) -> Unit ) {
        val params = RequestParams2("wallet/red/envelope/getRedEnvelope", false)
        params.addParam("redId", redId)
        RequestClient.getInstance()
            .request(true, true, params, RedEnvelopeCallback2(call))
    }

    /**
     * amount goes out under the key payAmount, alongside roomId and content.
     */
    fun publishHeadline( roomId: Int, amount: Int, content: String, listener: RoomCallback ){
        val params = RequestParams2("chatroom/headlines/publish", false)
        params.addParam("roomId",roomId)
        params.addParam("payAmount",amount)
        params.addParam("content",content)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            HornPublishCallback(listener)
        )
    }

    /**
     * Online user rank for roomId, with isJsonBody false.
     */
    fun queryRoomOnlineUserRankList(roomId: Int, listener: RoomCallback) {
        val params = RequestParams2("chatroom/chatroom/queryRoomOnlineUserRankList", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance()
            .request(true, false, params, RoomOnLineListCallback(listener))
    }
}
