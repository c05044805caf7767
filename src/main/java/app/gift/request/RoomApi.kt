/*
 * Wraps the room, gift, wallet and mini-game server calls as stateless helpers on the companion
 * object. Each helper builds a RequestParams2 for a server path and adds its arguments under the
 * server's field names. The path is usually fixed, is sometimes chosen by room type, and in
 * getWheelRecords is passed in by the caller. The helper then hands the params to
 * RequestClient.getInstance().request. In most helpers an inline NetworkCallback's onSuccess turns
 * the Response into an entity, a list or nothing, and forwards it to one method of a listener
 * interface declared at the bottom of the class; goRoom and checkNewUserGiftAlert pass named
 * callback classes instead. Results arrive later through the listener rather than as return
 * values, and the class itself keeps no state between calls and enforces no call order.
 */
package app.gift.request

import app.constants.RoomType
import app.http2.NetworkCallback
import app.http2.RequestClient
import app.http2.RequestParams2
import app.http2.Response
import com.melnovel.common.entity.DecomposeRecordEntity
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.entity.ExchangeRecordEntity
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.GiftNumEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.entity.OhShitEntity
import com.melnovel.common.entity.RoomBlackListEntity
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.melnovel.common.entity.RoomRankEntity
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.melnovel.common.entity.SpecialRelationEntity
import com.melnovel.common.entity.WheelRecordEntity
import com.melnovel.common.entity.year.JoinYearBeastTeam
import com.melnovel.common.entity.year.YearBeastDetailEntity
import com.melnovel.common.utils.UserInfoCache

/** The request callbacks of this package name the room listener without its outer class. */
typealias RoomListener = RoomApi.RoomListener

/**
 * RoomApi has no instance members of its own; every request helper lives in the companion, so
 * callers use RoomApi.helper or RoomApi.instance.helper and never need to construct RoomApi.
 */
