/*
 * Holds the state of the one room the user is in and drives entering, switching and leaving it.
 * Entering runs enterRoom, then joinRoom (server goRoom), then connectChatRoom, which fetches a
 * voice token, joins the voice channel and then the chat room. Leaving runs leaveRoom or
 * leaveCurrentRoomThenJoin, then exitChatRoomThenJoin and resetRoomState, and optionally joinRoom
 * for the next room. Once init registers this object as a chat-room KV listener, each pushed key
 * change goes through handleRoomKv into onMicUserMap and the cached fields. GiftPanelMicUserEvent
 * is posted when a seat turns from empty to filled or back, and queries such as isOnMic, isHost
 * and findMicIndex read locked snapshots of the seat map.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.agora.AgoraManager
import app.agora2.AgoraChannelBean
import app.constants.FunType
import app.constants.RoomType
import core.AppContextHolder
import app.gift.request.RoomApi
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import app.rtc.ClientRole
import app.room.callback.RoomOpenCallback
import app.room.callback.UserApi
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.dialog.room.InputPasswordDialog
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.entity.RoomKv.ChannelWithdrawControlKV
import com.melnovel.common.entity.RoomKv.CustomHostEntity
import com.melnovel.common.entity.RoomKv.GameWordEndTimeKvInfo
import com.melnovel.common.entity.RoomKv.GameWordKvInfo
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.MicUserKV
import com.melnovel.common.entity.RoomKv.PkCountdown
import com.melnovel.common.entity.RoomKv.SignUpKvInfo
import com.melnovel.common.entity.SongEntity
import com.melnovel.common.entity.UserApplyRank
import com.melnovel.common.event.GiftPanelMicUserEvent
import com.melnovel.common.event.RoomDialogEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ExitRoomListener
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.greenrobot.eventbus.EventBus
import java.util.Collections

/**
 * 房间管理器单例
 *
 * 职责：
 * - 管理房间生命周期（进入/离开/切换）
 * - 同步聊天室 KV 数据到内存（麦位、游戏、房间状态等）
 * - 连接融云聊天室 + Agora 语音频道
 * - 提供房间状态查询接口（是否房主、是否在麦上等）
 */
class RoomManager : RongChatRoomClient.KVStatusListener {

    companion object {
        /** 单例实例 */
        private var sInstance: RoomManager? = null

        /**
         * 懒加载单例获取
         * 注意：非线程安全
         */
        fun get(): RoomManager {
            if (sInstance == null) {
                sInstance = RoomManager()
            }
            return sInstance!!
        }

        /**
         * Java callers reach the same lazily created instance that get() returns.
         */
        @JvmStatic fun getInstance(): RoomManager = get()
    }

    // ==================== 全局状态 ====================

    /** 由 init() 注入的 Context */
    private var context: Context? = null

    /** 当前房间信息 */
    @get:JvmName("roomInfoValue") var roomInfo: GetRoomInfoEntity? = null

    /** 关联的 ViewModel 存储 Owner（重置房间状态时用于清理 ViewModel） */
    var viewModelStoreOwner: RoomViewModelStoreOwner? = null

    /** 当前房间关联 ViewModel */
    var viewModel: RoomViewModel? = null

    @get:JvmName("tokenValue") var token: String? = null

    @get:JvmName("sessionTimeValue") var sessionTime = 0L

    /** 进入房间时返回的游戏 URL */
    var sooFunGameUrl: String? = null

    // ==================== KV 缓存字段 ====================

    /** 进入房间时服务端返回的用户位置，离开房间后为 -1 */
    var userLocation = -1

    /**
     * 麦位用户映射表
     * key=KV key（如 "guestInfo_1"）
     * value=麦位上的用户（null 表示空麦）
     * 特殊key "hostInfo" = 主持人、"guestInfoBoss" = 庄主、"signTargetInfo" = 签到对象
     */
    val onMicUserMap: MutableMap<String, GuestInfo?> = Collections.synchronizedMap(LinkedHashMap())

    /** 当前KV中有效的麦位用户 ID（每次KV 更新时同步） */
    private val micUserIds = mutableListOf<Int>()

    /** 麦位申请排名列表 */
    private var userApplyRankList: ArrayList<UserApplyRank> = ArrayList()

    /** 当前歌曲 */
    val song: SongEntity? = null

    /** 是否免费申请（由 freeApply KV 决定） */
    var isFreeApply = false
        /**
         * Written only by setFreeApply, which the freeApply KV drives, and cleared by
         * resetRoomState.
         */
        private set

    /** 当前游戏的关键词信息 */
    var gameWordKvInfo: GameWordKvInfo? = null

    /** 当前游戏的结束时间信息 */
    var gameWordEndTimeKvInfo: GameWordEndTimeKvInfo? = null
        /**
         * Set only from the riddleGameEndCountdown KV and cleared by resetRoomState.
         */
        private set

    /**
     * Fed by the channelWithdrawControlKV key through setChannelWithdrawControlKv; resetRoomState
     * does not clear it, so it survives a room switch until the next KV push.
     */
    var channelWithdrawControl: ChannelWithdrawControlKV? = null
        private set

    /** PK 倒计时信息 */
    private var pkCountdownInfo: PkCountdown? = null

    /**
     * Read-only view; writes go through setPkCountdown, which also updates roomInfo.isPk when
     * given null.
     */
    val pkCountdown: PkCountdown? get() = pkCountdownInfo

    /** 当前房间类型 */
    @get:JvmName("roomTypeValue") var roomType = 0

    var roomOnlineCount = -1

    /** 进入房间时返回的粉丝团标记 */
    @set:JvmName("fansGroupFlagValue") var isFansGroupFlag = false

