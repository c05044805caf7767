/*
 * Shows a horizontal row of nine mic seats above an embedded game view, keeps the seats in step
 * with chat-room key/value attributes, and animates seats whose users are speaking. Attribute
 * updates and removals arrive through the listener callbacks. dispatchRoomKvChange moves them to
 * the UI thread, handleRoomKvKey parses each key, and updateSeatInfo copies the values into the
 * adapter's existing GuestInfo objects. The game is driven through gameViewModel. A game id from
 * the constructor or setSudGameId, combined with the recycler's layout pass, reaches
 * onSudGameIdReady, and LiveData observers feed player, view and join-button changes back into the
 * seats. Seat updates assume initView has already created micAdapter and filled its nine seats.
 */
package app.gameroom

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import room.adapter.MicGuestAdapter
import app.agora.AgoraManager
import app.binding.ListPageBinding
import com.bumptech.glide.Glide
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.BetOnlineEntity
import com.opensource.svgaplayer.SVGAImageView
import app.constants.RoomType
import app.core.RoomManager
import app.agora.events.RtcEventAdapter
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import app.json.GsonProvider
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import room.ChatRoomService
import app.room.callback.RoomCallback
import app.session.BaseGameViewModel
import app.session.PlaybackState
import app.session.QuickStartGameViewModel
import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel
import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState
import java.util.ArrayList
import java.util.LinkedHashMap
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class GameRoomFragment() : BaseFragment2(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    interface GameRoomListener

    private lateinit var binding: ListPageBinding
    /**
     * Set only by the secondary constructor and applied to the seat recycler's top margin in
     * initView.
     */
    private var topMargin = 0
    private var roomId = 0
    /**
     * Passed to RongChatRoomHelper in onAttach to fetch all attributes, and reused as the room id
     * when chatRoomAttrs forwards them.
     */
    private var chatroomId = ""
    /**
     * Empty means there is no game. When it is set, it must parse as a Long, because setSudGameId
     * and resetSudGameState call toLong on it.
     */
    private var sudGameId = ""
    /**
     * Becomes true only in resetSudGameState. Until then, every layout pass of the seat recycler
     * retries onSudGameIdReady.
     */
    private var gameStarted = false

    private var listener: GameRoomListener? = null

    private val tag = "GameRoomFragment"
    private var micAdapter: MicGuestAdapter? = null
    /**
     * Holds the nine placeholder seats built by initGuestSeats and handed to the adapter. Its size
     * bounds the couple-seat positions.
     */
    private val guestList = ArrayList<GuestInfo>()



    /**
     * Read once when the fragment is constructed. It is used to turn the RTC local uid 0 into the
     * real user id.
     */
    private var currentUser:UserInfoEntity?= null

    init {
        currentUser = UserInfoCache.getCachedUserInfo()
    }

    private val gameViewModel = QuickStartGameViewModel()

    /**
     * Registered in onAttach and removed in onDestroy. For every seat it scans every volume
     * report. A seat whose user id matches a report louder than 60 starts the speaking animation,
     * unless isPalingVoiceAnim shows that one is already running.
     */
    private val audioVolumeListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int) {
            val guestInfos: List<GuestInfo?>? = micAdapter?.allItem
            if (guestInfos.isNullOrEmpty() || infos.isNullOrEmpty()) return

            if (isDetachedOrFinishing()) return


            val size = guestInfos.size
            for (i in 0..<size) {
                for (volumeInfo in infos) {
                    // uid 为 0 表示本地用户
                    if (volumeInfo?.uid == 0) {
                        // Rewrites the report in place, so later seats in the outer loop compare
                        // against the real id. If no user is cached, the uid stays 0.
                        volumeInfo?.uid = if(currentUser!==null) currentUser!!.userId.toInt() else 0
                    }
                    // 音量超过 60 时播放麦位说话动画
                    if (guestInfos[i]!!.userId.toInt() == volumeInfo?.uid!! && volumeInfo.volume > 60) {
                        if (guestInfos[i]!!.isPalingVoiceAnim) {
                            continue
                        }
                        // Set before posting, so reports arriving in the next 1520 ms do not queue
                        // a second animation for the same seat. clearVoiceAnim resets it.
                        guestInfos[i]!!.isPalingVoiceAnim = true
                        // Posted to the UI thread because playVoiceAnimation notifies the adapter
                        // and posts on the RecyclerView.
                        requireActivity().runOnUiThread {
                            try {
                                playVoiceAnimation(guestInfos[i]!!, i)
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
     * Keyed by the anchor position passed to showCoupleNeighborEffect, which is the seat index
     * minus one. The value is the overlay view added to rootLayout.
     */
    private val seatViews = LinkedHashMap<Int, SVGAImageView>()

    /**
     * 处理情侣座
     */
    private fun showCoupleNeighborEffect(info: GuestInfo?, i: Int) {
        // Draws the couple-seat image over the boundary between adapter positions i+1 and i+2. The
        // caller passes i as the seat index minus one, so guestInfo_3 gives i=2 and anchors on the
        // view holder at position 4.
        if (info == null ) {
            return
        }

        if (isDetachedOrFinishing() ) {
            return
        }

        var coupleNeighbor = info.coupleNeighbor


        // Position i+2 must exist. With nine seats, i can be at most 6, so guestInfo_8 (i=7) never
        // shows an effect.
        if (coupleNeighbor == "" || i + 2 >= guestList.size) {
            return
        }
        // Removes any overlay already shown for this anchor, so repeated updates do not stack
        // images.
        if (seatViews[i]!=null) {
            binding.rootLayout.removeView(seatViews[i])
        }
        val svgaImageView = SVGAImageView(requireContext())
        Glide.with(requireContext()).load(coupleNeighbor).into(svgaImageView)
        if (isDetachedOrFinishing() ) {
            return
        }
        // The holder is null while the position is not laid out. In that case the call is retried
        // every 500 ms until the holder appears or the fragment detaches, and the view created in
        // this attempt is dropped.
        val viewHolder = binding.micRecyclerView.findViewHolderForAdapterPosition(i + 2)
        if (viewHolder != null) {
            viewHolder as BaseViewHolder
            // 获取 ViewHolder 的位置
            val location = IntArray(2)
            viewHolder.itemView.getLocationInWindow(location)

            // 设置 SVGAImageView 的位置和大小
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            svgaImageView.layoutParams = layoutParams
            // The overlay is half the item's size and is shifted left by a quarter of the item
            // width, so it is centred on the item's left edge. For an item 100 px wide at x=300,
            // it is 50 px wide at x=275.
            svgaImageView.layoutParams.width = viewHolder.itemView.width / 2
            svgaImageView.layoutParams.height = viewHolder.itemView.height / 2


            // 设置中心位置
            svgaImageView.x = location[0].toFloat() - viewHolder.itemView.width / 4
            svgaImageView.y = location[1].toFloat() + viewHolder.itemView.height / 5

            // 添加到根布局
            binding.rootLayout.addView(svgaImageView)

            seatViews.put(i, svgaImageView)
        } else {
            // 延迟再次调用
            binding.micRecyclerView.postDelayed({ this.showCoupleEffectDelayed(info, i) }, 500)
        }
    }

    private fun showCoupleEffectDelayed(info: GuestInfo, i: Int) {
        showCoupleNeighborEffect(info, i)
    }

    /**
     * Drops empty keys and calls made while detached. A null value means the key was removed and
     * resets that seat.
     */
    private fun dispatchRoomKvChange(key: String?, value: String?) {
        if (TextUtils.isEmpty(key) || activity == null || !isAdded) {
            return
        }
        requireActivity().runOnUiThread(Runnable { this.handleRoomKvKey(key!!, value) })
    }

    /**
     * Each known key maps to one seat. An empty or null value puts back a placeholder, and unknown
     * keys are ignored.
     */
    private fun handleRoomKvKey(key: String, value: String?) {

        when (key) {
            "compereInfo" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson<GuestInfo?>(value, GuestInfo::class.java)
                    updateCompereSeat(guestInfo)
                } else {
                    updateCompereSeat(null)
                }
            }

            "bossInfo", "guestInfoBoss" -> {
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson<GuestInfo?>(value, GuestInfo::class.java)
                    updateBossSeatInfo(guestInfo)
                } else {
                    updateBossSeatInfo(null)
                }
            }

            "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4", "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8" -> {
                // Takes the key's last character as the seat index. That index is also the adapter
                // position, because positions 0 and 1 hold the compere and boss seats.
                val indexStr = key.substring(key.length - 1)
                var index = 0
                if (StringUtils.isWholeNumber(indexStr)) {
                    index = indexStr.toInt()
                }
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo = GsonProvider.getGson().fromJson<GuestInfo?>(value, GuestInfo::class.java)
                    updateGuestSeat(guestInfo, index)
                } else {
                    updateGuestSeat(null, index)
                }
            }

            "sudGamePropWear" -> if (getGameState2() != 2) {
                return
            } else {
                if (!TextUtils.isEmpty(value)) {
                    val userId = GsonProvider.getGson().fromJson<BetOnlineEntity?>(
                        value,
                        BetOnlineEntity::class.java
                    )
                    handleSudPlayerWear(userId!!.userId)

                } else {
                    handleSudPlayerWear(null)
                }
            }
        }
    }

    /**
     * Refreshes the skin list only for a positive user id. A removal, which arrives as null, does
     * nothing.
     */
    private fun handleSudPlayerWear(integer: Int?) {
        if (isDetachedOrFinishing() ) {
            return
        }

        if (integer != null && integer > 0) {
            refreshSudPlayerList()
        }
    }

    fun getGameState2(): Int {
        return gameViewModel.gameStatus.gameState
    }

    /**
     * Returns a copy, so callers do not see later changes to the view model's set.
     */
    fun getPlayerInSetList(): List<String> {
        val playerInSet = gameViewModel.gameStatus.playerInSet
        return playerInSet.toList()
    }

    /**
     * Seat 0 never gets a couple effect. When the seat is cleared, a full rebind without the "mic"
     * payload follows the partial one.
     */
    private fun updateCompereSeat(info: GuestInfo?) {
        if (isDetachedOrFinishing()) {
            return
        }
        updateSeatInfo(0, info ?: createEmptySeatInfo(1), false)
        if (info == null) {
            notifyMicItemChanged(0)
        }
    }

    /**
     * Seat 1. Its placeholder uses micType 2.
     */
    private fun updateBossSeatInfo(info: GuestInfo?) {
        if (isDetachedOrFinishing()) return
        updateSeatInfo(1, info ?: createEmptySeatInfo(2), false)
        if (info == null) {
            notifyMicItemChanged(1)
        }
    }

    /**
     * Besides the full rebind, clearing a guest seat also removes the couple overlay anchored on
     * the seat before it.
     */
    private fun updateGuestSeat(info: GuestInfo?, index: Int) {
        if (isDetachedOrFinishing()) return
        updateSeatInfo(index, info ?: createEmptySeatInfo(3), true)
        if (info == null) {
            notifyMicItemChanged(index)
            removeCoupleEffect(index)
        }
    }


    /**
     * isAdded is checked first, so requireActivity is never reached while detached.
     */
    private fun isDetachedOrFinishing() = !isAdded || requireActivity().isFinishing

    private fun notifyMicItemChanged(position: Int) {
        if (isDetachedOrFinishing()) {
            return
        }
        if (micAdapter != null) {
            micAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Takes the seat index and removes the overlay stored under index - 1, which matches the key
     * used when the effect was shown.
     */
    private fun removeCoupleEffect(index: Int) {
        binding.rootLayout.removeView(seatViews[index - 1])
        seatViews.remove(index - 1)
    }

    /**
     * Placeholder seat. The click handler treats a seat with user id 0 as empty.
     */
    private fun createEmptySeatInfo(type: Int): GuestInfo {
        val guestInfo = GuestInfo()
        guestInfo.micType = type
        guestInfo.name="虚位以待"
        return guestInfo
    }

    private fun showMicApplyDialog(isApply: Boolean) {
        EventBus.getDefault().post(ShowMicApplyDialogEvent(isApply))
    }


    /**
     * Asks the server for a game skin for the current game id and the players now in the game. A
     * non-empty result is written into the game's custom UI config.
     */
    private fun refreshSudPlayerList() {
        val playerIn = gameViewModel.gameStatus.playerInSet.map { it }
        ChatRoomService.getInstance()?.getGameSkin(gameViewModel.getGameId(),playerIn.toTypedArray(),object :RoomCallback{
            override fun getGameSkin(gameSkin: String?) {
                LogUtils.d("getGameSkin -> ${gameSkin}")
                if (gameSkin !=null && gameSkin.length>0)
                    gameViewModel.putString("app_common_game_ui_custom_config",gameSkin)
            }
        })
    }

    /**
     * Copies fields into the adapter's existing object instead of replacing it, so the adapter's
     * list keeps the same instances. coupleNeighbor is not copied, and isInSudGame is worked out
     * from the view model.
     */
    private fun updateSeatInfo(
        micIndex: Int,
        info: GuestInfo,
        showCouple: Boolean
    ) {
        // Requires micAdapter and at least micIndex+1 items, which initView and initGuestSeats
        // provide.
        val guestInfos: List<GuestInfo?> = micAdapter?.allItem!!
        val target = guestInfos[micIndex]

        target!!.userId = info.userId
        target.name = info.name
        target.privilegeNickname = info.privilegeNickname
        target.photo = info.photo
        target.gender = info.gender
        target.micStatus = info.micStatus
        target.avatarDecoration = info.avatarDecoration
        target.loveValue = info.loveValue
        target.seat = info.seat
        target.isInSudGame = gameViewModel.isPlayerIn(info.userId.toString())

        // The "mic" payload asks for a partial rebind of this position.
        micAdapter?.notifyItemChanged(micIndex, "mic")

        if (!showCouple) {
            return
        }

        // 情侣座特效以前一个麦位为锚点
        if (info.coupleNeighbor.isEmpty()) {
            removeCoupleEffect(micIndex)
        } else {
            showCoupleNeighborEffect(info, micIndex - 1)
        }
    }

    /**
     * Runs when the game's join button is clicked. A user already on the mic joins the game at
     * once. In free-apply rooms the user first requests any free seat and joins once that request
     * is agreed. Otherwise nothing happens.
     */
    private fun onMicUpClickInner() {
        val roomManager = RoomManager.getInstance()
        if (roomManager.isOnMic()) {
            gameViewModel.notifyJoinIfIdle()
        } else if (roomManager.isFreeApply) {
            sendMicUpRequest(-1, object : RoomCallback {
                override fun onAgreeUserOnMic() {
                    gameViewModel.notifyJoinIfIdle()
                }
            })
        }
    }

    private fun sendMicUpRequest(
        micIndex: Int,
        callback: RoomCallback?
    ) {
        // -1 asks RoomManager for a free seat. Indices above 8 are rejected, and the full-seats
        // toast is shown when no valid seat results.
        if (micIndex > 8) return
        val targetIndex: Int =
            if (micIndex == -1) {
                RoomManager.getInstance().findFreeMicIndex()
            } else {
                micIndex
            }

        if (targetIndex == -1 || micIndex > 8 || targetIndex > 8) {
            ToastUtils.show("座位已满，无法上麦")
            return
        }

        val currentUser: UserInfoEntity? =
            UserInfoCache.getCachedUserInfo()
        if (currentUser != null) {
            // Seats the cached current user in the chosen seat of this room, using the chat room
            // type.
            ChatRoomService.getInstance()?.agreeRoomUserOnMic(RoomType.ROOM_TYPE_CHAT.id, roomId, currentUser.userId.toInt(), targetIndex, 0, callback)
        }
    }

    /**
     * Rebinds the seat so it reflects isPalingVoiceAnim, then clears the flag after 1520 ms.
     */
    private fun playVoiceAnimation(info: GuestInfo, i: Int) {
        if (isDetachedOrFinishing()) {
            return
        }
        micAdapter?.notifyItemChanged(i)
        binding.micRecyclerView.postDelayed({ clearVoiceAnim(info, this, i) }, 1520)
    }

    private fun clearVoiceAnim(
        info: GuestInfo,
        fragment: GameRoomFragment,
        i: Int
    ) {
        info.isPalingVoiceAnim = false
        fragment.micAdapter?.notifyItemChanged(i)
    }


    /**
     * Marks the game started and enters it with the room id and the game id. It then clears every
     * seat's in-game flag and redraws the whole list, so later player events can set the flags
     * afresh.
     */
    private fun resetSudGameState() {
        gameStarted = true
        if (activity != null && isAdded) {
            gameViewModel.enterGame(requireActivity(),roomId.toString(), sudGameId.toLong())
            if (micAdapter != null) {
                if (micAdapter!!.allItem != null) {
                    for (guestInfo in micAdapter!!.allItem!!) {
                        guestInfo!!.isInSudGame = false
                    }
                }
            }
            if (micAdapter != null) {
                micAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Order matters. The adapter is created before initGuestSeats fills it, and the layout
     * listener is attached before the first layout can start the game.
     */
    override fun initView(bundle: Bundle?) {
        binding = ListPageBinding.bind(requireView())

        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstanceLazy().setAudioEffectPreset(0)

        // When PlaybackState is visible, the seats are hidden but still keep their space.
        val isVisible = PlaybackState.getInstance().isVisible
        if (isVisible) {
            binding.micRecyclerView.setInvisible()
        } else {
            binding.micRecyclerView.setVisible()
        }

        val ui = gameViewModel.gameConfig.ui

        // Marks the game's join button and lobby player list as custom in the game config.
        ui.join_btn.custom = true
        ui.lobby_players.custom = true

        // Clicking an empty seat at position 0 opens the host panel. Clicking any other empty seat
        // requests that seat in free-apply rooms, or shows the apply dialog otherwise. Clicking an
        // occupied seat always posts the user-info event.
        micAdapter = MicGuestAdapter(requireContext()) { position: Int, guest: GuestInfo? ->
            if (guest!!.userId.toInt() == 0) {
                if (position == 0) {
                    openRoomInfoPanel()
                } else {
                    if (RoomManager.getInstance().isFreeApply) {
                        sendMicUpRequest(position, null)
                    } else {
                        showMicApplyDialog(false)
                    }
                }

            } else {
                val currentUser: UserInfoEntity? =
                    UserInfoCache.getCachedUserInfo()
                if (currentUser != null && guest.userId == currentUser.userId) {
                    //如果是点击自己的头像，默认弹自己的信息
                    EventBus.getDefault().post(ShowUserInfoEvent(guest.userId.toInt()))
                } else {
                    //弹出麦位的人的信息
                    val sudUserIds = gameViewModel.gameStatus.playerInSet.toList()
                    LogUtils.e("sudUserIds -> ${GsonProvider.getGson().toJson(sudUserIds) }")
                    EventBus.getDefault().post(ShowUserInfoEvent(guest.userId.toInt()))
                }
            }
        }
        binding.micRecyclerView.layoutManager = LinearLayoutManager(binding.micRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.micRecyclerView.setAdapter(micAdapter)
        (binding.micRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        val params = binding.micRecyclerView.getLayoutParams() as ConstraintLayout.LayoutParams
        // Changes the existing params object in place.
        params.topMargin = topMargin
        initGuestSeats()

        // On every layout, the game area starts at the recycler's bottom and leaves 150 dp at the
        // bottom. A safe top of screen height minus 130 dp is broadcast, for example 2400 - 390 =
        // 2010 px at density 3.
        binding.micRecyclerView.addOnLayoutChangeListener(View.OnLayoutChangeListener { view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            val rectModel = GameViewInfoModel.GameViewRectModel()
            rectModel.left = 0
            rectModel.top = bottom
            rectModel.right = 0

            //底部留出150dp高度
            val deviceUtils2 = DeviceUtils2
            rectModel.bottom = deviceUtils2.dpToPx(requireContext(), 150f)
            gameViewModel.viewRect = rectModel

            val totalHeight = deviceUtils2.getScreenHeight(requireContext())
            var safeTop = totalHeight - deviceUtils2.dpToPx(requireContext(), 130f)

            EventBus.getDefault().post(RoomLayoutChangeEvent(safeTop))
            if (!gameStarted) {
                onSudGameIdReady()
            }
        })

        observeViewModel()
    }



    /**
     * Position 0 gets micType 1 and positions 1 to 8 get micType 3. Later attribute updates
     * overwrite these through updateSeatInfo.
     */
    private fun initGuestSeats() {
        for (i in 0..<9) {
            var guestInfo: GuestInfo? = GuestInfo()
            if (i < 1) {
                guestInfo = createEmptySeatInfo(i + 1)
            } else {
                guestInfo = createEmptySeatInfo(3)
            }
            guestList.add(guestInfo!!)
        }
        if (micAdapter != null) {
            micAdapter!!.setNewItem(guestList)
        }
    }

    private fun observeViewModel() {
        // Locks PlaybackState while the game reports that it is playing.
        gameViewModel.playingLiveData.observe(this) { mgCommonPlayerPlaying: SudGIPMGState.MGCommonPlayerPlaying? ->
            if (mgCommonPlayerPlaying != null) {
                LogUtils.d(tag, "isInPlaying: " + mgCommonPlayerPlaying.isPlaying)
                PlaybackState.getInstance().locked = mgCommonPlayerPlaying.isPlaying
            }
        }


        gameViewModel.customConfigLiveData.observe(this) { refreshSudPlayerList() }

        // A null view empties the container. Any other view fills it.
        gameViewModel.gameViewLiveData.observe(this) { view ->
            if (view == null) {
                binding.frameContainer.removeAllViews()
            } else {
                binding.frameContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }


        gameViewModel.joinClickLiveData.observe(this) {
            onMicUpClickInner()
        }

        // Updates only the first seat whose user id matches the player event, then redraws that
        // position.
        gameViewModel.playerInLiveData.observe(this) {
            val guestInfos = micAdapter?.allItem ?: return@observe
            for ((index,i) in guestInfos.withIndex()){
                val newUsetId = i!!.userId.toString()
                if (newUsetId == it.userId){
                    val guest = micAdapter?.getItem(index) as GuestInfo?
                    guest?.let { g ->
                        g.isInSudGame = it.isIn
                    }
                    micAdapter?.notifyItemChanged(index)
                    break
                }
            }
        }



    }

    override fun getLayoutResId() = R.layout.gameRoomFragment


    /**
     * Does nothing when there is no room info or no service. Otherwise it calls hostOnMic for the
     * current room.
     */
    private fun openRoomInfoPanel() {
        val roomManager = RoomManager.getInstance()
        if (roomManager.getRoomInfo() == null) {
            return
        }
        val roomApi = ChatRoomService.getInstance()
        if (roomApi != null) {
            val info = roomManager.getRoomInfo()!!
            roomApi.hostOnMic(info.roomId, null)
        }
    }

    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(entity, receiverInfo)
        micAdapter?.enqueueMagicGift(entity, receiverInfo)
    }


    /**
     * Registers the RTC volume listener and the attribute listener tagged with the class name. It
     * then requests all attributes for chatroomId, which come back through chatRoomAttrs.
     * onDestroy undoes all of this.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AgoraManager.getInstanceLazy().addRtcListener(audioVolumeListener)

        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, GameRoomFragment::class.java.getSimpleName())
        RongChatRoomHelper.getInstance()
            .chatRoomId(chatroomId)
            .currentTag(GameRoomFragment::class.java.getSimpleName())
            .getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }


    /**
     * Treats the full attribute snapshot as a batch of updates.
     */
    override fun chatRoomAttrs(map: MutableMap<String?, String?>?) {
        onChatRoomKVUpdate(chatroomId, map)
    }

    /**
     * Each removed key is dispatched with a null value, which resets its seat.
     */
    override fun onChatRoomKVRemove(roomId: String?, map: MutableMap<String?, String?>?) {
        if (map == null || map.isEmpty()) return
        for (key in map.keys) {
            dispatchRoomKvChange(key, null)
        }
    }

    override fun onChatRoomKVSync(roomId: String?) {
    }

    override fun onChatRoomKVUpdate(roomId: String?, map: MutableMap<String?, String?>?) {
        if (map == null || map.isEmpty()) return
        for (key in map.keys) {
            dispatchRoomKvChange(key, map[key])
        }
    }


    /**
     * Unregisters everything added in onAttach and drops any queued gift animations.
     */
    override fun onDestroy() {
        super.onDestroy()
        AgoraManager.getInstanceLazy().removeRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        if (micAdapter != null) {
            micAdapter!!.clearAllMagicGifts()
        }
    }

    /**
     * Acts only when the id changes. The id is stored as the PlaybackState timestamp and the game
     * is started again, which needs an attached activity.
     */
    fun setSudGameId(sudGameId: String) {
        if (this.sudGameId != sudGameId) {
            PlaybackState.getInstance().timestamp = sudGameId.toLong()
            this.sudGameId = sudGameId
            onSudGameIdReady()
        }
    }


    /**
     * Does nothing without an id. When PlaybackState is visible, the game is entered directly.
     * Otherwise startGame runs first and the game is entered only on success, while a failure
     * leaves gameStarted false.
     */
    private fun onSudGameIdReady() {
        if (this.sudGameId.isNotEmpty()) {
            if (PlaybackState.getInstance().isVisible) {
                resetSudGameState()
            } else {
                gameViewModel.startGame(requireActivity(), object : BaseGameViewModel.GameStateCallback {
                    override fun onSuccess() {
                        resetSudGameState()
                    }

                    override fun onFailed() {}
                })
            }
        }
    }

    /**
     * Ignored until initView has bound the views. Unlike the invisible state in initView, gone
     * frees the seats' space.
     */
    fun setMicRecyclerGone(gone: Boolean) {
        if (this::binding.isInitialized) {
            if (gone) {
                binding.micRecyclerView.setGone()
            } else {
                binding.micRecyclerView.setVisible()
            }
        }
    }

    /**
     * Supplies the room, chat room and game ids. The no-argument constructor leaves them empty or
     * zero.
     */
    constructor(
        topMargin: Int,
        roomId: Int,
        chatroomId: String,
        sudGameId: String,
        listener: GameRoomListener
    ) : this() {
        this.topMargin = topMargin
        this.roomId = roomId
        this.chatroomId = chatroomId
        this.sudGameId = sudGameId
        this.listener = listener
    }


}
