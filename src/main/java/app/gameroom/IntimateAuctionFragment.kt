/*
 * Runs an auction room screen with a guest seat, a host (compere) seat and a ranked boss list, all
 * drawn from chat-room key/value attributes. Attribute updates and removals arrive through
 * chatRoomAttrs, onChatRoomKVUpdate and onChatRoomKVRemove. They are moved to the UI thread and
 * routed by key in dispatchRoomKv to the seat, countdown, relation-day and boss-list renderers.
 * Those renderers write shared fields such as guestUserId, hostUserId, bossList and micStatusMap,
 * which the voice-volume listener, the gift queue in onGiftSent and the click handlers then read.
 * Room command messages in onResult start the start, failure and success animations, and HTTP
 * calls load the relation and gift options and submit the chosen gift. initView has to run before
 * any callback, because it creates binding and bossAdapter and registers the listeners that
 * onDestroyView removes.
 */
package app.gameroom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import room.adapter.AuctionBossAdapter
import room.adapter.MagicGiftAdapter
import com.hjq.shape.builder.TextColorBuilder
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import api.ApiService
import app.binding.MainPageBinding
import com.MelnoVel.app.R
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import app.json.GsonProvider
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import app.constants.RoomMsgType
import com.bumptech.glide.Glide
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.dialog.ChooseMemberDialog
import com.melnovel.common.dialog.RelationGiftDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RelationAndGiftEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.AuctionCountdown
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GiftInfos
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.room.beans.MagicGiftEntity
import com.google.gson.reflect.TypeToken
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import java.math.BigDecimal
import java.util.HashMap
import java.util.LinkedList
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import room.service.RoomResultCallback
import ixvidor.DialogLauncher
import java.util.ArrayList

/**
 * Extends MagicGiftAnimator to get the per-user gift animation queue. It also implements the room
 * message callback, the key/value status listener and the attribute listener, so one instance
 * receives all the streams that registerChatRoomListeners subscribes it to.
 */