    /** 自定义房间主持人信息 */
    var customHost: CustomHostEntity? = null

    /** 房间是否已打开 */
    private var isRoomOpen = false

    /** 线路房间中需要标记为选中的用户 ID（大于 0 时生效） */
    var selectedUserId = 0L

    /**
     * 查找用户在麦位上的位置
     *
     * 麦位 key 为 "guestInfo_{位置号}" 格式，如 "guestInfo_1"~"guestInfo_20"
     *
     * @param userId 目标用户 ID（默认 0 取当前登录用户）
     * @return 麦位位置号，未在麦上返回 -1
     */
    fun findMicIndex(userId: Int = 0): Int {
        // An explicit userId is used as given; 0 is replaced by the cached user's id, and if no
        // user is cached the result is -1 even when an id was passed.
        var uid = userId
        val user = UserInfoCache.getCachedUserInfo() ?: return -1
        if (onMicUserMap.isEmpty()) return -1
        if (uid == 0) {
            uid = user.userId.toInt()
        }
        var position = -1
        // Iterates a copy taken under the map's lock, so KV updates running on another thread
        // cannot change the map during the loop.
        for ((key, value) in synchronized(onMicUserMap) { onMicUserMap.toMap() }) {
            if (value == null) continue
            if (value.userId == uid.toLong()) {
                // Takes the text after the first underscore, so "guestInfo_12" gives "12". Keys
                // without an underscore, such as "hostInfo" or "guestInfoBoss", yield the whole
                // key, fail to parse and leave position unchanged, so only guestInfo_N seats
                // produce a number.
                val index = key.substring(key.indexOf("_") + 1, key.length)
                // A key that ends in "_" ends the search at once with -1, even if an earlier seat
                // already matched.
                if (index.isBlank()) return -1
                try {
                    position = Integer.parseInt(index)
                } catch (e: Exception) {
                    // 解析失败时保留之前的结果
                }
            }
        }
        // The loop does not stop at the first match, so if the same user sits in several guestInfo
        // seats, the last one in map order is returned.
        return position
    }

