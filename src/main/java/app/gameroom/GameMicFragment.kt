/*
 * Runs a row of mic seats and a WebView game page inside a chat room, and keeps the two in step.
 * Seat contents arrive as chat-room key/values (compereInfo, bossInfo, guestInfo_N). They are
 * parsed into GuestInfo and copied onto a fixed nine-row adapter list, and RTC volume reports
 * drive the voice animation on each seat. The game page loads once the room's game config comes
 * back over HTTP. The page calls into the app through a JavaScript interface, and the app answers
 * by running gameActionUpdate(...) scripts in the WebView. Listeners are registered in onAttach
 * and released in onDestroy, which also tears down the WebView.
 */
package app.gameroom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import room.adapter.MicGuestAdapter
import app.agora.AgoraManager
import api.ApiService
import app.http.ResultCallback
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.entity.SooFunConfigData
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.opensource.svgaplayer.SVGAImageView
import app.constants.RoomType
import databinding.GoodsDialogBinding
import app.game.GameJsBridge
import app.game.WebViewConfigurator
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.RoomManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import app.session.PlaybackState
import room.R
import app.agora.events.RtcEventAdapter
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.json.GsonProvider
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Implements both chat-room listener interfaces, so it receives key/value pushes, removals and the
 * full attribute list requested in onAttach, and routes all three into handleKvUpdate.
 */