class IntimateAuctionFragment : MagicGiftAnimator, RoomResultCallback<Message>,
    RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {
    /**
     * Created when the fragment is constructed. Every request below dereferences it with !!.
     */
    private var apiService: ApiService? = RetrofitUtils.getInstance().createService(
        ApiService::class.java
    )
    /**
     * Starts with the three empty placeholders from resetBossList. updateBossList can grow it past
     * three, but the adapter is only ever given the first three entries.
     */
    private var bossList: MutableList<IntimateAuctionBoss> = ArrayList()
    /**
     * A value of 1 marks the next showGuestInfo call as the first since the last reset. Only that
     * call may open the gift dialog on its own.
     */
    private var viewCount = 1
    /**
     * giftInfos and relations stay null until loadRelationAndGifts succeeds. Until then
     * showGiftDialog returns without opening anything.
     */
    private var giftInfos: List<GiftInfos>? = null
    private var relations: List<RelationAndGiftEntity.Relations>? = null
    /**
     * Keeps the last non-blank relation name from guest info, so updateRelationDays can put it in
     * front of a new day count.
     */
    private var relationName: String? = null
    private var relationDays: String? = null
    private var bossAdapter: AuctionBossAdapter? = null
    private var relationGiftDialog: RelationGiftDialog? = null
    private var auctionTimer: CountDownHelper? = null
    private var guestTimer: CountDownHelper? = null
    /**
     * 0 means the guest seat is empty. The value is a Long because it is compared with the cached
     * user id. It is also the key of the guest's gift queue.
     */
    private var guestUserId: Long = 0
    /**
     * 0 means there is no compere. Only showManageSlot sets it.
     */
    private var hostUserId = 0
    private var topMargin = 0
    /**
     * Maps a boss user id to the last mic status seen for that user. New bosses are recorded as 1
     * in updateBossList, and updateMicSlot changes the value when a seat reports a different
     * status.
     */
    private var micStatusMap = HashMap<Int, Int>()
    private var dayList: ArrayList<RelationAndGiftEntity.Days> = ArrayList()
    /**
     * Per-view flag that is true while a voice pulse is playing on that view. Lookups that find no
     * key return null, which startVoicePulse treats as not ready.
     */
    private var voiceAnimating = HashMap<ImageView, Boolean>()
    private lateinit var binding: MainPageBinding
    /**
     * chatRoomId and roomId are set only by the three-argument constructor. They are used for
     * attribute fetching and for request parameters.
     */
    private var chatRoomId: String = ""
    private var roomId = 0

    constructor() : super()

    /**
     * Takes the top margin applied to the main container in initView, plus the room and chat-room
     * ids.
     */
    constructor(topMargin: Int, roomId: Int, chatroomId: String) : this() {
        this.topMargin = topMargin
        this.roomId = roomId
        this.chatRoomId = chatroomId
    }

    /**
     * Builds the text and two avatar layers that fill the named slots of the success SVGA. For
     * example, it shows the boss and guest names together with the relation and its day count.
     */
    private fun showSuccessAnimation(data: RoomMsgEntity) {
        val effectArrayList: ArrayList<SvgaParamEntity> = ArrayList()
        val text =
            "恭喜" + data.bossName + " 与 " + data.userName + "达成" + data.relation + data.relationDay + "天"
        val paint = TextPaint().apply {
            color = Color.WHITE
            textSize = 56f
        }
        effectArrayList.add(SvgaParamEntity(SvgaParamEntity.TYPE_TEXT, "img_4", text, textPaint = paint))
        effectArrayList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img_5", data.photo ?: "", imgSize = 60f))
        effectArrayList.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img_6", data.bossPhoto ?: "", imgSize = 60f))

        // Decodes the asset into actionFragSvag with the fragment's lifecycle scope. When the
        // callback reports state 1, the view is stopped and its drawable cleared, so the last
        // frame does not stay on screen.
        SvgaUtil.decodeFromAssets(
            requireContext(),
            lifecycleScope,
            binding.actionFragSvag,
            "intimate_success.svga",
            effectArrayList
        ) { state ->
            if (state == 1) {
                binding.actionFragSvag?.run {
                    stopAnimation(true)
                    clearAnimation()
                    setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Compares against the cached user id as an Int. The result is false when no user is cached,
     * because null never equals an Int.
     */
    private fun isSelf(userId: Int): Boolean {
        return UserInfoCache.getCachedUserInfo()?.userId?.toInt() == userId
    }

    // True once the fragment is detached or its activity is closing
    private fun isFragmentInvalid(): Boolean {
        return !isAdded || requireActivity().isFinishing
    }

    /**
     * Binds all fixed click targets. This runs from initData, after initView has created the
     * binding.
     */
    private fun bindClicks() {
        binding.constraintLayout1?.let { container ->
            container.clickWithTrigger {
                // The label text decides the action. While it contains "设置起拍", which only the
                // guest sees during the type 1 countdown, a tap opens the gift dialog. Otherwise,
                // for example when it reads "我要拍TA", the tap opens the guest's gift list through
                // openUserInfo.
                if (binding.textView7.text.toString().contains("设置起拍")) {
                    showGiftDialog()
                } else {
                    openUserInfo(guestUserId.toInt(), true)
                }
            }
        }

        binding.imageView21.clickWithTrigger {
            // Opens a member chooser for the current guest and room. The selected user id is
            // passed to the user info route.
            ChooseMemberDialog(
                requireContext(),
                guestUserId.toInt(),
                roomId
            ).apply {
                show()
                setOptionSelectListen { userId ->
                    RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                        .withInt("userId", userId)
                        .navigation(this@IntimateAuctionFragment.context)
                }
            }
        }

        binding.imageView1.clickWithTrigger {
            // On an empty guest seat, a mic-apply request is posted for the first empty seat index
            // that RoomManager reports. Otherwise the guest's profile is shown.
            if (guestUserId.toInt() == 0) {
                EventBus.getDefault().post(
                    ShowMicApplyDialogEvent(index = RoomManager.getInstance().getEmptySeatIndex())
                )
            } else {
                EventBus.getDefault().post(ShowUserInfoEvent(guestUserId.toInt()))
            }
        }

        binding.frameLayout1.clickWithTrigger {
            // An empty host seat triggers fetchRoomInfo, which asks the server to put the host on
            // the mic. An occupied seat shows the host's profile.
            if (hostUserId == 0) {
                fetchRoomInfo()
            } else {
                EventBus.getDefault().post(ShowUserInfoEvent(hostUserId))
            }
        }

        binding.imageView13.clickWithTrigger {
            if (requireActivity() == null) {
                return@clickWithTrigger
            }
            // Opens the rules page in a web view dialog built on the current activity.
            IxviDor.buildMengXinWebView(
                requireActivity(),
                "https://protocol.example/game_familiarization.html"
            ).show()
        }
    }

    /**
     * Submits the chosen relation, gift and day count for this room. Only a successful response
     * closes the dialog and hides the choose-gift view. Nothing in this callback runs on failure.
     */
    private fun sendRelationGift(relationId: Int, giftId: Int, relationDay: Int) {
        val params = hashMapOf<String, Any>(
            "roomId" to roomId,
            "relationId" to relationId,
            "giftId" to giftId,
            "relationDay" to relationDay,
        )
        addSubscription(
            HttpHelper.Builder.builder(apiService!!.confirmIntimateAuction(RequestBodies.fromMap(params)))
                .loadable(this)
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(data: BaseEntity<String>?) {
                        relationGiftDialog?.dismiss()
                        hideChooseGiftView()
                    }
                }).toSubscribe()
        )
    }

    /**
     * Plays the view's frame animation once for 1520 ms. The view's drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun startVoicePulse(target: ImageView) {
        if (isFragmentInvalid()) {
            return
        }
        // The pulse starts only on an explicit false. A view never passed to initVoiceState yields
        // null and is skipped, so every caller calls initVoiceState first.
        if (voiceAnimating[target] == false) {
            // The flag is set before the UI hop, so repeated volume indications during the 1520 ms
            // window do not restart the animation.
            voiceAnimating[target] = true
            requireActivity().runOnUiThread {
                target.visibility = View.VISIBLE
                val animationDrawable = target.drawable as AnimationDrawable
                animationDrawable.start()
                // After the window the flag goes back to false and the view is hidden, so the next
                // loud indication can pulse again.
                target.postDelayed({
                    voiceAnimating[target] = false
                    animationDrawable.stop()
                    target.visibility = View.INVISIBLE
                }, 1520L)
            }
        }
    }

    /**
     * Adds a view to the map as idle only once. An already-running flag is never overwritten.
     */
    private fun initVoiceState(target: ImageView) {
        if (!voiceAnimating.containsKey(target)) {
            voiceAnimating[target] = false
        }
    }


    /**
     * Receives the RTC volume callbacks and pulses the host, guest or boss avatar of any speaker
     * louder than 60. For example, host volume 80 pulses ivHostVoice, while volume 40 pulses
     * nothing.
     */
    private val audioVolumeListener: RtcEventAdapter = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            if (speakers.isNullOrEmpty()) {
                return
            }
            if (isFragmentInvalid()) {
                return
            }
            speakers.forEach {
                // The RTC engine reports the local speaker with uid 0, so that entry is rewritten
                // to the cached user id before the seats are matched.
                if (it.uid == 0) {
                    val cachedUserInfo = UserInfoCache.getCachedUserInfo()
                    it.uid = cachedUserInfo?.userId?.toInt() ?: 0
                }
                if (it.uid == hostUserId && it.volume > 60) {
                    initVoiceState(binding.ivHostVoice)
                    startVoicePulse(binding.ivHostVoice)
                } else if (it.uid == guestUserId.toInt() && it.volume > 60) {
                    initVoiceState(binding.ivGuestVoice)
                    startVoicePulse(binding.ivGuestVoice)
                } else {
                    // Reached for every speaker that is not a loud host or guest. It scans the
                    // adapter rows and looks for a matching boss. Rows without a laid-out view
                    // holder are skipped, so off-screen bosses never pulse.
                    val currentList = bossAdapter!!.allItem
                    currentList.forEachIndexed { index, data ->
                        val viewHolder =
                            binding.recyclerView1.findViewHolderForAdapterPosition(index) as? BaseViewHolder
                                ?: return@forEachIndexed
                        if (it.uid == data.userId.toInt() && it.volume > 60) {
                            val avatarView = viewHolder.getView<ImageView>(R.id.avatar)
                            initVoiceState(avatarView)
                            startVoicePulse(avatarView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the relation label with the stored name and the new day count. For example, name
     * "A" and days "7" give "Ax7天". A null name gives an empty prefix.
     */
    private fun updateRelationDays(days: String) {
        if (isFragmentInvalid()) {
            return
        }
        relationDays = days
        binding.textView6.text = "${relationName.orEmpty()}x${relationDays}天"
    }

    /**
     * Only list positions 3, 4 and 5 have dedicated head views. Any other index is ignored here.
     */
    private fun updateHeadView(index: Int, data: IntimateAuctionBoss) {
        when (index) {
            3 -> {
                loadBossHead(binding.fourHead, data)
            }

            4 -> {
                loadBossHead(binding.fiveHead, data)
            }

            5 -> {
                loadBossHead(binding.sixHead, data)
            }
        }
    }

    /**
     * Loads the avatar as a circle and rebinds the click each time, so the click always opens the
     * profile of the boss most recently drawn there.
     */
    private fun loadBossHead(target: ImageView, data: IntimateAuctionBoss) {
        ImageLoader2.loadCircle(
            context,
            data.photo,
            -1,
            -1,
            target
        )
        target.clickWithTrigger {
            EventBus.getDefault().post(ShowUserInfoEvent(data.userId.toInt()))
        }
    }

    /**
     * Refills the list with three empty bosses and hands it to the adapter, so three rows always
     * show before real data arrives.
     */
    private fun resetBossList() {
        bossList.clear()
        bossList.add(IntimateAuctionBoss())
        bossList.add(IntimateAuctionBoss())
        bossList.add(IntimateAuctionBoss())
        bossAdapter?.setNewItem(bossList)
    }

    /**
     * Returns the guest seat to its empty look: default avatar, zero love value, placeholder
     * labels and hidden decorations and controls.
     */
    private fun resetAuctionView() {
        binding.auctionText.text = "虚位以待"
        binding.auctionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.textView4.text = "0"
        binding.textView6.text = "亲密关系"
        binding.textView5.text = "亲密天数"
        binding.auctionText.setTextColor(resources.getColor(R.color.disabled))
        binding.imageView1.setImageResource(R.drawable.seatAvatarDefault)
        binding.imageView6.setImageResource(R.drawable.seatDefaultBg)
        binding.imageView7.setImageResource(0)
        binding.auctionSvga.setInvisible()
        binding.mikeImage.setGone()
        binding.loveLayout.setInvisible()
        binding.constraintLayout1?.let { it.setGone() }
        // Clears guestUserId, so volume pulses and gift routing stop targeting the departed guest.
        // It also cancels the guest countdown.
        visibilityReset()
        binding.guestCountDown.setGone()
    }

    /**
     * Also used by resetAuctionView. viewCount returns to 1 so the next guest gets the automatic
     * gift dialog again.
     */
    private fun visibilityReset() {
        viewCount = 1
        guestUserId = 0
        guestTimer?.cancel()
    }

    /**
     * Draws the guest seat from a guest info attribute. It also decides whether the current user
     * sees the bid button, and whether the gift dialog opens on its own.
     */
    private fun showGuestInfo(data: GuestInfo) {
        binding.mikeImage.setVisible()
        binding.loveLayout.setVisible()
        val giftInfo = data.giftInfo
        val currentTimestamp = System.currentTimeMillis() / 1000 // 转换为秒级时间戳
        // The time is in seconds. For example, expiredTime 1000 checked at second 1010 gives -10.
        val remainingTime = data.expiredTime - currentTimestamp

        val svgaUrl = data.avatarDecoration

        // An expiredTime of -1 means the decoration never expires. Any other past time hides it. A
        // blank URL also hides it.
        if (remainingTime < 0 && data.expiredTime != -1L) {
            binding.auctionSvga?.let { it.setInvisible() }
        } else if (!svgaUrl.isBlank()) {
            binding.auctionSvga?.let { it.setVisible() }
            SvgaLoader.create()
                .context(context)
                .fromUrl(svgaUrl)
                .into(binding.auctionSvga)
        } else {
            binding.auctionSvga?.let { it.setInvisible() }
        }

        if (data.micStatus == 0) {
            binding.mikeImage.setImageResource(R.drawable.micOff)
        } else {
            binding.mikeImage.setImageResource(R.drawable.micOn)
        }
        ImageLoader2.loadCircle(
            context,
            data.photo,
            -1,
            -1,
            binding.imageView1
        )
        binding.auctionText.text = data.name
        var icon = 0
        when (data.gender) {
            1 -> {
                icon = R.drawable.genderMale
            }

            2 -> {
                icon = R.drawable.genderFemale
            }
        }
        setGenderIcon(binding.auctionText, icon)
        if (data.relationDay == 0) {
            binding.textView5.text = "亲密天数"
        } else {
            binding.textView5.text = data.relationDay.toString() + "天"
        }

        // With no relation the placeholder label stays. Otherwise the name is stored for
        // updateRelationDays, and the nickname gets the accent colour instead of the disabled one.
        if (data.relationName.isBlank()) {
            binding.textView6.text = "亲密关系"
            binding.auctionText.applyTextStyle(
                privilegeNickname = data.privilegeNickname,
                defaultColor = R.color.disabled
            )
        } else {
            relationName = data.relationName
            binding.textView6.text = relationName
            binding.auctionText.applyTextStyle(
                privilegeNickname = data.privilegeNickname,
                defaultColor = R.color.accent
            )
        }
        // Values above 9999 are shown in units of ten thousand, rounded half-up to two decimals.
        // For example, 12345 becomes 1.2345 and then "1.23w".
        var loveNumber = data.loveValue.toString()
        if (data.loveValue > 9999) {
            loveNumber = BigDecimal(data.loveValue).divide(BigDecimal(10000))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "w"
        }
        binding.textView4.text = loveNumber
        //显示礼物
        val showGift = giftInfo != null && giftInfo.giftId != 0
        if (showGift) {
            binding.imageView6.setImageResource(R.drawable.giftIconDefault)
            ImageLoader2.loadCircle(
                context,
                giftInfo?.giftIcon,
                -1,
                -1,
                binding.imageView7
            )
            binding.guestCountDown.setGone()
            guestTimer?.cancel()

            // The bid button appears only for users who are neither this guest nor the host.
            if (data.userId != UserInfoCache.getCachedUserInfo()?.userId &&
                UserInfoCache.getCachedUserInfo()?.userId?.toInt() != hostUserId
            ) {
                binding.constraintLayout1?.let { it.setVisible() }
                binding.textView7.text = "我要拍TA"
            }
        } else {
            binding.imageView6.setImageResource(R.drawable.seatDefaultBg)
        }

        guestUserId = data.userId
        // The dialog opens on its own only for the guest themself, only when no gift is set yet,
        // and only on the first guest update since the last reset. The viewCount increment below
        // blocks later updates from reopening it.
        if (!showGift && viewCount == 1 && data.userId == UserInfoCache.getCachedUserInfo()?.userId) {
            showGiftDialog()
        }

        viewCount++

    }

    /**
     * A null value empties the host seat. Otherwise the seat is drawn from the compere info, and
     * hostUserId is set to that user.
     */
    private fun showManageSlot(data: GuestInfo?) {
        if (data == null) {
            // The gift animation is stopped before hostUserId is set to 0, because the stop needs
            // the old id to find the queue.
            stopGiftAnimation(hostUserId.toLong())
            binding.imageView15.setImageResource(R.drawable.emptySeatIcon)
            binding.manageName.text = "虚位以待"

            TextColorBuilder(binding.manageName).setTextGradientColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent
                )
            ).intoTextColor()

            binding.manageSvga?.let { it.setGone() }
            binding.manageMikeImage.setGone()
            binding.imageView16.setImageResource(R.drawable.manageAddIcon)
            binding.manageSex.setGone()
            hostUserId = 0
            return
        }

        if (data.micStatus == 0) {
            binding.manageMikeImage.setImageResource(R.drawable.micOff)
        } else {
            binding.manageMikeImage.setImageResource(R.drawable.micOn)
        }


        val currentTimestamp = System.currentTimeMillis() / 1000 // 转换为秒级时间戳
        val remainingTime = data.expiredTime - currentTimestamp

        val svgaUrl = data.avatarDecoration
        // Uses the same expiry rule as the guest seat: -1 never expires, any other past time hides
        // the decoration.
        if (remainingTime < 0 && data.expiredTime != -1L) {
            binding.manageSvga?.let { it.setGone() }
        } else if (!svgaUrl.isBlank()) {
            binding.manageSvga?.let { it.setVisible() }
            SvgaLoader.create()
                .context(context)
                .fromUrl(svgaUrl)
                .into(binding.manageSvga)
        } else {
            binding.manageSvga?.let { it.setGone() }
        }

        hostUserId = data.userId.toInt()

        val isSelf =
            hostUserId == UserInfoCache.getCachedUserInfo()?.userId?.toInt()
        // When the current user is the host, the bid button is hidden.
        if (isSelf) {
            binding.constraintLayout1?.let { it.setGone() }
        }
        ImageLoader2.loadCircle(
            context,
            data.photo, -1, -1, binding.imageView15
        )
        binding.manageMikeImage.setVisible()
        binding.manageName.applyTextStyle(data.name, data.privilegeNickname)
        when (data.gender) {
            1 -> {
                binding.manageSex.setImageResource((R.drawable.genderMale))
                binding.manageSex.setVisible()
                binding.imageView16.setImageResource((R.drawable.manageAvatarIcon))

            }

            2 -> {
                binding.manageSex.setImageResource((R.drawable.genderFemale))
                binding.imageView16.setImageResource(R.drawable.manageAddIcon)
                binding.manageSex.setVisible()
            }

            else -> {
                binding.manageSex.setGone()
            }
        }
    }

    /**
     * Places the icon at the end of the text. An icon of 0 removes any existing drawable, which
     * happens for unknown genders.
     */
    private fun setGenderIcon(target: TextView, icon: Int) {
        target.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * The current user gets the profile event. Anyone else gets the gift list dialog, and share is
     * passed through.
     */
    private fun openUserInfo(userId: Int, share: Boolean = true) {
        if (isSelf(userId)) {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
            return
        }
        DialogLauncher.showGiftList(requireActivity(), userId, share)
    }

    /**
     * Returns until relations and gift infos have been loaded. Choosing an option resets viewCount
     * and then submits the choice.
     */
    private fun showGiftDialog() {
        if (relations == null || giftInfos == null || dayList == null) {
            return
        }
        relationGiftDialog = RelationGiftDialog(hostContext!!, relations!!, giftInfos!!, dayList)
        relationGiftDialog!!.setOptionSelectListen { relationId, giftId, relationDay ->
            viewCount = 1
            sendRelationGift(
                relationId,
                giftId,
                relationDay
            )
        }
        relationGiftDialog?.show()
    }

    /**
     * Queues the gift for the host and/or guest when the receiver id string contains their id.
     * Each user gets a queue on first use, and playNextGiftIfIdle starts it if nothing is playing.
     * The superclass handling runs first.
     */
    override fun onGiftSent(
        entity: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(entity, receiverInfo)
        if (hostUserId > 0) {
            if (receiverInfo.recieverUserId!!.contains("$hostUserId")) {
                if (null == magicGifts[hostUserId.toLong()]) {
                    val magicGiftEntity = MagicGiftEntity()
                    magicGiftEntity.magicGiftList = LinkedList()
                    magicGiftEntity.isMagicGiftPlaying = false
                    magicGifts[hostUserId.toLong()] = magicGiftEntity
                }
                magicGifts[hostUserId.toLong()]!!.magicGiftList.add(entity)
                playNextGiftIfIdle(hostUserId.toLong())
            }
        }
        if (guestUserId > 0) {
            if (receiverInfo.recieverUserId!!.contains("$guestUserId")) {
                if (null == magicGifts[guestUserId]) {
                    val magicGiftEntity = MagicGiftEntity()
                    magicGiftEntity.magicGiftList = LinkedList()
                    magicGiftEntity.isMagicGiftPlaying = false
                    magicGifts[guestUserId] = magicGiftEntity
                }
                magicGifts[guestUserId]!!.magicGiftList.add(entity)
                playNextGiftIfIdle(guestUserId)
            }
        }
    }

    /**
     * Binds the host and guest SVGA views to their current ids, then returns the boss adapter as
     * the helper for the boss rows.
     */
    override fun getPrimaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
            bindSvgaView(hostUserId.toLong(), binding.ivHostSvgMagic)
            bindSvgaView(guestUserId, binding.ivGuestSvgMagic)
            return bossAdapter
        }

    /**
     * Forwards the full attribute map under this fragment's own chatRoomId, so initial and pushed
     * attributes share one code path.
     */
    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        onChatRoomKVUpdate(chatRoomId, map)
    }

    override fun isKeepShowing(): Boolean {
        return false
    }

    /**
     * Each removed key goes through dispatchRoomKv with a null value. For example, a removed
     * compereInfo empties the host seat, and a removed guestInfo_1 resets the guest seat.
     */
    override fun onChatRoomKVRemove(s: String?, map: MutableMap<String, String>?) {

        if (map.isNullOrEmpty()) {
            return
        }
        map.keys.forEach {
            dispatchRoomKv(it, null)
        }
    }

    override fun onChatRoomKVSync(s: String?) {

    }

    /**
     * The boss list key is parsed here with a list TypeToken, on the UI thread and only while the
     * fragment is added. Then every key in the map, including that one, is dispatched one by one.
     */
    override fun onChatRoomKVUpdate(id: String?, map: MutableMap<String, String>?) {

        if (map.isNullOrEmpty()) {
            return
        }

        if (null != map["intimateAuctionBossList"]) {
            val bossString = map["intimateAuctionBossList"]
            if (TextUtils.isEmpty(bossString)) {
                return
            }
            if (activity == null) {
                return
            }
            if (!isAdded) {
                return
            }
            requireActivity().runOnUiThread {
                if (!TextUtils.isEmpty(bossString)) {
                    val bossType = object :
                        TypeToken<List<IntimateAuctionBoss>>() {}.type
                    // If parsing yields null, updateBossList puts the default images back on the
                    // extra head views.
                    val handleList: List<IntimateAuctionBoss>? =
                        GsonProvider.getGson().fromJson(bossString, bossType)
                    updateBossList(handleList)
                } else {
                    updateBossList(null)
                }
            }
        }
        // The boss list key matches no branch in dispatchRoomKv, so it has no effect there.
        map.keys.forEach {
            dispatchRoomKv(it, map[it])
        }
    }

    /**
     * Routes one key to its renderer on the UI thread. It returns early for an empty key, or when
     * the fragment has no activity or is not added.
     */
    private fun dispatchRoomKv(it: String, value: String?) {
        if (TextUtils.isEmpty(it)) {
            return
        }
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }
        requireActivity().runOnUiThread {
            when (it) {
                "compereInfo" -> {
                    if (!TextUtils.isEmpty(value)) {
                        val compereInfo = GsonProvider.getGson().fromJson(
                            value,
                            GuestInfo::class.java
                        )
                        showCompere(compereInfo)
                    } else {
                        showCompere(null)
                    }
                }

                "auctionCountdown" -> {
                    // An empty countdown value is ignored, so a removed countdown key leaves any
                    // running timer as it is.
                    if (TextUtils.isEmpty(value)) {
                        return@runOnUiThread
                    }
                    val auctionData =
                        GsonProvider.getGson().fromJson(
                            value,
                            AuctionCountdown::class.java
                        )
                    showAuctionCountdown(auctionData)
                }

                "relationDay" -> {
                    if (TextUtils.isEmpty(value)) {
                        return@runOnUiThread
                    }
                    // The value is a JSON string, so Gson strips the quotes before the days are
                    // shown.
                    val relationDay: String =
                        GsonProvider.getGson().fromJson(value, String::class.java)
                    updateRelationDays(relationDay)
                }

                "chooseGiftTimeOut" -> {
                    hideChooseGiftView()
                }

                "guestInfo_1",
                "guestInfo_2",
                "guestInfo_3",
                "guestInfo_4",
                "guestInfo_5",
                "guestInfo_6",
                "guestInfo_7",
                "guestInfo_8",
                    -> {
                    // The slot comes from the key's last character. For example, "guestInfo_3"
                    // gives 3. Slots 5 to 8 are parsed, but updateMicSlot has no branch for them.
                    val seq = it.substring(it.length - 1)
                    val slot = if (StringUtils.isWholeNumber(seq)) seq.toInt() else 0
                    if (!TextUtils.isEmpty(value)) {
                        val item = GsonProvider.getGson().fromJson(
                            value,
                            GuestInfo::class.java
                        )
                        updateMicSlot(item, slot)
                    } else {
                        updateMicSlot(null, slot)
                    }
                }
            }
        }
    }

    /**
     * Skips drawing once the fragment is detached or its activity is finishing.
     */
    private fun showCompere(guestInfo: GuestInfo?) {
        if (isFragmentInvalid()) {
            return
        }
        showManageSlot(guestInfo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * 查询亲密天数和礼物列表
     */
    private fun loadRelationAndGifts() {
        // Sends an empty body. On success the day options are rebuilt, and the relations and gifts
        // are kept for showGiftDialog.
        val params = HashMap<String, Any>()
        addSubscription(
            HttpHelper.Builder.builder(apiService!!.queryAuctionRelationAndGiftInfo(RequestBodies.fromMap(params)))
                .loadable(this)
                .callback(object : ResultCallback<BaseEntity<RelationAndGiftEntity>>() {
                    override fun onData(result: BaseEntity<RelationAndGiftEntity>?) {
                        // The list is cleared first, so a repeated response does not duplicate the
                        // days.
                        dayList.clear()
                        val data = result?.data
                        relations = data?.relations
                        giftInfos = data?.giftInfos
                        val days = data!!.days!!
                        for (i in days.indices) {
                            // Each day value is wrapped in an unselected entry, so the dialog
                            // starts with no day chosen.
                            val day = RelationAndGiftEntity.Days()
                            day.isSelect = false
                            day.day = data.days!![i]
                            dayList.add(day)
                        }
                    }

                }).toSubscribe()
        )
    }

    /**
     * Ends the gift-choosing phase: it hides the bid button and the countdown text, closes the
     * dialog and cancels the guest timer. It does nothing once the fragment is invalid.
     */
    private fun hideChooseGiftView() {
        if (isFragmentInvalid()) {
            return
        }
        binding.constraintLayout1?.let { it.setGone() }
        binding.guestCountDown.setGone()
        relationGiftDialog?.dismiss()
        guestTimer?.cancel()
    }

    /**
     * Type 1 is the guest's gift-choosing countdown, and type 2 is the auction countdown in the
     * title. Each type cancels its own previous timer before starting a new one, so only one timer
     * per type runs.
     */
    private fun showAuctionCountdown(data: AuctionCountdown?) {
        data ?: return
        if (isFragmentInvalid()) {
            return
        }
        val endTime = data.endTime
        when (data.type) {
            1 -> {
                guestTimer?.cancel()
                guestTimer = CountDownHelper()
                guestTimer?.start(endTime, object : CountDownHelper.CountDownListener2 {
                    @SuppressLint("SetTextI18n")
                    override fun onTick2(day: Int, hour: Int, minute: Int, second: Int) {
                        // Seconds are padded to two digits. For example, 5 becomes "05" and 12
                        // stays "12". This countdown shows only seconds.
                        var secondStr = second.toString()
                        secondStr = if (second > 9) {
                            secondStr
                        } else {
                            "0$secondStr"
                        }
                        val cachedUserInfo = UserInfoCache.getCachedUserInfo()
                        if (isFragmentInvalid()) {
                            return
                        }
                        // The guest sees the tappable button with the seconds left. Everyone else
                        // sees the read-only countdown text.
                        val isSelf = cachedUserInfo != null && guestUserId == cachedUserInfo.userId
                        if (isSelf) {
                            binding.constraintLayout1?.let { it.setVisible() }
                            binding.guestCountDown.setGone()
                            binding.textView7.text = "设置起拍(${secondStr})"
                        } else {
                            binding.constraintLayout1?.let { it.setGone() }
                            binding.guestCountDown.setVisible()
                            binding.guestCountDown.text = "正在设置起拍${secondStr}s"
                        }

                    }

                    // When the choosing time runs out, the gift-choosing UI closes the same way as
                    // on timeout or submission.
                    override fun onFinish() {
                        hideChooseGiftView()
                    }
                })
            }

            2 -> {
                binding.countTitleDownText.setVisible()
                auctionTimer?.cancel()
                auctionTimer = CountDownHelper()
                auctionTimer?.start(endTime, object : CountDownHelper.CountDownListener2 {
                    @SuppressLint("SetTextI18n")
                    override fun onTick2(day: Int, hour: Int, minute: Int, second: Int) {
                        // Shown as mm:ss, with hours and days dropped. For example, minute 3 and
                        // second 7 give "03:07".
                        var text = (if (minute > 9) "$minute" else "0$minute") + ":"
                        text += if (second > 9) "$second" else "0$second"
                        binding.countTitleDownText.text = "倒计时 $text"
                    }

                    override fun onFinish() {
                        binding.countTitleDownText.setGone()
                    }
                })
            }
        }
    }

    /**
     * Used after an auction fails or succeeds. It stops the title countdown, ends the choosing
     * phase and puts the three placeholder bosses back.
     */
    private fun resetAuctionState() {
        auctionTimer?.cancel()
        binding.countTitleDownText?.let { it.setGone() }
        hideChooseGiftView()
        resetBossList()
    }

    /**
     * Slot 1 is the guest seat. Slots 2 to 4 update the mic status of the boss whose guestMicIndex
     * equals the slot. Any other slot is ignored.
     */
    private fun updateMicSlot(item: GuestInfo?, slot: Int) {
        if (isFragmentInvalid()) {
            return
        }
        when (slot) {
            1 -> {
                if (item == null) {
                    // The guest's gift animation is stopped before resetAuctionView sets
                    // guestUserId to 0, because the stop needs the old id.
                    stopGiftAnimation(guestUserId)
                    resetAuctionView()
                } else {
                    showGuestInfo(item)
                }
            }

            in 2..4 -> {
                // A removed boss seat changes nothing, so the boss keeps the last mic status it
                // was shown with.
                if (item == null) {
                    return
                }
                var updateIndex = -1
                for ((index, value) in bossList.withIndex()) {
                    if (slot == value.guestMicIndex) {
                        if (micStatusMap.containsKey(value.userId.toInt())) {
                            // An unchanged status is skipped, so the row is not redrawn
                            // needlessly.
                            if (micStatusMap[value.userId.toInt()] == item.micStatus) {
                                continue
                            }
                            micStatusMap[value.userId.toInt()] = item.micStatus
                            bossList[index].micStatus = item.micStatus
                        } else {
                            micStatusMap[value.userId.toInt()] = item.micStatus
                            bossList[index].micStatus = item.micStatus
                        }
                        updateIndex = index
                    } else {
                        // For bosses on other seats, only the first status seen for the incoming
                        // user is recorded. An existing entry is never replaced here.
                        if (!micStatusMap.containsKey(item.userId.toInt())) {
                            micStatusMap[item.userId.toInt()] = item.micStatus
                        }
                    }
                }
                // Only the last matching row is redrawn, with the "mic" payload, so the adapter
                // can update just the mic state.
                if (updateIndex > -1) {
                    bossAdapter?.notifyItemChanged(updateIndex, "mic")
                }
            }
        }
    }

    /**
     * Requests the host mic for the current room. It returns at once when RoomManager has no room
     * info, and shows a toast on success.
     */
    private fun fetchRoomInfo() {
        val roomInfo =
            RoomManager.getInstance().roomInfo ?: return
        val params = HashMap<String, Any>()
        params["roomId"] = roomInfo.roomId
        addSubscription(
            HttpHelper.Builder.builder(apiService!!.hostOnMic(RequestBodies.fromMap(params)))
                .loadable(this)
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(data: BaseEntity<String>?) {
                        ToastUtils.show("上麦成功")
                    }
                }).toSubscribe()
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.intimateAuction
    }

    /**
     * The volume listener and the attribute listener are registered first. The full attribute
     * fetch, tagged with this class's simple name, then delivers the current room state through
     * the same callbacks.
     */
    private fun registerChatRoomListeners() {
        AgoraManager.getInstance().addRtcListener(audioVolumeListener)
        //注册房间kv回调
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, javaClass.simpleName)
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId).currentTag(javaClass.simpleName)
            .getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    private fun unregisterChatRoomListeners() {
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
    }

    /**
     * Binding and adapter are created before registerChatRoomListeners runs last, because the
     * first volume and attribute callbacks read binding and bossAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = MainPageBinding.bind(requireView())
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstance().setAudioEffectPreset(0)
        val layoutParams =
            binding.shapeConstraintLayout1.layoutParams as ConstraintLayout.LayoutParams
        // The container is pushed down by the margin passed to the constructor.
        layoutParams.topMargin = topMargin
        loadRelationAndGifts()
        bossAdapter = AuctionBossAdapter(requireContext())
        binding.recyclerView1?.adapter = bossAdapter
        resetBossList()
        bossAdapter?.let { adapter ->
            adapter.addChildClickViewIds(R.id.avatarClick)
            adapter.setOnItemChildClickListener(object :
                OnItemChildClickListener<IntimateAuctionBoss> {
                override fun onItemClick(view: View, item: IntimateAuctionBoss, position: Int) {
                    if (view.id == R.id.avatarClick) {
                        EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
                    }
                }
            })
        }
        // Every layout pass posts the container's new bottom edge, so other room views can
        // position themselves below it.
        binding.shapeConstraintLayout1.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            EventBus.getDefault().post(
                RoomLayoutChangeEvent(bottom)
            )
        }
        registerChatRoomListeners()
    }

    override fun initData() {
        bindClicks()
    }

    /**
     * Undoes what initView registered and stops timers so no callback reaches the dropped views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        auctionTimer?.cancel()
        hideChooseGiftView()
        voiceAnimating.clear()
        binding.countTitleDownText.setGone()
        AgoraManager.getInstance().removeRtcListener(audioVolumeListener)
        unregisterChatRoomListeners()
        onCleanup()
    }

    /**
     * Rebuilds the boss list from the incoming entries. Entries 0 to 2 go to the adapter, and
     * entries 3 to 5 go to the extra head views.
     */
    private fun updateBossList(incomeBossList: List<IntimateAuctionBoss>?) {
        if (isFragmentInvalid()) {
            return
        }
        if (incomeBossList == null) {
            binding.fourHead.setImageResource(R.drawable.bossDefaultHead)
            binding.fiveHead.setImageResource(R.drawable.bossDefaultHead)
            binding.sixHead.setImageResource(R.drawable.bossDefaultHead)
            return
        }
        // Starting again from three placeholders means a shorter incoming list leaves empty rows
        // rather than stale bosses.
        resetBossList()
        val count = incomeBossList.size
        // For example, with 5 incoming bosses, indices 0 to 2 replace the placeholders. Indices 3
        // and 4 are appended and drawn into fourHead and fiveHead. Bosses at indices 0 to 2 reuse
        // their known mic status or are recorded as 1.
        for (index in 0 until count) {
            if (index < bossList.size) {
                bossList.removeAt(index)
            }
            bossList.add(index, incomeBossList[index])
            if (index in 3..5) {
                updateHeadView(index, incomeBossList[index])
            } else {
                if (micStatusMap.containsKey(bossList[index].userId.toInt())) {
                    bossList[index].micStatus =
                        micStatusMap[bossList[index].userId.toInt()]!!
                } else {
                    micStatusMap[bossList[index].userId.toInt()] = 1
                }
            }
        }
        // Only the first three entries are passed to the adapter.
        bossAdapter?.setNewItem(bossList.take(3))
    }

    /**
     * Handles only chat-room messages. The content is re-encoded into a CommandMessage and its
     * data is parsed as a room message.
     */
    override fun onResult(message: Message?) {
        if (message?.conversationType == Conversation.ConversationType.CHATROOM) {
            // Any exception during parsing or handling ends the handling of this message silently.
            try {
                val commandMessage = CommandMessage(message.content.encode())
                val roomMsgEntity =
                    GsonProvider.getGson().fromJson(
                        commandMessage.data,
                        RoomMsgEntity::class.java
                    )
                if (roomMsgEntity != null) {
                    // The start message plays the start SVGA. The failure message resets the
                    // auction state and plays the error SVGA.
                    if (roomMsgEntity.msgType == RoomMsgType.INITMATEAUCTOIN_START.code) {
                        Glide.with(requireContext())
                            .load("file:///android_asset/intimate_start.svga")
                            .into(binding.actionFragSvag)
                    } else if (roomMsgEntity.msgType == RoomMsgType.INITMATEAUCTOIN_FAILE.code) {
                        resetAuctionState()
                        SvgaLoader.create()
                            .context(context)
                            .fromAssets("file:///android_asset/intimate_error.svga")
                            .into(binding.actionFragSvag)
                    } else if (roomMsgEntity.msgType == RoomMsgType.INITMATEAUCTOIN_SUCCESS.code) {
                        // The success message resets the auction state and plays the success
                        // animation, but only when both the boss name and the user name are
                        // non-empty.
                        if (roomMsgEntity.bossName!!.isNotEmpty() && roomMsgEntity.userName!!.isNotEmpty()) {
                            resetAuctionState()
                            showSuccessAnimation(roomMsgEntity)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