    /**
     * 启动房间服务
     * 检查通知权限通过后调用，触发 FunType.START_ROOM_SERVICE
     */
    private fun startRoomService() {
        // Without init the context is null, and without the notification permission the service is
        // not started; both cases skip the call silently.
        if (context != null && ContextCompat.checkSelfPermission(context!!, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            BaseManager.getInstance().callFunction(FunType.START_ROOM_SERVICE, null)
        }
    }

    /**
     * 停止房间服务
     */
    private fun stopRoomService() {
        BaseManager.getInstance().callFunction(FunType.STOP_ROOM_SERVICE, null)
    }

    /**
     * 检查目标用户是否是庄主
     * @param userId 目标用户 ID（默认 0 取当前登录用户）
     * true 表示该用户在「庄主麦」（key="guestInfoBoss"）
     */
    fun isBoss(userId: Int = 0): Boolean {
        var uid = userId
        val user = UserInfoCache.getCachedUserInfo() ?: return false
        if (onMicUserMap.isEmpty()) return false
        if (uid == 0) {
            uid = user.userId.toInt()
        }
        // Both the "guestInfoBoss" and the "bossInfo" KV keys are stored under this one map key by
        // setBossInfo.
        val boss = onMicUserMap["guestInfoBoss"]
        return boss != null && boss.userId == uid.toLong()
    }

    /**
     * 检查目标用户是否在麦上
     * @param userId 目标用户 ID（默认 0 取当前登录用户）
     */
    fun isOnMic(userId: Int = 0): Boolean {
        var uid = userId
        val user = UserInfoCache.getCachedUserInfo() ?: return false
        if (onMicUserMap.isEmpty()) return false
        if (uid == 0) {
            uid = user.userId.toInt()
        }
        var found = false
        // Every key counts, including hostInfo, guestInfoBoss and signTargetInfo, so a host or
        // boss is reported as on mic too.
        for ((_, v) in synchronized(onMicUserMap) { onMicUserMap.toMap() }) {
            if (v != null && v.userId == uid.toLong()) {
                found = true
            }
        }
        return found
    }

    /**
     * 检查目标用户是否是主持人
     * @param userId 目标用户 ID（默认 0 取当前登录用户）
     * true 表示该用户在「主持人麦」（key="hostInfo"）
     */
    fun isHost(userId: Int = 0): Boolean {
        var uid = userId
        val user = UserInfoCache.getCachedUserInfo() ?: return false
        if (onMicUserMap.isEmpty()) return false
        if (uid == 0) {
            uid = user.userId.toInt()
        }
        // This seat is filled from the "compereInfo" KV through setHostInfo.
        val host = onMicUserMap["hostInfo"]
        return host != null && host.userId == uid.toLong()
    }

    // ==================== KV 数据处理 ====================

    /**
     * 处理单条 KV 数据（核心分发逻辑）
     *
     * 根据 KV key 分发到不同处理器：
     * - compereInfo → 主持人麦
     * - riddleGameEndCountdown → 游戏结束倒计时
     * - freeApply → 免费申请状态
     * - channelWithdrawControlKV → 渠道提现控制
     * - micUser → 麦上用户 ID 列表
     * - guestInfoBoss / bossInfo → 庄主麦状态
     * - guestInfo_xxx → 用户麦位（根据房间类型处理）
     *
     * @param key KV 的 key（如 "guestInfoBoss"、"guestInfo_1"）
     * @param value KV 的 value（JSON 字符串，null 表示删除）
     */
    private fun handleRoomKv(key: String, value: String?) {
        // A null value means the key was removed; onChatRoomKVRemove always passes null for every
        // key.
        if (TextUtils.isEmpty(key)) return
        when (key) {
            "compereInfo" -> {
                if (!TextUtils.isEmpty(value)) {
                    setHostInfo(GsonProvider.getGson().fromJson(value, GuestInfo::class.java))
                } else {
                    setHostInfo(null)
                }
            }

            "riddleGameEndCountdown" -> {
                if (!TextUtils.isEmpty(value)) {
                    gameWordEndTimeKvInfo = GsonProvider.getGson().fromJson(value, GameWordEndTimeKvInfo::class.java)
                } else {
                    gameWordEndTimeKvInfo = null
                }
            }

            "freeApply" -> {
                // Only the presence of a non-empty value matters; its content is not parsed.
                if (!TextUtils.isEmpty(value)) {
                    setFreeApply(1)
                } else {
                    setFreeApply(0)
                }
            }

            "channelWithdrawControlKV" -> {
                if (!TextUtils.isEmpty(value)) {
                    setChannelWithdrawControlKv(GsonProvider.getGson().fromJson(value, ChannelWithdrawControlKV::class.java))
                } else {
                    setChannelWithdrawControlKv(null)
                }
            }

            "micUser" -> {
                if (!TextUtils.isEmpty(value)) {
                    val micContent = GsonProvider.getGson().fromJson(value, MicUserKV::class.java)
                    // The stored id list is replaced before the role check, so micUserIds always
                    // reflects the latest push.
                    setMicUserIds(micContent)
                    // 当前用户不在麦上用户列表中时切换为观众角色
                    if (micContent.userIds?.contains(UserInfoCache.getCachedUserInfo()?.userId?.toInt())?.not() == true) {
                        // This branch only lowers the role to audience; nothing here raises it
                        // back to broadcaster when the user appears in the list again. If userIds
                        // is null, the chain yields null rather than true and the role is left as
                        // it is.
                        AgoraManager.getInstance().setClientRole(ClientRole.AUDIENCE)
                    }
                } else {
                    setMicUserIds(null)
                }
            }

            "guestInfoBoss", "bossInfo" -> {
                if (!TextUtils.isEmpty(value)) {
                    val bossContent = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    setBossInfo(bossContent)
                    // The mute check runs on every non-empty boss update, so a boss who is the
                    // current user and is flagged isCloseMic = 1 loses local audio right away.
                    closeSelfMicIfMuted(bossContent)
                } else {
                    setBossInfo(null)
                }
            }

            // 用户麦位 KV（key=guestInfo_1~guestInfo_20）
            "guestInfo_1", "guestInfo_2", "guestInfo_3",
            "guestInfo_4", "guestInfo_5", "guestInfo_6",
            "guestInfo_7", "guestInfo_8", "guestInfo_9",
            "guestInfo_10", "guestInfo_11", "guestInfo_12",
            "guestInfo_13", "guestInfo_14", "guestInfo_15",
            "guestInfo_16", "guestInfo_17", "guestInfo_18",
            "guestInfo_19", "guestInfo_20" -> {
                // The key suffix gives the seat number, e.g. "guestInfo_7" gives 7. The fallback
                // of 0 cannot be reached with the fixed key list above.
                val substring = key.substring(key.indexOf("_") + 1)
                // 提取麦位位置号
                val position = if (StringUtils.isWholeNumber(substring)) {
                    Integer.parseInt(substring)
                } else 0
                if (!TextUtils.isEmpty(value)) {
                    // The JSON is parsed before the room type checks, so a payload that Gson
                    // cannot read throws even when the update would be ignored.
                    val userInfo = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    // 未设置房间类型时忽略
                    if (roomType == 0) return
                    // 非自定义房间只处理前 8 个麦位
                    if (roomType != RoomType.ROOM_TYPE_CUSTOM.id && position > 8) return
                    when {
                        // 线路房间按用户自带的位置上下麦
                        roomType == RoomType.ROOM_TYPE_LINE.id -> {
                            when {
                                // 麦位有人 → 上麦
                                userInfo.userId > 0 -> placeOnMic(userInfo, userInfo.position)
                                else -> placeOnMic(null, userInfo.position)
                            }
                        }

                        else -> placeOnMic(userInfo, position)
                    }
                    // Runs for every seat update that passed the type checks; seats above 8 in
                    // non-custom rooms returned earlier and skip this mute check.
                    closeSelfMicIfMuted(userInfo)
                } else {
                    // 线路房间删除 KV 时不清空麦位
                    if (roomType > 0 && roomType != RoomType.ROOM_TYPE_LINE.id) {
                        // Removal has no position > 8 limit, so deleting guestInfo_9 in a normal
                        // room still writes a null entry. A null entry keeps the key in the map
                        // and raises its size, which findFreeMicIndex uses as its loop bound. A
                        // roomType of 0 or a line room leaves the seat untouched.
                        placeOnMic(null, position)
                    }
                }
            }

            else -> {
            }
        }
    }

    // ==================== 房间连接与进入 ====================

    /**
     * 连接语音频道并加入融云聊天室
     *
     * 流程：
     * 1. 通过 RoomApi 获取 Agora Token
     * 2. 调用 AgoraManager 加入语音频道
     * 3. 加入融云聊天室
     *
     * @param volume 传给 enableAudioVolumeIndication 的间隔参数
     */
    private fun connectChatRoom(volume: Int) {
        // The room snapshot is captured so the late-token check below can compare it with whatever
        // room is current when the callback fires.
        val gr = roomInfo ?: return
        RoomApi.fetchAgoraToken(gr.chatroomId.toString(), object : RoomApi.TokenCallback {
            override fun onSuccess(token: String) {
                // A token that arrives after the room was left joins nothing.
                if (roomInfo?.roomId != gr.roomId) return
                // roomId 为 0 时以主播身份加入频道
                val isBroadcaster = gr.roomId == 0
                // volume comes from joinRoom: 50 when the room's gameId equals the KTV type id,
                // otherwise 500.
                AgoraManager.getInstance().enableAudioVolumeIndication(volume, 1, true)
                val role = if (isBroadcaster) ClientRole.BROADCASTER else ClientRole.AUDIENCE
                // Requires a cached user; the !! throws inside the callback if none is cached.
                val agoraChannel = AgoraChannelBean(token, gr.chatroomId.toString(), UserInfoCache.getCachedUserInfo()?.userId!!.toInt(), role)
                // The saved sound setting defaults to 0 when nothing has been stored.
                val soundSetting = MmkvStore.getIntOrDefault("SoundSetting", 0)
                AgoraManager.getInstance().joinChannel2(agoraChannel, soundSetting)
                // The chat room is joined only after the token arrives and the voice channel has
                // been joined. Only the success path of the token request is handled here.
                joinExistChatRoom2()
            }
        })
    }

    // ==================== 房间进入检查 ====================

    /**
     * 检查房间是否开放
     * 检查成功后 post RoomDialogEvent 并跳转房间 Activity，失败则离开房间
     */
    private fun checkRoomOpen() {
        val userApi = UserApi.getInstance()
        // Requires roomInfo to be non-null; refreshRoomInfo, the only shown caller, guards for
        // that. If UserApi returns null, nothing happens and no callback fires.
        userApi?.queryRoomIsOpen(roomInfo!!.roomId, object : RoomOpenCallback {
            override fun queryRoomIsOpen(status: Int) {
                // The status value is not read, so any reply marks the room as open.
                isRoomOpen = true
                if (roomInfo != null) {
                    EventBus.getDefault().post(RoomDialogEvent(true, roomInfo!!.coverImage))
                    // The argument list carries an extra true, unlike the one-element list that
                    // joinRoom passes for the same jump.
                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM_ACTIVITY, listOf(roomInfo!!, true))
                }
            }

            override fun onFailed() {
                // Uses leaveRoom's defaults, so after a failed check no other room is joined.
                leaveRoom()
            }
        })
    }