class RoomApi {
    companion object RoomRequests {
        /** The companion itself, for callers that write RoomApi.instance. */
        @JvmField val instance: RoomRequests = this


        /**
         * 邀请用户上麦
         */
        fun inviteUserOnMic(roomType: Int, roomId: Int, userId: Int, index: Int = 0){
            // Only a roomType equal to ROOM_TYPE_CUSTOM's id picks the themeChatroomt path; every
            // other value, including an unknown one, falls to the chatroom/chatroom path.
            val url = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) "chatroom/themeChatroomt/invitationUserOnMic" else "chatroom/chatroom/invitationUserOnMic"
            val reqParams = RequestParams2(url, false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("userId", userId)
            // index is sent only when positive: the default 0 or a negative value leaves the field
            // out of the request, while index 3 adds index=3.
            if (index > 0){
                reqParams.addParam("index", index)
            }
            // The success callback is empty, so this method gives the caller no signal of the
            // outcome; showToast = true is the only flag set besides params and callback.
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                }
            })
        }

        /**
         * 邀请用户上VIP麦（CP游戏）
         */
        fun inviteVipForCoupleGame(roomId: Int, userId: Int, listener: RoomListener? = null) {
            // Apart from the path, this differs from inviteUserOnBossMic only in passing showToast
            // = true; both report success through onLoadSuccess.
            val reqParams = RequestParams2("chatroom/chatroom/inviteOnVIPForCoupleGame", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("userId", userId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 邀请用户上老板麦
         */
        fun inviteUserOnBossMic(roomId: Int, userId: Int, listener: RoomListener? = null) {
            val reqParams = RequestParams2("chatroom/chatroom/inviteUserOnBossMic", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("userId", userId)
            // The listener defaults to null, and then the ?. call drops the success silently.
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 延长心跳时间
         */
        fun delayHeartbeat(roomId: Int, listener: RoomListener?){
            // Success reports through onRefresh. The same method also serves delayZendaVex,
            // setUserMicStatus, startAuction, clearBatchPack and focusRoom, so a listener shared
            // by these must track which request it issued.
            val requestParams = RequestParams2("chatroom/heartbeat/delayed", false)
            requestParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = requestParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onRefresh()
                }
            })
        }

        /**
         * The listener is non-null here, unlike in most helpers, so onExitRoom is always invoked
         * when onSuccess runs.
         */
        fun leaveRoom(roomId: Int, listener: RoomListener) {
            val rp = RequestParams2("chatroom/chatroom/leaveRoom", false)
            rp.addParam("roomId", roomId)
            // This positional form passes two booleans before the params. The named calls
            // elsewhere set only showToast and leave any other flag at its default.
            RequestClient.getInstance().request(true, true, rp, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onExitRoom()
                }
            })
        }

        /**
         * Only roomId and remoteId go to the server. index stays on the client and is handed back
         * with remoteId to onProgress, so the caller gets back the index it passed in.
         */
        fun chooseZendaVexUser(roomId: Int, remoteId: Int, index: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/love/planet/chooseUser", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("remoteId", remoteId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onProgress(remoteId, index)
                }
            })
        }

        /**
         * 倒计时延时
         */
        fun delayZendaVex(roomId: Int, listener: RoomListener?) {
            // Each heartbeat call further down has a chatroom/love/planet counterpart with the
            // same last path segment (delayed, end, nextStep, saveRelation, selectRelation);
            // chooseUser exists only on the love-planet side.
            val reqParams = RequestParams2("chatroom/love/planet/delayed", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onRefresh()
                }
            })
        }

        /**
         * 结束心动星球
         */
        fun endZendaVex(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/love/planet/end", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onClear()
                }
            })
        }

        /**
         * 心动星球下一步
         */
        fun nextZendaVexStep(roomId: Int, listener: RoomListener?) {
            // This reports onLoadSuccess, while its heartbeat counterpart nextHeartbeatStep takes
            // no listener, so only this variant tells the caller the step was accepted.
            val reqParams = RequestParams2("chatroom/love/planet/nextStep", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * Success is reported through onLoadSuccess with no payload, so a caller that needs to
         * show the saved relation must keep relationId itself.
         */
        fun saveZendaVexRelation(roomId: Int, relationId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/love/planet/saveRelation", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("relationId", relationId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 获取心动星球关系
         */
        fun selectZendaVexRelation(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/love/planet/selectRelation", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // A null list from the response becomes an empty list, so onZendaVexData
                    // always receives a non-null list.
                    listener?.onZendaVexData(response.getListData(ZendaVexRelation::class.java) ?: emptyList())
                }
            })
        }

        /**
         * 获取转盘记录
         */
        fun getWheelRecords(size: Int, cursor: Long, url: String, roomId: Int, listener: RoomListener?) {
            // The path comes from the caller, so this one helper serves any endpoint that takes
            // size, timeStamp and an optional roomId.
            val rp = RequestParams2(url, false)
            rp.addParam("size", size)
            // cursor goes out under the name timeStamp.
            rp.addParam("timeStamp", cursor)
            // A roomId of 0 leaves the field out: (20, 0L, path, 0) sends only size and timeStamp,
            // while roomId 7 also adds roomId=7.
            if (roomId != 0) {
                rp.addParam("roomId", roomId)
            }
            RequestClient.getInstance().request(showToast = true, params = rp, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // Unlike the blacklist and relation queries, a null list is passed on as null,
                    // so onWheelData must handle it.
                    listener?.onWheelData(response.getListData(WheelRecordEntity::class.java))
                }
            })
        }

        /**
         * 分页获取房间黑名单
         */
        fun loadBlacklist( roomId: Int, lastWorldId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/blacklist/pageList", false)
            reqParams.addParam("roomId", roomId)
            // lastWorldId is sent under the wire name lastId.
            reqParams.addParam("lastId", lastWorldId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // A null list becomes an empty one, so setBlackUser never sees null and an
                    // empty page arrives as an empty list.
                    listener?.setBlackUser(response.getListData(RoomBlackListEntity::class.java) ?: emptyList())
                }
            })
        }

        /**
         * 发送卡片
         */
        fun sendEcard(roomId: Int, ecardId: Int, num: Int, remoteIds: Array<String>,listener: RoomListener){
            val reqParams = RequestParams2("wallet/ecard/sendEcard", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("ecardId", ecardId)
            reqParams.addParam("num", num)
            // remoteIds is added as an Array<String>, and RequestParams2.addParam decides how it
            // is encoded.
            reqParams.addParam("remoteIds", remoteIds)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // The parsed list may be null, and onEcardData accepts List<EcardDataEntity>?
                    // for that case.
                    listener.onEcardData(response.getListData(EcardDataEntity::class.java))
                }
            })
        }

        /**
         * 发送礼物
         */
        fun sendBatchGifts(
            roomId: Int,
            giftId: Int,
            num: Int,
            packId: Int,
            remoteIds: Array<String>,
            allMicAnonymous: Int,
            confess: Int,
            confessionContent: String,
            anchorId: Int,
            anchorType: Int,
            sendSource: Int,
            sudAppId: Long,
            sudUserIds: List<String>,
            listener: RoomListener
        ){
            val requestParams2 = RequestParams2("wallet/gift/batch/send", false)
            requestParams2.addParam("roomId", roomId)
            requestParams2.addParam("giftId", giftId)
            requestParams2.addParam("num", num)
            // Three fields are constant on every call: client is the literal "{}", and jump and
            // auction are 0.
            requestParams2.addParam("client", "{}")
            // Several arguments go out under other names: packId as packGift, allMicAnonymous as
            // allMicSendGift, confess as loveConfession, anchorId as isAssist, anchorType as
            // businessType and sendSource as feedFlag.
            requestParams2.addParam("packGift", packId)
            requestParams2.addParam("jump", 0)
            requestParams2.addParam("remoteIds", remoteIds)
            requestParams2.addParam("auction", 0)
            requestParams2.addParam("allMicSendGift", allMicAnonymous)
            requestParams2.addParam("loveConfession", confess)
            requestParams2.addParam("confessionContent", confessionContent)
            requestParams2.addParam("isAssist", anchorId)
            requestParams2.addParam("businessType", anchorType)
            requestParams2.addParam("feedFlag", sendSource)
            // The game fields are optional. A sudAppId of 0 or below omits sudGameId, and an empty
            // sudUserIds omits that field. For example, sudAppId 12 with a one-element list adds
            // both fields.
            if (sudAppId > 0){
                requestParams2.addParam("sudGameId", sudAppId)
            }
            if (sudUserIds.isNotEmpty()){
                requestParams2.addParam("sudUserIds", sudUserIds)
            }
            RequestClient.getInstance().request(showToast = true, params = requestParams2, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // The parsed SendGiftSuccessEntity list, which may be null, goes to
                    // onSendGiftData. Only onSuccess is overridden, so this method forwards
                    // nothing to the listener on failure.
                    listener.onSendGiftData(response.getListData(SendGiftSuccessEntity::class.java))
                }
            })
        }

        /**
         * 设置用户麦克风状态
         */
        fun setUserMicStatus(roomType: Int, roomId: Int, micStatus: Int, listener: RoomListener) {
            // The custom room type uses the chatroom/mic prefix here, not the themeChatroomt
            // prefix that inviteUserOnMic and applyRoomFree pick for the same type.
            val url = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) "chatroom/mic/setUserMicStatus" else "chatroom/chatroom/setUserMicStatus"
            val reqParams = RequestParams2(url, false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("micStatus", micStatus)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onRefresh()
                }
            })
        }

        fun getRoomHeatRank(listener: RoomListener){
            // No parameters are added, so no room id is sent with this rank query.
            val reqParams = RequestParams2("chatroom/room/heatConfig/queryRoomHeatRank", false)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // A null list becomes empty, and its size is passed as the first argument: 7
                    // entries give setRoomRankData(7L, list), and a null answer gives (0L, empty
                    // list).
                    val rankList = response.getListData(RoomRankEntity::class.java) ?: emptyList()
                    listener.setRoomRankData(rankList.size.toLong(), rankList)
                }
            })
        }

        /**
         * 进入房间
         * @param roomId 房间id
         * @param source 来源，为0时不传
         * @param passUserId 为空时不传
         * @param feedId 大于0时作为 followUserId 传
         * @param listener
         */
        fun goRoom(roomId: Int, source: Int = 0, passUserId: String?, feedId: Long = 0, listener: RoomListener) {
            val reqParams = RequestParams2("chatroom/chatroom/goRoom", false)
            reqParams.addParam("roomId", roomId)
            // source is sent only when non-zero, so the default 0 and an explicit 0 produce the
            // same request.
            if (source != 0) {
                reqParams.addParam("source", source)
            }
            // passUserId goes out as ptUserId, and only when it is neither null nor empty.
            if (!passUserId.isNullOrEmpty()){
                reqParams.addParam("ptUserId", passUserId)
            }
            // feedId is sent as followUserId when positive: feedId 42 adds followUserId=42, while
            // 0 or a negative value adds nothing.
            if (feedId > 0){
                reqParams.addParam("followUserId", feedId)
            }
            // The answer goes to GoRoomCallback3 rather than an inline callback, and it receives
            // roomId and the listener. What it parses and which listener methods it calls is
            // defined in that class, not here.
            RequestClient.getInstance().request(true, true, reqParams, GoRoomCallback3(roomId, listener))
        }

        /**
         * 进入房间后根据房间id获取房间信息
         * @param roomId
         * @param room
         * @param listener
         */
        fun fetchGoRoomInfo(roomId: Int, room: GoRoomEntity, listener: RoomListener) {
            // This hits the same room info path as fetchRoomInfo. The GoRoomEntity argument is not
            // sent; it is passed through untouched and delivered to onGo together with the parsed
            // info.
            val reqParams = RequestParams2("chatroom/rongcloud/room/info", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    val structData = response.getStructData(GetRoomInfoEntity::class.java)
                    // When the response yields no GetRoomInfoEntity, neither this method nor
                    // fetchRoomInfo calls the listener, so the caller gets no signal for that
                    // case.
                    if (structData != null){
                        listener.onGo(room, structData)
                    }
                }
            })
        }

        /**
         * 根据房间id获取房间信息
         * @param roomId
         * @param listener
         */
        fun fetchRoomInfo(roomId: Int, listener: RoomListener) {
            val reqParams = RequestParams2("chatroom/rongcloud/room/info", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    val structData = response.getStructData(GetRoomInfoEntity::class.java)
                    if (structData != null){
                        listener.onRoomInfo(structData)
                    }
                }
            })
        }

        /**
         * The heartbeat helpers (delayHeartbeat, endHeartbeat, saveHeartbeatRelation,
         * selectHeartbeatRelation, nextHeartbeatStep) are keyed by roomId alone, plus relationId
         * for the save; this one reports through onClear.
         */
        fun endHeartbeat(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/heartbeat/end", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onClear()
                }
            })
        }

        /**
         * 保存心动关系
         */
        fun saveHeartbeatRelation(roomId: Int, relationId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/heartbeat/saveRelation", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("relationId", relationId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 获取心动关系
         */
        fun selectHeartbeatRelation(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/heartbeat/selectRelation", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // The heartbeat relation is delivered through onZendaVexData with the
                    // ZendaVexRelation type, the same as the love-planet query, and is always
                    // non-null.
                    listener?.onZendaVexData(response.getListData(ZendaVexRelation::class.java) ?: emptyList())
                }
            })
        }

        /**
         * 心动下一步
         */
        fun nextHeartbeatStep(roomId: Int) {
            // There is no listener and onSuccess is empty, so the caller cannot learn from this
            // method whether the step was accepted.
            val reqParams = RequestParams2("chatroom/heartbeat/nextStep", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                }
            })
        }

        /**
         * 获取祈福记录
         */
        fun getBlessedRecordList(raffleType: Int, listener: RoomListener?) {
            // raffleType is the only parameter, with no room id. The parsed OhShitEntity list,
            // which may be null, goes to setOhShitMsg.
            val reqParams = RequestParams2("wallet/blessed/player/record/list", false)
            reqParams.addParam("raffleType", raffleType)
            RequestClient.getInstance().request(true, true, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.setOhShitMsg(response.getListData(OhShitEntity::class.java))
                }
            })
        }

        /**
         * 修改邮箱
         */
        fun modifyUserEmail(email: String?, listener: RoomListener?) {
            val reqParams = RequestParams2("user/user/userbase/modifyUserBase", false)
            // A null or empty email only leaves the field out. The request is still sent without
            // an email field, and onLoadSuccess can still fire.
            if (!email.isNullOrEmpty()) {
                reqParams.addParam("email", email)
            }
            RequestClient.getInstance().request(true, true, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 获取分解记录
         */
        fun getDecomposeHistory(page: Int, pageSize: Int, listener: RoomListener?) {
            // This and getExchangeHistory page by page and pageSize, passed as given, unlike
            // loadBlacklist's lastId and getWheelRecords' timeStamp cursor.
            val reqParams = RequestParams2("wallet/debris/decomposeLatestHist", false)
            reqParams.addParam("page", page)
            reqParams.addParam("pageSize", pageSize)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onDecomposeData(response.getListData(DecomposeRecordEntity::class.java))
                }
            })
        }

        /**
         * 兑换记录
         */
        fun getExchangeHistory(page: Int, pageSize: Int, listener: RoomListener?) {
            // Paging is the same as in getDecomposeHistory but on the wallet/debris/mall path, and
            // results go to onExchangeData, possibly as null.
            val reqParams = RequestParams2("wallet/debris/mall/exchangeLatestHist", false)
            reqParams.addParam("page", page)
            reqParams.addParam("pageSize", pageSize)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onExchangeData(response.getListData(ExchangeRecordEntity::class.java))
                }
            })
        }

        /**
         * 移出房间黑名单
         */
        fun removeFromBlacklist(roomId: Int, userId: Int, index: Int, listener: RoomListener?) {
            // index is not sent. It is returned to onRemoveBlack on success, so the caller gets
            // back the position it passed.
            val reqParams = RequestParams2("chatroom/blacklist/removeBlackList", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("userId", userId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onRemoveBlack(index)
                }
            })
        }

        /**
         * 切换房间自由申请状态
         */
        fun applyRoomFree(roomType: Int, roomId: Int, type: Int, listener: RoomListener?) {
            // As in inviteUserOnMic, only the custom room type selects the themeChatroomt path.
            val url = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) "chatroom/themeChatroomt/roomFreeApply" else "chatroom/chatroom/roomFreeApply"
            val reqParams = RequestParams2(url, false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("type", type)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // Only type 1 maps to true: type 1 gives stateChanged(true), while 0, 2 or any
                    // other value gives stateChanged(false).
                    listener?.stateChanged(type == 1)
                }
            })
        }

        /**
         * 检查房间管理权限
         */
        fun checkRoomManagement(roomId: Int, listener: RoomListener?) {
            // No data is parsed from the response; reaching onLoadSuccess is the whole answer, and
            // the listener hears nothing from this method otherwise.
            val reqParams = RequestParams2("chatroom/blacklist/checkRoomManagement", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onLoadSuccess()
                }
            })
        }

        /**
         * 关闭房间
         */
        fun closeRoom(roomId: Int, listener: RoomListener?) {
            // Success is reported through onCloseRoom and carries no data.
            val reqParams = RequestParams2("chatroom/chatroom/closeRoom", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onCloseRoom()
                }
            })
        }

        /**
         * 开始拍卖
         */
        fun startAuction(roomId: Int, listener: RoomListener?) {
            // This starts the auction with only roomId and reports through onRefresh;
            // getAuctionResult below is the matching result query.
            val reqParams = RequestParams2("chatroom/chatroom/auction", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onRefresh()
                }
            })
        }

        /**
         * 获取礼物数量配置
         */
        fun getGiftNumConfig(listener: GiftNumCallback) {
            // This uses GiftNumCallback instead of RoomListener and passes false for both flags.
            // getAdventureGiftNumConfig differs only by its path.
            val reqParams = RequestParams2("wallet/gift/num/config", false)
            RequestClient.getInstance().request(false, false, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onSuccess(response.getListData(GiftNumEntity::class.java))
                }
            })
        }

        /**
         * 获取新手礼包状态
         */
        fun checkNewUserGiftAlert(listener: RoomListener) {
            val parmas = RequestParams2("chatroom/chatroom/checkNewUserGiftAlert", false)
            // The answer's isAlert reaches the listener's onCountdown; a failure or an answer without data reaches onError.
            RequestClient.getInstance().request(showToast = true, params = parmas, callback = CheckGiftCallback(listener))
        }

        /**
         * 房间延期
         */
        fun delayChatroom(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/chatroom/delayed", false)
            reqParams.addParam("roomId", roomId)
            // time is fixed at 1 on every call, and delayContract sends the same value.
            reqParams.addParam("time", 1)
            RequestClient.getInstance().request(showToast = false, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onExitRoom()
                }
            })
        }

        /**
         * 获取拍卖结果
         */
        fun getAuctionResult(roomId: Int, listener: RoomListener?) {
            // The response body is not parsed here; success only triggers onNotifyDataChanged.
            val reqParams = RequestParams2("wallet/contract/auctionResult", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onNotifyDataChanged()
                }
            })
        }

        /**
         * 延期合約倒計時
         */
        fun delayContract(roomId: Int, listener: RoomListener?) {
            // This sends the same roomId and time=1 as delayChatroom but on the chatroom/contract
            // path, requests with showToast = true, and reports through onReturn.
            val reqParams = RequestParams2("chatroom/contract/delayed", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("time", 1)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onReturn()
                }
            })
        }

        /**
         * 清空房间公屏
         */
        fun clearRoomChat(roomId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/chatroom/clearRoomChat", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // The response's int, read with getIntData(0), is forwarded to onCount.
                    listener?.onCount(response.getIntData(0))
                }
            })
        }

        /**
         * 清除单个人
         */
        fun clearUserLovely(roomId: Int, remoteId: Int, listener: RoomListener?) {
            val reqParams = RequestParams2("chatroom/user/lovely/clearUserLovely", false)
            reqParams.addParam("roomId", roomId)
            // remoteId is sent under the name userId, the same wire name clearLovely uses for its
            // own userId.
            reqParams.addParam("userId", remoteId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onExitRoom()
                }
            })
        }

        /**
         * 清除房间内用户的 lovely 数据
         */
        fun clearLovely(roomId: Int, userId: Int, listener: RoomListener?) {
            // The parameters match clearUserLovely, but the path is clearLovely and success is
            // reported through onClear instead of onExitRoom.
            val reqParams = RequestParams2("chatroom/user/lovely/clearLovely", false)
            reqParams.addParam("roomId", roomId)
            reqParams.addParam("userId", userId)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onClear()
                }
            })
        }

        /**
         * 清空背包礼物
         */
        fun clearBatchPack(giftId: Long, roomId: Int, giftNum: Int, listener: RoomListener?) {
            val requestParams2 = RequestParams2("wallet/gift/batch/pack/clear", false)
            requestParams2.addParam("remoteId", giftId)
            requestParams2.addParam("roomId", roomId)
            requestParams2.addParam("clearType", giftNum)
            // auction and isAssist are fixed at 0 here, just as sendBatchGifts fixes auction at 0.
            requestParams2.addParam("auction", 0)
            requestParams2.addParam("isAssist", 0)
            RequestClient.getInstance().request(true, true, requestParams2, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onRefresh()
                }
            })
        }

        /**
         * 获取冒险礼物数量配置
         */
        fun getAdventureGiftNumConfig(listener: GiftNumCallback) {
            val reqParams = RequestParams2("wallet/gift/adventure/num/config", false)
            RequestClient.getInstance().request(false, false,reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onSuccess(response.getListData(GiftNumEntity::class.java))
                }
            })
        }

        /**
         * 购买游戏币
         */
        fun buySudGameCoin(sudAppId: Long, channelId: Int, cmd: String, payload: String, num: Long, listener: SudListener) {
            val params = RequestParams2("wallet/sud/buyGameCoin", false)
            params.addParam("sudGameId", sudAppId)
            // channelId is sent under the name roomId.
            params.addParam("roomId", channelId)
            // cmd and payload are forwarded as the given strings and are not parsed here.
            params.addParam("cmd", cmd)
            params.addParam("payload", payload)
            params.addParam("num", num)
            RequestClient.getInstance().request(true, true, params, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // Success calls onBuySuccess with no data from the response.
                    listener.onBuySuccess()
                }
            })
        }

        /**
         * 获取游戏 code
         */
        fun fetchSudCode(listener: SudListener) {
            // No parameters are sent; whatever getData("") yields is passed to onCodeReceived.
            val params = RequestParams2("wallet/game/getSudCode", false)
            RequestClient.getInstance().request(false, true, params, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onCodeReceived(response.getData(""))
                }
            })
        }

        /**
         * 获取召唤年兽详情
         */
        fun getSummonBeastDetail(roomId: Int?, listener: RoomListener?) {
            // A null roomId ends the call at once: no request is made and the listener hears
            // nothing.
            if (roomId == null) return
            val reqParams = RequestParams2("chatroom/newYearPeriod/summonBeastDtl", false)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(true, true, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // getStructData may yield null, and onSummonBeastDetail takes
                    // YearBeastDetailEntity? for that case.
                    listener?.onSummonBeastDetail(response.getStructData(YearBeastDetailEntity::class.java))
                }
            })
        }

        /**
         * 查询年兽房间队伍
         */
        fun getNewYearRoomTeam(listener: RoomListener?) {
            // No parameters are sent, and the parsed JoinYearBeastTeam may be null when it reaches
            // onNewYearRoomInfo.
            val reqParams = RequestParams2("chatroom/newYearPeriod/queryRoomTeam", false)
            RequestClient.getInstance().request(true, true, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener?.onNewYearRoomInfo(response.getStructData(JoinYearBeastTeam::class.java))
                }
            })
        }

        /**
         * 查询房间内是否存在特殊关系
         */
        fun checkSpecialRelationInRoom(remoteId: Long, roomId: Int, listener: SpecialRelationCallback){
            val reqParams = RequestParams2("user/backyard/relation/existSpecialRelationInRoom", false)
            // remoteId, a Long, is sent as userId together with roomId.
            reqParams.addParam("userId", remoteId)
            reqParams.addParam("roomId", roomId)
            RequestClient.getInstance().request(true, false, reqParams, object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    // The entity is passed to onResult unchanged, null included;
                    // SpecialRelationCallback has no failure method.
                    listener.onResult(response.getStructData(SpecialRelationEntity::class.java))
                }
            })
        }

        /**
         * 设置房间关注或者取消关注
         */
        fun focusRoom(mRoomId: Int, focusType: Int, listener: RoomListener) {
            // focusType is passed through as given, and success reports onRefresh whichever value
            // was sent, so the listener learns no new focus state from the response.
            val reqParams = RequestParams2("chatroom/chatroom/focusRoom", false)
            reqParams.addParam("roomId", mRoomId)
            reqParams.addParam("focusType", focusType)
            RequestClient.getInstance().request(showToast = true, params = reqParams, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onRefresh()
                }
            })
        }

        fun fetchAgoraToken(channelName: String, listener: TokenCallback) {
            // With no cached user info, the method returns before any request and
            // listener.onSuccess is never called.
            val userEntity = UserInfoCache.getCachedUserInfo() ?: return
            val params = RequestParams2("chatroom/agora/user/getToken", false)
            // The user id comes from UserInfoCache, not from an argument, so the token is always
            // requested for the cached user.
            params.addParam("userId", userEntity.userId)
            params.addParam("channelName", channelName)
            RequestClient.getInstance().request(showToast = true, params = params, callback = object : NetworkCallback() {
                override fun onSuccess(response: Response) {
                    listener.onSuccess(response.getData(""))
                }
            })
        }
    }

    /**
     * This receives the string that fetchAgoraToken reads from the response; there is no failure
     * method.
     */
    interface TokenCallback {
        fun onSuccess(token: String)
    }

    /**
     * checkSpecialRelationInRoom fills this, and bean is null when the response carries no entity.
     */
    interface SpecialRelationCallback {
        fun onResult(bean: SpecialRelationEntity?)
    }

    /**
     * Every method has an empty default body, so an implementer only overrides the callbacks that
     * the request it makes actually triggers. Several requests share the same callback, for
     * example onExitRoom for leaveRoom, delayChatroom and clearUserLovely, and onClear for
     * endHeartbeat, endZendaVex and clearLovely. One listener used for more than one of these
     * can't tell which request finished.
     */
    interface RoomListener {
        /**
         * clearRoomChat calls this with the int it reads from the response.
         */
        fun onCount(count: Int) {}
        /**
         * fetchGoRoomInfo calls this with the GoRoomEntity it was given and the freshly parsed
         * room info, and only when that parse yields an entity.
         */
        fun onGo(room: GoRoomEntity, roomInfo: GetRoomInfoEntity){}
        /**
         * chooseZendaVexUser calls this with a remote user id and an index, not with a progress
         * and a maximum.
         */
        fun onProgress(progress: Int, max: Int) {}
        fun onLoading() {}
        fun onLoadSuccess() {}
        fun onError() {}
        fun onSkip() {}
        fun onPassRoom() {}
        fun onRemove() {}
        fun onClear() {}
        fun onDestroy() {}
        /**
         * getBlessedRecordList calls this, and the list may be null.
         */
        fun setOhShitMsg(entity: List<OhShitEntity>?) {}

        /**
         * 黑名单获取回调
         * @param list
         */
        fun setBlackUser(list: List<RoomBlackListEntity>){}

        /**
         * index is the value the caller gave removeFromBlacklist, not one returned by the server.
         */
        fun onRemoveBlack(index: Int){}
        fun onTryAgainRequest() {}
        fun onEcardData(entity: List<EcardDataEntity>?) {}
        fun onSendGiftData(entity: List<SendGiftSuccessEntity>?) {}
        /**
         * applyRoomFree passes true only when it was called with type 1.
         */
        fun stateChanged(bool: Boolean){}

        /**
         * 获取当前的房间信息
         */
        fun onRoomInfo(room: GetRoomInfoEntity) {}

        fun onRefresh() {}
        fun onReturn() {}
        fun onReset() {}
        fun onCloseRoom() {}
        fun onExitRoom() {}
        fun onKick() {}
        fun onNotifyDataChanged() {}
        fun onShow() {}
        fun onHide() {}
        fun onDecomposeData(entity: List<DecomposeRecordEntity>?){}
        fun onExchangeData(entity: List<ExchangeRecordEntity>?){}
        fun onZendaVexData(data: List<ZendaVexRelation>){}
        /**
         * Unlike onZendaVexData, this list can arrive as null from getWheelRecords.
         */
        fun onWheelData(entity: List<WheelRecordEntity>?){}
        fun onChristmasSuccess() {}
        fun onNewYearRoomInfo(team: JoinYearBeastTeam?){}
        fun onSummonBeastDetail(entity: YearBeastDetailEntity?){}
        /**
         * getRoomHeatRank passes the list's size as blurCount, so from that call the count and the
         * list's length always agree.
         */
        fun setRoomRankData(blurCount: Long, list: List<RoomRankEntity>){}
        fun onMessage(msg: String){}
        fun onResultCode(code: Int){}
        /** The request callbacks' own reports (app.gift.request.*Callback). */
        fun onPause() {}
        fun onResume() {}
        fun onTimeout() {}
        fun onReconnect() {}
        fun onPrepared() {}
        fun onUpdate() {}
        fun onCountdown(alert: Int) {}
        fun onSeatChanged(seat: Int) {}
        fun onEcardList(list: List<com.melnovel.common.entity.EcardEntity>?) {}
    }

    /**
     * getGiftNumConfig and getAdventureGiftNumConfig share this callback, and entity is the parsed
     * list, which may be null.
     */
    interface GiftNumCallback {
        fun onSuccess(entity: List<GiftNumEntity>?)
    }

    /**
     * All three methods are abstract, unlike RoomListener's defaults, so an implementer must
     * define each one, onNeedRecharge included.
     */
    interface SudListener {
        fun onBuySuccess()

        fun onCodeReceived(code: String)

        fun onNeedRecharge()
    }
}