class GameMicFragment() : BaseFragment2(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * Filled from the constructor or, after the system recreates the fragment, from arguments in
     * onAttach; it is used there to request the room's attributes.
     */
    private var chatroomId: String = ""
    private var micAdapter: MicGuestAdapter? = null
    /**
     * Backing list for the seat adapter, filled once with nine placeholders by initGuestSeats; its
     * size (9) is also the bound used by updateCoupleNeighbor.
     */
    private var guestList: MutableList<GuestInfo> = mutableListOf()
    private var currentUser: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
    /**
     * Open ids of the players the game reports as seated (callback type 16); refreshGuestItem
     * reads it to recompute isInSudGame whenever a seat is refilled.
     */
    private var sudGamePlayerOpenIds: MutableList<String> = mutableListOf()
    /**
     * Set from the game config response; it is sent to the game as the acting user in role updates
     * and kick replies.
     */
    private var ownerUserId: String? = null
    private lateinit var binding: GoodsDialogBinding
    private var roomInfo: GetRoomInfoEntity? = null
    private lateinit var api: ApiService

    /**
     * Returns an empty string when no game base URL is set, so setupWebBridge and resetGameState
     * then load an empty URL.
     */
    private fun buildGameUrl(): String {
        val baseUrl = RoomManager.getInstance().sooFunGameUrl
        if (baseUrl.isNullOrEmpty()) return ""

        // 以屏幕高度的比例告知游戏页面上下需要留出的边距
        val screenHeight = DeviceUtils2.getScreenHeight(requireContext())
        val topHeightPx = DeviceUtils2.dpToPx(requireContext(), 150f)
        val bottomHeightPx = DeviceUtils2.dpToPx(requireContext(), 120f)

        // Margins are fractions of screen height, not pixels. On a 2400 px screen at density 3,
        // 150 dp is 450 px, so the top margin is 0.1875 and the bottom margin (360 px) is 0.15.
        val marginTopPercent = topHeightPx / screenHeight.toFloat()
        val marginBottomPercent = bottomHeightPx / screenHeight.toFloat()

        // Query parameters are joined with "&" if the base URL already has a query string, or they
        // start one with "?" otherwise.
        val gameUrl = "$baseUrl" +
                if (baseUrl.contains("?")) {
                    "&game_margin_top=$marginTopPercent&game_margin_bottom=$marginBottomPercent&game_scale=true"
                } else {
                    "?game_margin_top=$marginTopPercent&game_margin_bottom=$marginBottomPercent&game_scale=true"
                }

        return gameUrl
    }

    /**
     * Also handed to GameJsBridge, so scripts from both the bridge and sendGameAction take this
     * route. post moves loadUrl onto the WebView's thread, because callers may run on the
     * JavaScript-interface thread.
     */
    private val sendGameActionCallback: (String) -> Unit = { result ->
        val jsContent = "javascript:$result"
        binding.webView.post {
            binding.webView.loadUrl(jsContent)
        }
    }

    private fun sendGameAction(map: Map<String, Any>) {
        // Wraps the map as JSON inside a gameActionUpdate call. For example, a role update becomes
        // gameActionUpdate({"type":5,"params":{"role":2,"userId":...}}), although HashMap does not
        // fix the key order.
        val reqStr = "gameActionUpdate(" + GsonProvider.getGson().toJson(map) + ")"
        sendGameActionCallback(reqStr)
    }

    /**
     * Entry point for messages from the game page. type is read as a string and converted with
     * toInt, so a missing or non-numeric type throws here. params is parsed only when it is
     * present.
     */
    private val gameCallbackHandler: (String) -> Unit = { result ->
        LogUtils.i("sendGameCallback:$result")
        val resObject = JSONObject(result)
        val type = resObject.optString("type").toInt()
        val paramsStr = resObject.optString("params")
        val params = if (paramsStr.isNotEmpty()) JSONObject(paramsStr) else null
        LogUtils.i("sendGameType:$type")
        when (type) {
            7//拉起用户资料卡
            -> {
                LogUtils.i("拉起用户资料卡 userid:${params?.optString("userId")}")
            }
            13//游戏开始
            -> {
                ToastUtils.show("游戏开始")
            }
            14//游戏结束
            -> {
                ToastUtils.show("游戏结束")
            }
            15//麦位操作
            -> {
                params?.let {
                    // An optType of 0 from a plain member means the player wants a seat. The app
                    // first asks for a real mic seat and forwards the type 4 action only once the
                    // server agrees. Owners, managers and other optTypes are forwarded at once.
                    val optType = it.optInt("optType")
                    val userId = it.optString("userId")
                    val seat = it.optInt("seat")
                    val params = HashMap<String, Any>()
                    params["optType"] = optType
                    params["userId"] = userId
                    params["seat"] = seat
                    val map = HashMap<String, Any>()
                    map["type"] = 4
                    map["params"] = params
                    if (optType == 0 && !RoomManager.getInstance().isOwnerRole() && !RoomManager.getInstance().isManagerRole()) {
                        // No seat is passed, so requestUpMic picks the first empty seat or shows a
                        // "seats full" toast.
                        requestUpMic(listener = object : RoomCallback {
                            override fun onAgreeUserOnMic() {
                                sendGameAction(map)
                            }
                        })
                    } else {
                        sendGameAction(map)
                    }
                }
            }
            16//麦位变化
            -> {
                params?.let {
                    // The player set is rebuilt from scratch on each seat-change message. If
                    // params is missing, the old set stays and is applied again below.
                    sudGamePlayerOpenIds.clear()
                    val jSONArray: JSONArray? = it.optJSONArray("seats")
                    if (jSONArray != null) {
                        for (i in 0 until jSONArray.length()) {
                            val jSONObject = jSONArray.optJSONObject(i)
                            val openId = jSONObject.optString("userId")
                            sudGamePlayerOpenIds.add(openId)
                        }
                    }
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    val items: List<GuestInfo> = micAdapter?.getAllItem() ?: ArrayList()
                    // Only rows whose flag actually flips are notified, with the "mic" payload. An
                    // empty seat list clears every flag.
                    if (sudGamePlayerOpenIds.isNotEmpty()) {
                        for ((i, item) in items.withIndex()) {
                            if (sudGamePlayerOpenIds.contains(item.openId) && !item.isInSudGame) {
                                item.isInSudGame = true
                                micAdapter?.notifyItemChanged(i, "mic")
                            } else if (!sudGamePlayerOpenIds.contains(item.openId) && item.isInSudGame) {
                                item.isInSudGame = false
                                micAdapter?.notifyItemChanged(i, "mic")
                            }
                        }
                    } else {
                        for ((i, item) in items.withIndex()) {
                            if (item.isInSudGame) {
                                item.isInSudGame = false
                                micAdapter?.notifyItemChanged(i, "mic")
                            }
                        }
                    }
                }
            }
            17//踢人
            -> {
                params?.let {
                    val userId = it.optString("userId")
                    val seat = it.optInt("seat")
                    val params = HashMap<String, Any>()
                    // Replies with type 6 and optResult 0 on the owner's behalf. The app does not
                    // remove anyone from a seat itself.
                    params["optResult"] = 0
                    params["optUserId"] = ownerUserId ?: ""
                    params["userId"] = userId
                    params["reason"] = "踢人成功"
                    params["seat"] = seat
                    val map = HashMap<String, Any>()
                    map["type"] = 6
                    map["params"] = params
                    sendGameAction(map)
                }
            }
            18 -> {

            }
            20//发送身份给客户端
            -> {
                // Nothing is sent until the game config has supplied ownerUserId.
                ownerUserId?.let {
                    sendUserRoleUpdate(it)
                }
            }
            else -> {
                LogUtils.e("type:$type is unknown")
            }
        }
    }

    private val closeGameToast: () -> Unit = {
        ToastUtils.show("关闭")
    }
    private val rechargeToast: () -> Unit = {
        ToastUtils.show("去充值")
    }
    private val gameLoadedToast: () -> Unit = {
        ToastUtils.show("游戏加载完毕")
    }
    private val foldGameToast: () -> Unit = {
        ToastUtils.show("收到游戏折叠消息")
    }

    /**
     * Receives Agora volume reports and starts the wave animation on every seat whose user speaks
     * louder than 60. isPalingVoiceAnim is set before the UI-thread hop, so reports that arrive
     * during the 1520 ms animation do not start it again.
     */
    private val volumeListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            val data = micAdapter?.getAllItem()
            if (data == null || data.isEmpty()) return
            if (speakers == null || speakers.isEmpty()) return
            if (isActivityGone()) return
            for (i in data.indices) {
                speakers.forEach { s ->
                    // uid 为 0 表示本地用户
                    if (s.uid == 0) {
                        // Agora reports the local speaker as uid 0. That entry is rewritten in
                        // place to the cached user's id so it can match the user's own seat.
                        s.uid = currentUser?.userId?.toInt() ?: 0
                    }
                    // 音量超过阈值且未在播放时，播放麦位声浪动画
                    if (data[i].userId.toInt() == s.uid && s.volume > 60 && !data[i].isPalingVoiceAnim) {
                        data[i].isPalingVoiceAnim = true
                        // Volume callbacks come off the main thread, and view holders may only be
                        // touched on the UI thread.
                        requireActivity().runOnUiThread {
                            try {
                                startVoiceAnim(data[i], i)
                            } catch (e: Exception) {
                                LogUtils.e("onAudioVolumeIndication" + e.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SVGA overlays drawn between seats. Each is keyed by seat position minus one and lives in
     * coupleContainer, outside the RecyclerView.
     */
    private val coupleNeighborViews = linkedMapOf<Int, SVGAImageView>()

    private var topMargin = 0

    private var roomType = 0

    /**
     * These values are put in arguments too, so a fragment the system recreates through the
     * no-argument constructor takes them back in onAttach.
     */
    constructor(topMargin: Int, roomType: Int, chatroomId: String) : this() {
        this.topMargin = topMargin
        this.roomType = roomType
        this.chatroomId = chatroomId
        arguments = Bundle().also { it.putInt("topMargin", topMargin); it.putInt("roomType", roomType); it.putString("chatroomId", chatroomId) }
    }

    override fun initData() {

    }

    /**
     * Does nothing if the seat's row is not laid out. The seat drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun stopVoiceAnim(i: Int) {
        if (isActivityGone()) return
        val findViewHolderForAdapterPosition =
            binding.micRecyclerView.findViewHolderForAdapterPosition(i)
        if (findViewHolderForAdapterPosition != null) {
            val downVoiceAnim = (findViewHolderForAdapterPosition as BaseViewHolder).getView<ImageView>(
                R.id.iv_voice_anim)
            val mVoiceDrawableAnim = downVoiceAnim.drawable as AnimationDrawable
            mVoiceDrawableAnim.stop()
            downVoiceAnim.setInvisible()
        }
    }

    override fun initView(saveInstanceState: Bundle?) {
        // The binding is created before anything else, because every later step and all listener
        // callbacks read it.
        binding = GoodsDialogBinding.bind(requireView())
        api = RetrofitUtils.getInstance().createService(ApiService::class.java)
        // api and roomInfo must be set before loadRoomConfig, which uses both. Without room info
        // no game page is ever loaded.
        roomInfo = RoomManager.getInstance().getRoomInfo()
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.instance.setAudioEffectPreset(0)
        if (PlaybackState.getInstance().isActive) binding.micRecyclerView.setInvisible() else binding.micRecyclerView.setVisible()
        loadRoomConfig()
        // A seat whose userId parses to 0 is empty. Tapping empty seat 0 requests the host mic.
        // Other empty seats request that seat directly if free apply is on, and otherwise open the
        // apply dialog. Tapping an occupied seat posts ShowUserInfoEvent in either branch.
        micAdapter = MicGuestAdapter(requireContext()) { position, item ->
            if (item!!.userId.toInt() == 0) {
                if (position == 0) {
                    requestMicRoom()
                } else {
                    if (RoomManager.getInstance().isFreeApply) {
                        requestUpMic(position)
                    } else {
                        showMicApplyDialogEvent()
                    }
                }
            } else {
                val currentUser = UserInfoCache.getCachedUserInfo()
                if (currentUser != null && item.userId == currentUser.userId) {
                    EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
                } else {
                    EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
                }
            }
        }
        binding.micRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = micAdapter
        }
        val itemAnimator = binding.micRecyclerView.itemAnimator as SimpleItemAnimator
        // Change animations are turned off, so the frequent "mic" payload updates redraw rows in
        // place without a cross-fade.
        itemAnimator.supportsChangeAnimations = false
        (binding.micRecyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
        // Runs after the adapter exists, since initGuestSeats hands the list to micAdapter and
        // would skip that step if it were null.
        initGuestSeats()
        binding.micRecyclerView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onGameLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        WebViewConfigurator.configure(requireContext(), binding.webView)
    }

    /**
     * Ignores all the reported bounds. On each layout change of the seat list it posts the game
     * height as screen height minus 130 dp. At density 3 on a 2400 px screen that is 2400 − 390 =
     * 2010.
     */
    private fun onGameLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val screenHeight = DeviceUtils2.getScreenHeight(requireContext())
        val px = DeviceUtils2.dpToPx(requireContext(), 130f)
        val gameHeight = screenHeight - px
        EventBus.getDefault().post(RoomLayoutChangeEvent(gameHeight))
    }

    private fun setupWebBridge(roomConfigData: SooFunConfigData) {
        // The role is written into the config before the bridge gets it: 2 for owners and
        // managers, 0 otherwise, the same rule sendUserRoleUpdate uses.
        roomConfigData.role = if (hasAdminPrivilege()) 2 else 0
        val bridge = GameJsBridge(
            roomConfigData,
            sendGameActionCallback,
            gameCallbackHandler,
            closeGameToast,
            rechargeToast,
            gameLoadedToast,
            foldGameToast
        )
        // The interface is added before loadUrl, so the page can call NativeBridge as soon as it
        // starts.
        binding.webView.addJavascriptInterface(bridge, "NativeBridge")
        binding.webView.loadUrl(buildGameUrl())
    }

    /**
     * Draws the overlay for seat i + 1 over the next seat (i + 2) and stores it under key i.
     * Placing anything needs i + 2 < 9, so guestInfo_8 (i = 7) never gets an overlay.
     */
    private fun updateCoupleNeighbor(data: GuestInfo?, i: Int) {
        if (data == null || isActivityGone() || i + 2 >= guestList.size) return
        if (data.coupleNeighbor.isNotEmpty()) {
            val svgaImageView = coupleNeighborViews[i]
            if (svgaImageView != null) {//之前存在过，移除
                // An earlier overlay under the same key is taken off first, so each seat pair
                // keeps at most one.
                binding.coupleContainer.removeView(coupleNeighborViews[i])
            }
            val svga = SVGAImageView(requireContext())
            Glide.with(mContext).load(data.coupleNeighbor).into(svga)
            if (isActivityGone()) return
            val findViewHolderForAdapterPosition = binding.micRecyclerView.findViewHolderForAdapterPosition(i + 2)
            // If the adapter still has pending updates, the call is tried again after 500 ms.
            // Otherwise a missing holder means the seat is off screen, and no overlay is placed.
            if (findViewHolderForAdapterPosition == null) {
                // 目标麦位尚未布局，稍后重试; once the list is laid out, a seat with no holder is off
                // screen and is not retried.
                if (binding.micRecyclerView.hasPendingAdapterUpdates()) binding.micRecyclerView.postDelayed({
                    updateCoupleNeighbor(data, i)
                }, 500)
                return
            }
            (findViewHolderForAdapterPosition as BaseViewHolder).let {
                val location = IntArray(2)
                it.itemView.getLocationInWindow(location)
                svga.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The overlay is half the seat's size, shifted a quarter width to the left and a
                // fifth of the height down. A 200×240 seat at window (400, 300) gives a 100×120
                // overlay at (350, 348).
                svga.layoutParams.width = it.itemView.width / 2
                svga.layoutParams.height = it.itemView.height / 2
                svga.x = location[0] * 1f - it.itemView.width / 4
                svga.y = location[1] * 1f + it.itemView.height / 5
                binding.coupleContainer.addView(svga)
                coupleNeighborViews[i] = svga
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.goods_dialog
    }

    /**
     * Throws if the row has no view holder, which is why the volume listener wraps this call in
     * try/catch.
     */
    private fun startVoiceAnim(data: GuestInfo, position: Int) {
        if (isActivityGone()) return
        val findViewHolderForAdapterPosition =
            binding.micRecyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder
        val downVoiceAnim = findViewHolderForAdapterPosition.getView<ImageView>(R.id.iv_voice_anim)
        downVoiceAnim.setVisible()
        val mVoiceDrawableAnim = downVoiceAnim.drawable as AnimationDrawable
        mVoiceDrawableAnim.isOneShot = false
        mVoiceDrawableAnim.start()
        // 1520 ms later the animation stops and isPalingVoiceAnim is cleared, so louder speech can
        // start it again.
        downVoiceAnim.postDelayed({ stopGuestVoiceAnim(data, mVoiceDrawableAnim, downVoiceAnim) }, 1520)
    }

    private fun stopGuestVoiceAnim(data: GuestInfo, mVoiceDrawableAnim: AnimationDrawable, ivVoiceAnim: ImageView) {
        data.isPalingVoiceAnim = false
        mVoiceDrawableAnim.stop()
        ivVoiceAnim.setInvisible()
    }

    /**
     * Copies the new values onto the adapter's existing item instead of replacing it, so fields
     * not listed here, such as isPalingVoiceAnim, carry over. isInSudGame is recomputed from the
     * current player set.
     */
    private fun refreshGuestItem(position: Int, newInfo: GuestInfo, isGuestView: Boolean) {
        micAdapter?.getAllItem()!![position].apply {
            userId = newInfo.userId
            name = newInfo.name
            privilegeNickname = newInfo.privilegeNickname
            photo = newInfo.photo
            gender = newInfo.gender
            micStatus = newInfo.micStatus
            avatarDecoration = newInfo.avatarDecoration
            loveValue = newInfo.loveValue
            this.seat = newInfo.seat
            this.openId = newInfo.openId
            this.isInSudGame = sudGamePlayerOpenIds.contains(newInfo.openId)
        }
        micAdapter?.notifyItemChanged(position, "mic")
        // Couple overlays apply only to guest seats. The host and boss rows pass false.
        if (!isGuestView) return
        if (newInfo.coupleNeighbor.isEmpty()) {
            removeCoupleNeighbor(position)
        } else {
            // position − 1 is the key removeCoupleNeighbor uses for the same seat, so adding and
            // removing stay paired.
            updateCoupleNeighbor(newInfo, position - 1)
        }

    }

    private fun showMicApplyDialogEvent() {
        EventBus.getDefault().post(ShowMicApplyDialogEvent(isInvite = RoomManager.getInstance().isManagerRole()))
    }

    private fun updateBossInfo(it: GuestInfo?) {
        if (isActivityGone()) return
        // The boss occupies row 1. An empty boss seat is a placeholder with micType 2, and its
        // wave animation is stopped.
        refreshGuestItem(1, it ?: createEmptyGuest(2), false)
        if (it == null) {
            stopVoiceAnim(1)
        }
    }

    private fun updateCompereInfo(it: GuestInfo?) {
        if (isActivityGone()) return
        refreshGuestItem(0, it ?: createEmptyGuest(1), false)
        if (it == null) {
            stopVoiceAnim(0)
        }
        // After the host seat changes, the game is sent the current role again.
        ownerUserId?.let {
            sendUserRoleUpdate(it)
        }
    }

    private fun sendUserRoleUpdate(userId: String) {
        val role = if (hasAdminPrivilege()) 2 else 0
        val params = HashMap<String, Any>()
        params["role"] = role
        params["userId"] = userId
        val map = HashMap<String, Any>()
        // Type 5 tells the game the role of the given user, again 2 for admins and 0 otherwise.
        map["type"] = 5
        map["params"] = params
        sendGameAction(map)
    }

    private fun hasAdminPrivilege(): Boolean {
        val room = RoomManager.getInstance()
        val managerRole = room.isManagerRole()
        val owner = room.isOwner()
        val manager = room.isManager()
        return managerRole || owner || manager
    }

    private fun isActivityGone(): Boolean {
        // isAdded is checked first, because requireActivity throws on a fragment that is not
        // attached.
        return !isAdded || requireActivity().isFinishing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restores the constructor values from arguments, which covers a fragment recreated
        // through the no-argument constructor.
        arguments?.let { topMargin = it.getInt("topMargin"); roomType = it.getInt("roomType"); chatroomId = it.getString("chatroomId", "") }
        AgoraManager.instance.addRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, GameMicFragment::class.java.simpleName)
        // Requests all current attributes. The reply comes back through chatRoomAttrs, which fills
        // the seats even before any live key/value push arrives.
        RongChatRoomHelper.getInstance().chatRoomId(chatroomId).currentTag(GameMicFragment::class.java.simpleName).getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    private fun initGuestSeats() {
        // Nine rows: row 0 is the host (micType 1) and rows 1 to 8 are guests (micType 3).
        for (i in 0 until 9) {
            var item = GuestInfo()
            item = if (i < 1) {
                createEmptyGuest(1)
            } else {
                createEmptyGuest(3)
            }
            guestList.add(item)
        }
        micAdapter?.setNewItem(guestList)

    }

    private fun createEmptyGuest(micType: Int): GuestInfo {
        return GuestInfo().apply {
            this.micType = micType
            // Placeholder name shown on an empty seat.
            name = "虚位以待"
        }
    }

    private fun loadRoomConfig() {
        val room = roomInfo ?: return
        val id = room.roomId
        addSubscription(HttpHelper.Builder.builder(api.getSooFunConfig(id)).callback(object :
            ResultCallback<BaseEntity<SooFunConfigData>>() {
            override fun onData(base: BaseEntity<SooFunConfigData>) {
                base.data?.let {
                    // ownerUserId is set before the bridge is built, so role messages sent while
                    // the page loads already carry it.
                    ownerUserId = it.userId
                    setupWebBridge(it)
                }
            }

        }).toSubscribe())
    }

    private fun requestMicRoom() {
        // Needs both the live room info and the copy cached in initView.
        if (RoomManager.getInstance().getRoomInfo() == null) return
        val room = roomInfo ?: return
        ChatRoomService.getInstance()?.hostOnMic(room.roomId, null)
    }

    private fun requestUpMic(seat: Int = -1, listener: RoomCallback? = null) {
        var position = seat
        // Seats above 8 are rejected. −1 means pick any free seat.
        if (position > 8) return
        if (position == -1) {
            // 未指定麦位时取空闲麦位
            position = RoomManager.getInstance().getEmptySeatIndex()
            if (position == -1 || position > 8) {
                ToastUtils.show("座位已满，无法上麦")
                return
            }
        }
        val user = UserInfoCache.getCachedUserInfo()
        if (user != null) {
            // Returns silently if there is no room info. The listener is passed on, so the
            // agreement callback from the type 15 game message fires through it.
            ChatRoomService.getInstance()?.agreeRoomUserOnMic(RoomType.ROOM_TYPE_CHAT.id, roomInfo?.roomId ?: return, user.userId.toInt(), position, 0, listener)
        }
    }

    private fun updateGuestSeat(item: GuestInfo?, i: Int) {
        if (isActivityGone()) return
        // An empty value fills a guest placeholder, then stops that seat's animation and removes
        // its overlay.
        refreshGuestItem(i, item ?: createEmptyGuest(3), true)
        if (item == null) {
            stopVoiceAnim(i)
            removeCoupleNeighbor(i)
        }
    }

    private fun removeCoupleNeighbor(i: Int) {
        // Takes the same minus-one key that updateCoupleNeighbor stores under.
        binding.coupleContainer.removeView(coupleNeighborViews[i - 1])
        coupleNeighborViews.remove(i - 1)
    }

    override fun onChatRoomKVUpdate(chatRoomId: String?, chatRoomKvMap: MutableMap<String, String>?) {
        chatRoomKvMap?.let {
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    handleKvUpdate(key, it[key])
                }
            }
        }
    }

    private fun handleKvUpdate(key: String, json: String?) {
        // Also skips when the fragment is detached. All parsing and seat updates then run on the
        // UI thread, since key/value callbacks may arrive on another thread.
        if (TextUtils.isEmpty(key) || activity == null || !isAdded) return
        requireActivity().runOnUiThread {
            when (key) {
                "compereInfo" -> updateCompereInfo(
                    if (TextUtils.isEmpty(json)) null else GsonProvider.getGson().fromJson(json, GuestInfo::class.java)
                )
                "bossInfo", "guestInfoBoss" -> updateBossInfo(
                    if (TextUtils.isEmpty(json)) null else GsonProvider.getGson().fromJson(json, GuestInfo::class.java)
                )
                "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4", "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8"
                -> {
                    // The last character of the key is used as the adapter row, so guestInfo_3
                    // updates row 3. A key not ending in a digit would fall back to row 0.
                    val index = key.substring(key.length - 1)

                    // Row 0 is the host seat, so this fallback would refill it with a guest
                    // placeholder.
                    val i = if (StringUtils.isWholeNumber(index)) Integer.parseInt(index) else 0
                    updateGuestSeat(
                        if (TextUtils.isEmpty(json)) null else GsonProvider.getGson().fromJson(json, GuestInfo::class.java),
                        i
                    )
                }
            }
        }
    }

    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {
        // The full attribute list is handled the same way as a live key/value push.
        onChatRoomKVUpdate(chatroomId, attrs)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {

    }

    override fun onChatRoomKVRemove(chatRoomId: String?, chatRoomKvMap: MutableMap<String, String>?) {
        chatRoomKvMap?.let {
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    // A removed key is passed as null, which empties that seat.
                    handleKvUpdate(key, null)
                }
            }
        }
    }

    /**
     * Clears every seat's game flag and reloads the page from a fresh URL. The bridge added
     * earlier stays attached to the WebView.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetGameState() {
        // 清空 SUD 游戏玩家列表
        sudGamePlayerOpenIds.clear()

        // 移除所有麦位上的游戏标识
        micAdapter?.getAllItem()?.forEach { guest ->
            guest.isInSudGame = false
        }
        // Every row may change, so a full refresh is used instead of per-row payloads.
        micAdapter?.notifyDataSetChanged()

        // 重新加载游戏
        binding.webView.loadUrl(buildGameUrl())
    }

    /**
     * Tells the game (type 4, optType 1, seat −1) that the message's target user left the mic. The
     * user is given by open id, not app user id.
     */
    fun sendUnderMicAction(msg: RoomMsgEntity) {
        val params = HashMap<String, Any>()
        params["optType"] = 1
        params["userId"] = msg.toUserOpenId
        params["seat"] = -1
        val map = HashMap<String, Any>()
        map["type"] = 4
        map["params"] = params
        sendGameAction(map)
    }

    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(entity, receiverInfo)
        micAdapter?.enqueueMagicGift(entity, receiverInfo)
    }

    /**
     * Releases the RTC and chat-room listeners that onAttach registered, and drops queued gift
     * effects.
     */
    override fun onDestroy() {
        super.onDestroy()
        AgoraManager.instance.removeRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        micAdapter?.clearAllMagicGifts()
        // A fragment removed before its view was made (one the system restored and the room replaced) has no WebView.
        if (::binding.isInitialized) binding.webView.apply {
            // Blanks the page and detaches the WebView from its parent before destroy.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    fun setMicListVisible(isSilent: Boolean) {
        // May be called before initView has run. In that case the request is ignored. It uses
        // GONE, while initView uses INVISIBLE during playback.
        if (::binding.isInitialized) {
            if (isSilent) binding.micRecyclerView.setGone() else binding.micRecyclerView.setVisible()
        }
    }

}