    /**
     * 入口方法：进入房间
     *
     * 逻辑判断：
     * 1. 如果尚未在房间内 → 直接加入
     * 2. 如果已在房间内且房间 ID 相同 → 仅刷新房间信息
     * 3. 如果已在房间内但 ID 不同 → 先离开当前房间再进新房间
     *
     * @param roomId 目标房间 ID
     * @param location 目标位置
     * @param inviteId 邀请者 ID
     */
    fun enterRoom(roomId: Int, location: Int = 0, inviteId: Long = 0) {
        // The loading dialog is dismissed along each branch: directly for the same room, by
        // joinRoom's callbacks, or by the leave error handler.
        LoadingDialogHelper.show()
        when (roomInfo) {
            null -> {
                joinRoom(roomId, location, inviteId)
            }

            else -> {
                val joinRoomId = roomInfo!!.roomId
                when {
                    // Example: while in room 12, enterRoom(12) only refreshes and rechecks, while
                    // enterRoom(15) leaves 12 and then joins 15.
                    joinRoomId == roomId -> {
                        LoadingDialogHelper.dismiss()
                        refreshRoomInfo()
                    }

                    else -> {
                        leaveCurrentRoomThenJoin(roomId, location, inviteId)
                    }
                }
            }
        }
    }

    /**
     * 完全离开房间
     *
     * 流程：
     * 1. 调用服务端 leaveRoom 接口
     * 2. 发布 RoomDialogEvent(false) 关闭房间 Dialog
     * 3. 调用 exitChatRoomThenJoin 退出融云并清理数据（newRoomId >= 0 时随后进入该房间）
     * 4. 关闭房间服务
     *
     * @param newRoomId 新房间 ID
     * @param targetId 目标ID
     */
    fun leaveRoom(newRoomId: Int = -1, targetId: Long = 0) {
        if (roomInfo == null) {
            return
        }
        // The global status is set before the server replies, so it stays -1 even if the leave
        // request fails.
        AppContextHolder.roomStatus = -1
        RoomApi.leaveRoom(roomInfo!!.roomId, object : RoomApi.RoomListener {
            override fun onExitRoom() {
                EventBus.getDefault().post(RoomDialogEvent(false, ""))
                // With the default newRoomId of -1, exitChatRoomThenJoin only cleans up and joins
                // nothing.
                exitChatRoomThenJoin(newRoomId, targetId = targetId)
                stopRoomService()
            }

            override fun onMessage(msg: String) {
                // On failure the user is only shown a toast; the room state and the connections
                // are kept.
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 如果当前用户被闭麦且是被闭麦的对象，则自动关闭麦克风
     */
    private fun closeSelfMicIfMuted(guestInfo: GuestInfo) {
        val user = UserInfoCache.getCachedUserInfo()
        // Both ids are cut to Int before comparing. This only ever turns local audio off; an
        // isCloseMic other than 1 leaves it as it is.
        if (user != null && user.userId.toInt() == guestInfo.userId.toInt()) {
            if (guestInfo.isCloseMic == 1) {
                AgoraManager.getInstance().setEnableLocalAudio(false)
            }
        }
    }

    /**
     * 离开当前房间，成功后再加入新房间
     *
     * @param roomId 目标房间 ID
     * @param location 目标位置
     * @param targetId 目标ID
     */
    private fun leaveCurrentRoomThenJoin(roomId: Int, location: Int = 0, targetId: Long = 0) {
        // Requires roomInfo to be non-null; switchToRoom calls this without checking, so it must
        // only be used while in a room.
        RoomApi.leaveRoom(roomInfo!!.roomId, object : RoomApi.RoomListener {
            override fun onExitRoom() {
                EventBus.getDefault().post(RoomDialogEvent(false, ""))
                exitChatRoomThenJoin(roomId, location, targetId)
                stopRoomService()
            }

            override fun onMessage(msg: String) {
                LogUtils.e("onLeaveRoomError:${msg}")
                // Closes the loading dialog that enterRoom opened, since the join that would close
                // it never runs.
                LoadingDialogHelper.dismiss()
                ToastUtils.show(msg)
            }
        })
    }

    // ==================== 房间连接入口 ====================
    /**
     * 加入新房间
     * goRoom 服务端接口 → 解析房间信息 → 连接聊天室；需要密码时弹出密码框
     *
     * @param roomId 目标房间 ID
     * @param location 目标位置
     * @param inviteId 邀请者 ID
     */
    private fun joinRoom(roomId: Int, location: Int = 0, inviteId: Long = 0) {
        // The stored password is used once: it is read and cleared before the request. The retry
        // from the password dialog reads it again.
        val pwd = AppContextHolder.roomPassword
        AppContextHolder.roomPassword = ""
        RoomApi.goRoom(roomId, location, pwd, inviteId, object : RoomApi.RoomListener {
            override fun onGo(room: GoRoomEntity, roomInfo: GetRoomInfoEntity) {
                sooFunGameUrl = roomInfo.sooFunGameUrl
                userLocation = room.userLocation
                // roomInfo is assigned before its roomId is overwritten, so the override at the
                // next line applies to the stored object.
                this@RoomManager.roomInfo = roomInfo
                isFansGroupFlag = room.fansGroupFlag
                // 用户位置为 3 时房间 ID 置 0
                this@RoomManager.roomInfo!!.roomId = if (userLocation == 3) 0 else room.roomId
                // The roomId argument, not the server's, decides the cover: a request for room 0
                // posts an empty cover.
                if (roomId == 0) {
                    EventBus.getDefault().post(RoomDialogEvent(true, ""))
                } else {
                    EventBus.getDefault().post(RoomDialogEvent(true, this@RoomManager.roomInfo!!.coverImage))
                }
                LoadingDialogHelper.dismiss()
                // The room counts as not open until checkRoomOpen marks it open after a later
                // refresh.
                isRoomOpen = false
                val currentRoomInfo = this@RoomManager.roomInfo
                if (currentRoomInfo != null) {
                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM_ACTIVITY, listOf(currentRoomInfo))
                }
                // gameId is a string, so it is compared with the KTV id converted to text; for
                // example a KTV room gets 50 and any other room 500.
                val s = if (this@RoomManager.roomInfo!!.gameId == RoomType.ROOM_TYPE_KTV.id.toString()) 50 else 500
                connectChatRoom(s)
                // Stopping first makes each join restart the room service instead of leaving an
                // earlier one running; startRoomService may still skip the start because of the
                // permission check.
                stopRoomService()
                startRoomService()
            }

            override fun onError() {
                LoadingDialogHelper.dismiss()
                EventBus.getDefault().post(RoomDialogEvent(false, ""))
            }

            // 需要密码 → 弹出密码输入框
            override fun onPassRoom() {
                val currentActivity = AppContextHolder.getCurrentContext()
                if (currentActivity != null) {
                    val dialog = InputPasswordDialog(currentActivity, roomId.toLong()) {
                        // The retry keeps the room and location but passes 0 as the invite id.
                        joinRoom(roomId, location, 0)
                    }
                    XPopup.Builder(currentActivity).dismissOnBackPressed(false).asCustom(dialog).show()
                }
            }
        })
    }

    /**
     * 刷新当前房间信息后检查房间是否开放
     */
    fun refreshRoomInfo() {
        if (roomInfo == null) return
        // Both outcomes lead to checkRoomOpen; on error the old roomInfo is kept and checked.
        RoomApi.fetchRoomInfo(roomInfo!!.roomId, object : RoomApi.RoomListener {
            override fun onRoomInfo(room: GetRoomInfoEntity) {
                roomInfo = room
                checkRoomOpen()
            }

            override fun onError() = checkRoomOpen()
        })
    }

    /**
     * 是否是管理员或主持人（roomInfo 中标记）
     */
    fun isManagerOrCompere(): Boolean {
        // Returns false when no room is loaded.
        return roomInfo?.managerFlag == 1 || roomInfo?.compereFlag == 1
    }

    /** 当前用户是否是主持人（roomInfo.compereFlag 或 ownerId == 当前用户ID） */
    fun isCurrentUserCompere(): Boolean {
        return if (roomInfo?.compereFlag == 1) {
            true
        } else {
            // Falls back to comparing the owner id with the cached user id, cut to Int.
            roomInfo?.ownerId == UserInfoCache.getCachedUserInfo()?.userId?.toInt()
        }
    }

    /**
     * 初始化房间管理器
     * - 注入 Context
     * - 注册融云 KV 监听（监听房间属性变更推送）
     * - 注册房间号通知监听
     *
     * @param context Context
     */
    fun init(context: Context) {
        // Stored only for the permission check in startRoomService.
        this@RoomManager.context = context
        // 注册融云聊天室 KV 监听，接收服务端推送的属性变更
        RongChatRoomHelper.getInstance().addChatRoomListener(this@RoomManager)
        // 收到房间号通知时进入对应房间
        BaseManager.getInstance().setNoticeListener(object : BaseManager.OnNoticeListener {
            // Notices enter with the default location and invite id of 0, so an already joined
            // room is only refreshed.
            override fun onNotice(roomId: Int) = enterRoom(roomId)
        })
    }

    // ==================== 权限/状态查询 ====================

    /** 当前用户是否是自定义房间的主持人 */
    fun isCustomHostSelf(): Boolean {
        return customHost?.userId == UserInfoCache.getCachedUserInfo()?.userId
    }

    /** 检查目标用户是否是签到对象（signTargetInfo） */
    fun isSignTarget(userId: Int): Boolean {
        val uid = resolveUserId(userId)
        // resolveUserId returns -1 when there is no cached user or the seat map is empty, so both
        // cases give false.
        if (uid < 0) return false
        val signTarget = onMicUserMap["signTargetInfo"]
        return signTarget != null && signTarget.userId == uid.toLong()
    }

    /**
     * 解析用户ID（userId=0 时取当前登录用户）
     * 无登录用户或麦位为空时返回 -1
     */
    private fun resolveUserId(userId: Int): Int {
        val user = UserInfoCache.getCachedUserInfo() ?: return -1
        if (onMicUserMap.isEmpty()) return -1
        // Example: with user 42 cached and some seat filled, resolveUserId(0) gives 42 and
        // resolveUserId(7) gives 7.
        return if (userId == 0) user.userId.toInt() else userId
    }

    // ==================== 房间状态设置 ====================

    /**
     * 设置庄主麦信息
     */
    fun setBossInfo(guestInfoBoss: GuestInfo?) {
        // The event fires only on empty-to-filled or filled-to-empty changes; replacing one boss
        // with another updates the map silently.
        val shouldRefresh = (onMicUserMap["guestInfoBoss"] == null && guestInfoBoss != null) ||
                (onMicUserMap["guestInfoBoss"] != null && guestInfoBoss == null)
        onMicUserMap["guestInfoBoss"] = guestInfoBoss
        if (shouldRefresh) {
            EventBus.getDefault().post(GiftPanelMicUserEvent())
        }
    }

    /**
     * 设置渠道提现控制 KV
     */
    fun setChannelWithdrawControlKv(control: ChannelWithdrawControlKV?) {
        channelWithdrawControl = control
    }

    /**
     * 加入已存在的融云聊天室
     */
    fun joinExistChatRoom2() {
        if (roomInfo == null) return
        // Does nothing without a room; connectChatRoom calls this only after the voice channel
        // join.
        RongChatRoomHelper.getInstance().defMessageCount(-1).chatRoomId(roomInfo!!.chatroomId.toString()).joinExistChatRoom()
    }

    /**
     * 退出语音频道和融云聊天室并清理所有数据
     *
     * 成功回调：清理房间数据（resetRoomState）+ 若有待进入房间则自动加入
     * 失败回调：清理房间数据 + post RoomDialogEvent(false) 关闭 Dialog
     *
     * @param newRoomId 大于等于 0 时，成功后自动加入该房间
     * @param location 目标位置（透传给 joinRoom）
     * @param targetId 目标ID（透传给 joinRoom）
     */
    fun exitChatRoomThenJoin(newRoomId: Int = -1, location: Int = 0, targetId: Long = 0) {
        // Voice is left before the chat room exit starts, whichever way the exit ends.
        AgoraManager.getInstance().leaveChannelEx()
        AgoraManager.getInstance().leaveChannel()
        // Requires roomInfo to be non-null; its chatroomId must be read here, because
        // resetRoomState nulls roomInfo.
        RongChatRoomHelper.getInstance().chatRoomId(roomInfo!!.chatroomId.toString()).exitRoomListener(object : ExitRoomListener {
            override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                resetRoomState()
                EventBus.getDefault().post(RoomDialogEvent(false, ""))
                LogUtils.e("leaveSDKChannelAndClear error:${code}")
            }

            override fun onSuccess() {
                // State is cleared before the next join, so the new room starts from an empty seat
                // map. On the error path no new room is joined.
                resetRoomState()
                if (newRoomId >= 0) {
                    joinRoom(newRoomId, location, targetId)
                }
            }
        }).exitChatRoom()
        // When the chat client is disconnected, the state is cleared at once instead of waiting
        // for the exit callback; a later callback then just clears it again.
        if (!RongChatRoomHelper.getInstance().isConnected) {
            resetRoomState()
        }
    }

    // ==================== 查询方法 ====================

    /**
     * 根据用户ID直接获取麦位信息
     */
    fun getGuestInfoByUserId(userId: Int): GuestInfo? {
        var info: GuestInfo? = null
        // Special keys count too, and with duplicates the last match in map order is returned.
        for ((_, v) in synchronized(onMicUserMap) { onMicUserMap.toMap() }) {
            if (v != null && v.userId == userId.toLong()) {
                info = v
            }
        }
        return info
    }

    /**
     * 当前用户是否是管理员（roomInfo.managerFlag）
     */
    fun isManager(): Boolean {
        return roomInfo?.managerFlag == 1
    }

    /** 当前用户是否是房主（roomInfo.ownerId == 当前用户ID） */
    fun isOwner(): Boolean {
        return roomInfo?.ownerId == UserInfoCache.getCachedUserInfo()?.userId?.toInt()
    }

    /** 判断房间类型 ID 是否为已知的 RoomType */
    fun isValidRoomType(roomTypeId: Int): Boolean {
        // Scans every RoomType constant; unknown ids give false.
        return RoomType.values().any { it.id == roomTypeId }
    }

    // ==================== 麦位数据更新 ====================

    /**
     * 设置签到对象信息（SignUpKvInfo → GuestInfo 映射）
     */
    fun setSignTargetInfo(signUpKvInfo: SignUpKvInfo?) {
        val guestInfo = signUpKvInfo?.let {
            GuestInfo().apply {
                userId = it.userId.toLong()
                micStatus = it.micStatus
                isCloseMic = it.isCloseMic
                // A missing decoration is stored as an empty string, while the other fields are
                // copied as given.
                avatarDecoration = it.avatarDecoration ?: ""
                name = it.name
                gender = it.gender
                photo = it.photo
                expiredTime = it.expiredTime
            }
        }
        // Same transition rule as setBossInfo: the event fires only when the sign target appears
        // or disappears.
        val shouldRefresh = (onMicUserMap["signTargetInfo"] == null && guestInfo != null) ||
                (onMicUserMap["signTargetInfo"] != null && guestInfo == null)
        onMicUserMap["signTargetInfo"] = guestInfo
        if (shouldRefresh) {
            EventBus.getDefault().post(GiftPanelMicUserEvent())
        }
    }

    /** 查找第一个空闲的 guestInfo 麦位位置号（从 1 开始），麦位表为空时返回 1，未找到返回 -1 */
    fun findFreeMicIndex(): Int {
        if (onMicUserMap.isEmpty()) {
            return 1
        }
        // The loop runs up to the map size, which also counts hostInfo, guestInfoBoss and
        // signTargetInfo, but not past the room's seats (8, or 20 in a custom room), so a room
        // whose seats are all taken gives -1. Example: hostInfo, guestInfo_1 and guestInfo_2 give
        // size 3, so guestInfo_3 is checked and 3 is returned. A key stored with a null value
        // counts as free.
        for (i in 0 until minOf(onMicUserMap.size, if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) 20 else 8)) {
            if (onMicUserMap["guestInfo_${i + 1}"] == null) {
                return i + 1
            }
        }
        return -1
    }

    /** 设置主持人麦信息 */
    fun setHostInfo(host: GuestInfo?) {
        // Same transition rule as setBossInfo: the event fires only when the host appears or
        // disappears.
        val shouldRefresh = (onMicUserMap["hostInfo"] == null && host != null) ||
                (onMicUserMap["hostInfo"] != null && host == null)
        onMicUserMap["hostInfo"] = host
        if (shouldRefresh) {
            EventBus.getDefault().post(GiftPanelMicUserEvent())
        }
    }

    /** 获取当前选中用户（只取第一个） */
    fun getFirstSelectedUserId(): Int {
        // The LinkedHashSet keeps insertion order, so this is the earliest id still selected, or
        // -1 when none is.
        return selectedUserIds.firstOrNull() ?: -1
    }

    // ==================== 用户选择状态 ====================

    /** 当前选中的用户 ID 集合 */
    private val selectedUserIds = LinkedHashSet<Int>()

    /** 批量设置选中用户 */
    fun setSelectedUserIds(ids: List<Int>) {
        // Duplicate ids in the list collapse into one entry.
        selectedUserIds.clear()
        selectedUserIds.addAll(ids)
    }

    /** 切换单个用户选中状态 */
    fun toggleSelectedUserId(userId: Int) {
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId)
        } else {
            selectedUserIds.add(userId)
        }
    }

    /** 获取当前麦位申请排名列表 */
    fun getUserApplyRanks(): ArrayList<UserApplyRank> {
        // Returns the stored list itself, so changes made by callers change what this manager
        // holds.
        return userApplyRankList
    }

    // ==================== 数据设置方法 ====================

    fun setUserApplyRanks(userApplyRanks: ArrayList<UserApplyRank>?) {
        if (userApplyRanks.isNullOrEmpty()) {
            // An empty or null input clears the current list in place rather than replacing it.
            userApplyRankList.clear()
        } else {
            // Keeps the caller's list object, so a later clear here or in resetRoomState also
            // empties that caller's list.
            userApplyRankList = userApplyRanks
        }
    }

    /** 设置 PK 倒计时信息，null 时同步更新 roomInfo.isPk=2 */
    fun setPkCountdown(countdown: PkCountdown?) {
        // A null countdown marks the room's isPk as 2 before the cached countdown is dropped.
        if (countdown == null) roomInfo?.isPk = 2
        this.pkCountdownInfo = countdown
    }

    /** 获取当前房间 ID（roomInfo 为 null 时返回 0） */
    fun getRoomId(): Int {
        // 0 is also the roomId that joinRoom stores when userLocation is 3, so 0 does not always
        // mean no room.
        return roomInfo?.roomId ?: 0
    }

    /** 房间是否已打开 */
    fun isRoomOpenNow(): Boolean {
        return isRoomOpen
    }

    /** 设置房间是否已打开 */
    fun setRoomOpen(open: Boolean) {
        isRoomOpen = open
    }

    /** 跳转房间（先退出当前房间再加入新房间） */
    fun switchToRoom(roomId: Int) {
        // Shows no loading dialog, but the leave error path still calls dismiss.
        leaveCurrentRoomThenJoin(roomId, 0, 0)
    }

    private fun setFreeApply(status: Int) {
        isFreeApply = status == 1
    }

    /**
     * 重置所有房间状态
     * 调用时机：
     * - 退出融云聊天室（exitChatRoomThenJoin 回调）
     * - 融云未连接时（exitChatRoomThenJoin 中直接清理）
     */
    fun resetRoomState() {
        // Listener removal comes first, so no attribute callbacks arrive while the fields below
        // are being cleared.
        RongChatRoomHelper.getInstance().unRegisterAllChatRoomAttrsListener()
        roomInfo = null
        userLocation = -1
        // roomType, micUserIds, the selected users, channelWithdrawControl, customHost and
        // isRoomOpen are not reset here and carry over into the next room.
        onMicUserMap.clear()
        isFreeApply = false
        gameWordKvInfo = null
        gameWordEndTimeKvInfo = null
        pkCountdownInfo = null
        // Clears in place, which also empties any list handed in through setUserApplyRanks.
        userApplyRankList.clear()
        // 清理 ViewModel 和 ViewModelStore，避免房间切换后残留旧数据
        viewModelStoreOwner?.clearViewModelStore()
        viewModel = null
    }

    /**
     * 释放管理器
     * 移除融云 KV 监听
     */
    fun release() {
        // Undoes the listener registration from init; the notice listener set in init stays.
        RongChatRoomHelper.getInstance().removeChatRoomListener(this@RoomManager)
    }

    // ==================== KV 监听（RongCloud KVStatusListener 接口实现） ====================

    override fun onChatRoomKVUpdate(chatRoomId: String?, kv: Map<String, String>?) {
        if (kv == null || kv.isEmpty()) return
        // Keys are handled one by one in the map's iteration order, each with its own value.
        kv.keys.forEach { handleRoomKv(it, kv[it]) }
    }

    override fun onChatRoomKVRemove(chatRoomId: String?, kv: Map<String, String>?) {
        if (kv == null || kv.isEmpty()) return
        // Values are ignored; each removed key is treated as a deletion by passing null.
        kv.keys.forEach { handleRoomKv(it, null) }
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
        // 不处理同步事件
    }

    /**
     * Writes one guestInfo seat under the map's lock and posts the refresh event after the lock is
     * released.
     */
    fun placeOnMic(userInfo: GuestInfo?, position: Int) {
        var shouldRefresh = false
        synchronized(onMicUserMap) {
            // In a line room, a user who arrives at a seat is first removed from any key whose
            // name does not end with the new position. Example: user 7 stored under guestInfo_2
            // and now placed at 5 loses the guestInfo_2 entry. Keys such as hostInfo also count,
            // since they do not end in a digit.
            if (this.roomType == RoomType.ROOM_TYPE_LINE.id && userInfo != null && userInfo.userId > 0) {
                // The explicit iterator lets entries be removed during the scan.
                val iterator = onMicUserMap.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val existingUser = entry.value
                    // 如果发现用户已在其他非指定位置，则移除该条目
                    if (existingUser != null && existingUser.userId == userInfo.userId) {
                        if (!entry.key.endsWith(position.toString())) {
                            iterator.remove()
                            shouldRefresh = true
                        }
                    }
                }
            }
            // 占用或下麦都会导致界面变化，需要刷新
            if ((onMicUserMap["guestInfo_$position"] == null && userInfo != null) || (onMicUserMap["guestInfo_$position"] != null && userInfo == null)) {
                shouldRefresh = true
            }
            // Only the incoming object is flagged; nothing here sets selected back to false.
            if (this.roomType == RoomType.ROOM_TYPE_LINE.id && this.selectedUserId > 0 && userInfo != null && userInfo.userId == this.selectedUserId) {
                userInfo.selected = true
            }
            // A null user is stored as a null value, so the key stays in the map.
            onMicUserMap["guestInfo_$position"] = userInfo
        }
        if (shouldRefresh) {
            EventBus.getDefault().post(GiftPanelMicUserEvent())
        }
    }

    /** 根据 KV 更新全量麦位ID列表 */
    fun setMicUserIds(micUserKV: MicUserKV?) {
        // Replaced as a whole on each push; a null KV leaves the list empty.
        micUserIds.clear()
        micUserKV?.userIds?.let {
            micUserIds.addAll(it)
        }
    }
    // Members callers use under other names (aliases of the state above).
    @get:JvmName("roomIdValue") val roomId: Int get() = getRoomId()
    /**
     * The members from here on forward to the methods above and hold no state of their own, except
     * joinedRoomId.
     */
    fun getRoomInfo(): GetRoomInfoEntity? = roomInfo
    fun getRoomType(): Int = roomType
    fun getToken(): String? = token
    fun getSessionTime(): Long = sessionTime
    /**
     * Returns 1 for open and 0 for not open.
     */
    fun getRoomOpenState(): Int = if (isRoomOpen) 1 else 0
    /** The room whose year-beast team the user joined (-1: none). */
    var joinedRoomId = -1
    /**
     * Despite its name, this stores the given index into joinedRoomId.
     */
    fun setRankIndex(index: Int) { joinedRoomId = index }
    fun isCompereOrAbove(): Boolean = isManagerOrCompere()
    fun isCompere(): Boolean = isCurrentUserCompere()
    /**
     * Returns the same result as isCurrentUserCompere.
     */
    fun applyMicType(): Boolean = isCurrentUserCompere()
    val selectedUserFirst: Int get() = getFirstSelectedUserId()
    fun isOwnerRole(): Boolean = isOwner()
    fun isManagerRole(): Boolean = isManager()
    fun getEmptySeatIndex(): Int = findFreeMicIndex()
    fun hasSeatPrivilege(): Boolean = isManagerOrCompere()
    fun isRoomOpen(): Boolean = isRoomOpenNow()
    /**
     * Both this and isSelfPlayer check the current logged-in user through isOnMic with its default
     * 0.
     */
    fun isOnMicUser(): Boolean = isOnMic()
    fun isSelfPlayer(): Boolean = isOnMic()
    fun setFansGroupFlag(flag: Boolean) { isFansGroupFlag = flag }
    fun isRoomOwner(): Boolean = isOwner()
    fun isRoomHost(): Boolean = isHost()
    fun isRoomAdmin(): Boolean = isManager()
    fun getCurrentRoom(): GetRoomInfoEntity? = roomInfo
    fun checkRoomState(): Boolean = roomInfo != null
    /**
     * The JvmName gives Java callers a getter distinct from the isCustomHostSelf() function.
     */
    @get:JvmName("customHostSelfValue") val isCustomHostSelf: Boolean get() = isCustomHostSelf()
}
