/*
 * Shows a two-seat relation page and keeps it in step with chat room key-value attributes.
 * Attribute maps arrive through the listener callbacks or the full-fetch request made in onAttach.
 * Each key is parsed from JSON on the main thread and routed to a seat, relation, compere or
 * user-list binder. leftUserId and rightUserId are filled from the relation user list, and later
 * reads use them: the RTC volume handler (for mic animations), the click handlers, gift routing
 * and SVGA view binding. onAttach restores arguments and registers the RTC and chat room
 * listeners, initView creates the binding and reads the cached user id, and onDetach unregisters
 * everything and calls onCleanup.
 */
package app.room.heartbeat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.binding.HomeScreenBinding
import com.raltedor.http.utils.RetrofitUtils
import app.gameroom.MagicGiftAnimator
import api.ApiService
import app.image.ImageLoader2
import app.json.GsonProvider
import app.room.R
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.ZendaVexRankEntity
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.MagicGiftEntity
import com.melnovel.room.dialog.LoveValueDialog
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import room.adapter.MagicGiftAdapter
import room.adapter.GuestSeatAdapter
import ixvidor.DialogLauncher
import com.lxj.xpopup.XPopup
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 两人关系页
 */
class HeartbeatLineFragment2 : MagicGiftAnimator, RongChatRoomClient.KVStatusListener,
    ChatRoomAttrsListener {
    /**
     * 房间ID
     */
    private var roomId: Int=0

    /**
     * 当前用户id
     */
    private var currentUserId: Int = 0

    /**
     * 左侧用户id   0为空
     */
    private var leftUserId: Int = 0

    /**
     * 右侧用户id   0为空
     */
    private var rightUserId: Int = 0

    /**
     * Created from the inflated view in initView; every binder reads it after that.
     */
    private lateinit var binding: HomeScreenBinding

    /**
     * Created in initView from the shared Retrofit instance.
     */
    private var chatService: ApiService? = null

    /**
     * Stays empty until the constructor or onAttach sets it; it is used to request all attributes
     * and is passed along when attribute maps are forwarded.
     */
    private var chatRoomId: String=""

    /**
     * 左侧话筒动画
     */
    private var leftVoiceAnimating = false

    /**
     * 右侧话筒动画
     */
    private var rightVoiceAnimating = false

    /**
     * These fields are set through this constructor and put in arguments too, so a fragment the
     * system recreates through the no-arg constructor takes them back in onAttach.
     */
    constructor(roomId: Int, chatroomId: String) : this() {
        this.roomId = roomId
        this.chatRoomId = chatroomId
        arguments = Bundle().also { it.putInt("roomId", roomId); it.putString("chatRoomId", chatroomId) }
    }

    constructor()

    /**
     * Added to the RTC manager in onAttach and removed in onDetach, so it only gets volume reports
     * while the fragment is attached.
     */
    private val engineEventHandler = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            // No speakers, or a page that is detached or finishing, means no animation work.
            if (speakers.isNullOrEmpty() || isUnavailable()) {
                return
            }
            for (i in speakers) {
                // Entries under the 60 threshold are skipped. Entries after them are still
                // checked.
                if (i.volume < 60) continue
                // A uid of 0 is treated as the local speaker and mapped to the current user, so
                // the local user's own voice can animate their seat.
                if (i.uid == 0) {
                    i.uid = currentUserId
                }
                //加载语音动画, 音量阈值为60, 动画时长1.52s
                lifecycleScope.launch(Dispatchers.Main) {

                    // Runs on the main thread. The flag stops a seat's animation from restarting
                    // while a 1.52 s cycle runs. For example, two reports of volume 75 for
                    // leftUserId 300 ms apart start the left animation only once, and a report of
                    // volume 59 is ignored.
                    if (i.uid == leftUserId) {
                        if (!leftVoiceAnimating) {
                            leftVoiceAnimating = true
                            startVoiceAnim(binding.ivLeftVoiceAnim, true)
                        }
                    } else if (i.uid == rightUserId) {
                        if (!rightVoiceAnimating) {
                            rightVoiceAnimating = true
                            startVoiceAnim(binding.ivRightVoiceAnim, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 代表麦
     */
    private fun updateCompere(entity: GuestInfo?) {
        // Skipped when detached or finishing, so bindings are not touched after the page goes
        // away.
        if (isUnavailable()) return

        // The footer opens the set-relation dialog (see initData), so it is shown only when the
        // current user holds the compere seat. INVISIBLE keeps its layout space.
        binding.footerText.visibility = if (entity != null && entity.userId.toInt() == currentUserId) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * 其他人麦
     */
    private fun updateGuest(entity: GuestInfo?, position: Int) {
        if (isUnavailable()) return
        // A null entity or a userId of 0 changes nothing. Only seat positions 2 and 5 exist on
        // this page, so other positions are dropped.
        if (entity != null && entity.userId != 0L) {
            when (position){
                2,5->{
                    bindGuestToSeat(position, entity)
                }
            }
        }
    }

    /**
     * 绑定到对应的麦位（左麦or右麦）
     */
    private fun bindGuestToSeat(position: Int, entity: GuestInfo) {
        // Copies the GuestInfo fields into the same entity type the relation list uses, so both
        // sources go through the same seat binders.
        val user = ZendaVexRankGuestEntity().apply {
            userId = entity.userId
            userName = entity.name
            privilegeNickname = entity.privilegeNickname
            photo = entity.photo
            gender = entity.gender
            micStatus = entity.micStatus
            avatarDecoration = entity.avatarDecoration
            loveValue = entity.loveValue
            micPosition = entity.position
        }
        when (position) {
            // Passing true makes a guest update also refresh the love value text. The relation
            // list passes false and leaves that text alone.
            2 -> bindLeftMember(user, true)   // 左麦
            5 -> bindRightMember(user, true)
        }
    }

    /**
     * 关系
     */
    @SuppressLint("SetTextI18n")
    private fun updateRelation(entity: ZendaVexRelation?) {
        if (isUnavailable()) return

        // A relation named "X" with relationDay 3 shows "X 3天" on the gold gradient. A null entity
        // or an empty name shows "未设置关系" on the default background.
        if (!entity?.relationName.isNullOrEmpty()) {
            binding.countText.setBackgroundResource(R.drawable.bg_love_value_gradient)
            binding.countText.text = entity?.relationName + " " + entity?.relationDay + "天"
            binding.countText.setTextColor(Color.parseColor("#FFEC89"))
        } else {
            binding.countText.setBackgroundResource(R.drawable.bg_love_value_default)
            binding.countText.text = "未设置关系"
            binding.countText.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * 关系列表用户
     * 初始化绑定房间之恋左右麦位
     */
    private fun updateRelationUsers(entity: List<ZendaVexRankEntity>?) {

        // With no data, gift animations for the current seat ids are stopped. leftUserId and
        // rightUserId keep their values.
        if (isUnavailable() || entity.isNullOrEmpty()) {
            stopGiftAnimation(leftUserId.toLong())
            stopGiftAnimation(rightUserId.toLong())
            return
        }

        val item = entity[0]

        // Fewer than two users in the first entry is treated like no relation.
        if (item.list == null || item.list.isNullOrEmpty() || item.list!!.size < 2) {
            stopGiftAnimation(leftUserId.toLong())
            stopGiftAnimation(rightUserId.toLong())
            return
        }

        // Only the first list entry is used. Its score becomes the center label and starts the
        // center animation.
        binding.labelText.text = CountFormatter.formatCountTruncated(item.score)
        startHeartbeatAnim()
        // Only users at micPosition 2 and 5 set the seat ids. If one of them is missing, that side
        // keeps its previous id.
        item.list?.forEach { user ->
            when (user.micPosition) {
                2 -> {
                    leftUserId = user.userId.toInt()
                    bindLeftMember(user, false)
                }

                5 -> {
                    rightUserId = user.userId.toInt()
                    bindRightMember(user, false)
                }
            }
        }
    }

    private fun startHeartbeatAnim() {
        // The check stops the center animation from reloading when relation data arrives again.
        if (binding.bannerAnimation.isAnimating) return
        context?.apply {
            Glide.with(this)
                .load("file:///android_asset/room_heartbeat_relationcenter.svga")
                .into(binding.bannerAnimation)
        }
    }

    /**
     * 开启话筒动画
     */
    private fun startVoiceAnim(svga: ImageView, type: Boolean) {
        // The view's drawable must be an AnimationDrawable, or the cast throws.
        svga.setVisible()
        val animationDrawable = svga.drawable as AnimationDrawable
        // The animation loops until the delayed callback stops it 1520 ms later.
        animationDrawable.isOneShot = false
        animationDrawable.start()
        svga.postDelayed({ onVoiceAnimEnd(type, animationDrawable, svga) }, 1520)
    }

    /**
     * 播放结束后重置
     */
    private fun onVoiceAnimEnd(type: Boolean, animationDrawable: AnimationDrawable, svga: ImageView) {
        // Clearing the side's flag lets the next loud report start that seat's animation again.
        if (type) leftVoiceAnimating = false
        else rightVoiceAnimating = false
        animationDrawable.stop()
        svga.setInvisible()
    }

    /**
     * Posts a ShowUserInfoEvent on the default EventBus for the given id.
     */
    private fun showUserInfo(userId: Int) {
        if (currentUserId == userId) {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
        } else {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
        }
    }

    /**
     * 设置左侧麦位数据
     * @param loveRank:    是否刷新爱心值
     */
    private fun bindLeftMember(entity: ZendaVexRankGuestEntity?, loveRank: Boolean) {
        // Also reached with entity null, and then every field falls back to its placeholder.
        if (isUnavailable()) return

        // A missing entity or an empty photo shows the default left-seat icon. Otherwise the photo
        // is loaded as a circle.
        if (entity?.photo.isNullOrEmpty()) {
            binding.iconStar.setImageResource(R.drawable.icon_seat_default_e)
        } else {
            context?.apply { ImageLoader2.loadCircle(this, entity?.photo, imageView = binding.iconStar) }
        }

        // With no decoration the frame is hidden but keeps its space. Otherwise the SVGA
        // decoration is loaded into it.
        if (entity?.avatarDecoration.isNullOrEmpty()) {
            binding.effectAnimation.setInvisible()
        } else {
            binding.effectAnimation.setVisible()
            context?.apply {
                SvgaLoader.create().with(this)
                    .load(entity?.avatarDecoration)
                    .into(binding.effectAnimation)
            }
        }

        // The fallback text shows when the entity or its name is null.
        binding.nameText.text = entity?.userName ?: "虚位以待"  // 为null时显示默认文本
        binding.nameText.applyTextStyle(entityWrapper = entity?.privilegeNickname)

        // The count falls back to 0, but it is only written when loveRank is true.
        val count = entity?.loveValue ?: 0L
        if (loveRank) {
            binding.titleText.text = CountFormatter.formatCountRounded(count)
        }

        // Only the OPEN and CLOSE values show a badge. Any other status, or null, removes it from
        // layout.
        when (entity?.micStatus) {
            GuestSeatAdapter.MicStatus.OPEN.value -> {
                binding.iconBadge.setVisible()
                binding.iconBadge.setImageResource(R.drawable.icon_seat_open)
            }

            GuestSeatAdapter.MicStatus.CLOSE.value -> {
                binding.iconBadge.setVisible()
                binding.iconBadge.setImageResource(R.drawable.icon_seat_close)
            }

            else -> {
                binding.iconBadge.setGone()
            }
        }

        // The seat number text is colored by gender below. Unknown genders get the neutral
        // gradient.
        binding.hintText.text = entity?.micPosition.toString()

        when (entity?.gender) {
            GuestSeatAdapter.Gender.MALE.value -> {
                binding.hintText.setBackgroundResource(R.drawable.bg_male_gradient)
            }

            GuestSeatAdapter.Gender.FEMALE.value -> {
                binding.hintText.setBackgroundResource(R.drawable.bg_female_gradient)
            }

            else -> {
                binding.hintText.setBackgroundResource(R.drawable.bg_nbi_gradient)
            }
        }
    }

    /**
     * Mirrors bindLeftMember on the right-seat views, with a different default photo resource.
     */
    private fun bindRightMember(entity: ZendaVexRankGuestEntity?, loveRank: Boolean) {
        if (isUnavailable()) return

        if (entity?.photo.isNullOrEmpty()) {
            binding.iconHeart.setImageResource(R.drawable.icon_seat_default_terms)
        } else {
            context?.apply { ImageLoader2.loadCircle(this, entity?.photo, imageView = binding.iconHeart) }
        }

        if (entity?.avatarDecoration.isNullOrEmpty()) {
            binding.badgeAnimation.setInvisible()
        } else {
            binding.badgeAnimation.setVisible()
            context?.apply {
                SvgaLoader.create().with(this)
                    .load(entity?.avatarDecoration)
                    .into(binding.badgeAnimation)
            }
        }

        binding.tagText.text = entity?.userName ?: "虚位以待"  // 为null时显示默认文本
        binding.tagText.applyTextStyle(entityWrapper = entity?.privilegeNickname)

        val count = entity?.loveValue ?: 0L
        if (loveRank) {
            binding.priceText.text = CountFormatter.formatCountRounded(count)
        }

        when (entity?.micStatus) {
            GuestSeatAdapter.MicStatus.OPEN.value -> {
                binding.iconPlay.setVisible()
                binding.iconPlay.setImageResource(R.drawable.icon_seat_open)
            }

            GuestSeatAdapter.MicStatus.CLOSE.value -> {
                binding.iconPlay.setVisible()
                binding.iconPlay.setImageResource(R.drawable.icon_seat_close)
            }

            else -> {
                binding.iconPlay.setGone()
            }
        }

        binding.subtitleText.text = entity?.micPosition.toString()

        when (entity?.gender) {
            GuestSeatAdapter.Gender.MALE.value -> {
                binding.subtitleText.setBackgroundResource(R.drawable.bg_male_gradient)
            }

            GuestSeatAdapter.Gender.FEMALE.value -> {
                binding.subtitleText.setBackgroundResource(R.drawable.bg_female_gradient)
            }

            else -> {
                binding.subtitleText.setBackgroundResource(R.drawable.bg_nbi_gradient)
            }
        }
    }

    /**
     * 处理房间之恋KV事件
     */
    private fun handleAttrs(key: String, value: String?) {
        // An empty key, or a fragment without an activity or not added, is dropped before any
        // parsing.
        if (TextUtils.isEmpty(key)) return
        if (activity == null || !isAdded) return // Fragment已分离或Activity已销毁

        // Parsing and binding both run on the main thread inside the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {

            when (key) {
                "heartbeatRelationUser" -> if (!TextUtils.isEmpty(value)) {
                    // A TypeToken keeps the generic list element type, so Gson builds
                    // ZendaVexRankEntity items.
                    val valueType = object : TypeToken<List<ZendaVexRankEntity>>() {}.type
                    val relationDataList = GsonProvider.getGson()
                        .fromJson<List<ZendaVexRankEntity>>(value, valueType)
                    updateRelationUsers(relationDataList)
                }

                "heartbeatRelation" -> if (!TextUtils.isEmpty(value)) {
                    // An empty or removed relation value resets the label to its unset state.
                    val entity = GsonProvider.getGson().fromJson(value, ZendaVexRelation::class.java)
                    updateRelation(entity)
                } else {
                    updateRelation(null)
                }

                "compereInfo" -> if (!TextUtils.isEmpty(value)) {
                    val entity = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                    updateCompere(entity)
                } else {
                    updateCompere(null)
                }

                "guestInfo_1", "guestInfo_2", "guestInfo_3",
                "guestInfo_4", "guestInfo_5", "guestInfo_6" -> {
                    // The seat comes from the last character of the key. For example,
                    // "guestInfo_5" gives "5" and position 5. A non-digit would give 0.
                    val lastChar = key.substring(key.length - 1)
                    val position = if (StringUtils.isWholeNumber(lastChar)) lastChar.toInt() else 0

                    if (!TextUtils.isEmpty(value)) {
                        val entity = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                        // For a non-empty value, the seat comes from the parsed entity's own
                        // position field.
                        updateGuest(entity, entity.position)
                    } else {
                        updateGuest(null, position)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * 检查 Fragment 是否已分离或 Activity 是否已销毁
     */
    private fun isUnavailable(): Boolean = !isAdded || requireActivity().isFinishing


    /**
     * Each gift is offered to both seats. Each seat checks separately whether its user is among
     * the receivers.
     */
    override fun onGiftSent(
        giftData: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(giftData, receiverInfo)
        addGiftToMagic(giftData, receiverInfo,leftUserId)
        addGiftToMagic(giftData, receiverInfo,rightUserId)
    }

    private fun addGiftToMagic(
        giftData: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity,
        type: Int,
    ) {
        // A seat id of 0 or less means no user is bound, so no gift is queued.
        if (type<= 0)return
        //收礼人中是否包含该麦位用户
        if (receiverInfo.recieverUserId!!.contains("$type")){
            // The queue for a seat user is created the first time that user receives a gift. Later
            // gifts are appended to the same LinkedList.
            if (magicGifts[type.toLong()] == null)
                magicGifts[type.toLong()] = MagicGiftEntity()
                    .apply {
                        magicGiftList = LinkedList()
                        isMagicGiftPlaying = false
                    }
            magicGifts[type.toLong()]!!.magicGiftList.add(giftData)
            //后续事情交给基类处理
            playNextGiftIfIdle(type.toLong())
        }
    }

    /**
     * The handlers read the seat ids when clicked, so they follow later relation updates without
     * being set up again.
     */
    override fun initData() {
        binding.footerText.clickWithTrigger {
            context?.apply {
                DialogLauncher.showHeartBeatSetRelation(this)
            }
        }
        binding.iconStar.clickWithTrigger {
            // A positive id means the seat has a user. 0 means empty.
            if (leftUserId > 0) {
                showUserInfo(leftUserId)
            }
        }
        binding.topPanel.clickWithTrigger {
            if (leftUserId > 0) {
                // The love value dialog cannot be closed by the back key or an outside touch, and
                // it is destroyed when dismissed.
                XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(LoveValueDialog(requireContext(), leftUserId.toLong()))
                    .show()
            }
        }
        binding.iconHeart.clickWithTrigger {
            if (rightUserId > 0) {
                showUserInfo(rightUserId)
            }
        }
        binding.bottomPanel.clickWithTrigger {
            if (rightUserId > 0) {
                XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(LoveValueDialog(requireContext(), rightUserId.toLong()))
                    .show()
            }
        }
    }

    /**
     * If no cached user exists, currentUserId stays 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        chatService = RetrofitUtils.getInstance().createService(ApiService::class.java)
        binding = HomeScreenBinding.bind(requireView())

        val currentUser = UserInfoCache.getCachedUserInfo()
        if (currentUser != null)
            currentUserId = currentUser.userId.toInt()
    }

    /**
     * 显示对应座位上的麦上礼物
     */
    override fun getPrimaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        // A page restored with its parent and removed before its view was made has nothing to bind.
        if (!::binding.isInitialized) return null
        //麦上礼物动画监听
        bindSvgaView(leftUserId.toLong(), binding.giftAnimation)
        // Effects are keyed by seat user id.
        bindSvgaView(rightUserId.toLong(), binding.crownAnimation)
        // The seat SVGA views are bound using the seat ids held at this call, and the method then
        // returns null.
        return null
    }

    /**
     * Attribute maps from this listener go through the same path as KV updates, tagged with the
     * stored chat room id.
     */
    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        onChatRoomKVUpdate(chatRoomId,map)
    }

    /**
     * Arguments are restored first, because the full-attribute request below needs chatRoomId.
     * Listeners are registered before that request is made.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { roomId = it.getInt("roomId"); chatRoomId = it.getString("chatRoomId", "") }
        AgoraManager.getInstanceLazy().addRtcListener(engineEventHandler)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "heartbeat_line")
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId)
            .currentTag("heartbeat_line")
            .getChatRoomAllAttrs()
    }

    override fun onChatRoomKVUpdate(roomId: String?, entry: MutableMap<String, String>?) {
        // Each key is handled on its own, and each launches its own main-thread job.
        if (entry.isNullOrEmpty()) return

        for (entryKey in entry.keys) {
            val value = entry[entryKey]
            handleAttrs(entryKey, value)
        }
    }

    /**
     * Sync notifications are ignored. Data only arrives through updates, removals and the
     * attribute callback.
     */
    override fun onChatRoomKVSync(roomId: String?) {
    }

    /**
     * A removed key is handled as an empty value. For example, removing "heartbeatRelation" shows
     * "未设置关系", while removing a guest key leaves that seat unchanged.
     */
    override fun onChatRoomKVRemove(s: String?, map: MutableMap<String, String>?) {
        if (map == null || map.isEmpty()) return

        for (entryKey in map.keys) {
            handleAttrs(entryKey, null)
        }
    }

    /**
     * Mirrors onAttach: the RTC and chat room listeners are removed, then onCleanup runs.
     */
    override fun onDetach() {
        super.onDetach()
        AgoraManager.getInstanceLazy().removeRtcListener(engineEventHandler)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        onCleanup()
    }

    /**
     * Supplies the layout that initView binds through requireView.
     */
    override fun getLayoutResId() = R.layout.fragment_heartbeat_relation
}
