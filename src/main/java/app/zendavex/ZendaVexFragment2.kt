/*
 * Drives a two-guest pairing panel inside a room. Chat-room key-value attributes come in through
 * the attribute listener and the KV status callbacks. onKvChanged moves them onto the UI thread,
 * and applyAttrToUi parses them with Gson into compere, guest, relation and ranking updates.
 * updateRankList fills the shared guests list, whose first two entries back the first and second
 * guest views used by the voice, mic, click and gift code. RTC volume callbacks play a short
 * speaking animation for a guest who is talking, and received gifts are queued per guest and
 * played one at a time. Listeners are registered in onAttach and removed in onDetach, and views
 * are bound in initView.
 */
package app.zendavex

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import callback.AnimationCallback
import app.binding.ExtendedProfileBinding
import app.core.RoomManager
import app.image.ImageLoader2
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.ZendaVexRankEntity
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.dialog.LoveValueDialog
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAImageView
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.math.BigDecimal
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import ixvidor.DialogLauncher
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class ZendaVexFragment2 : BaseFragment(), ChatRoomAttrsListener, RongChatRoomClient.KVStatusListener {

    /**
     * Assigned in initView; being lateinit, any view update that runs before initView throws
     * instead of silently doing nothing.
     */
    private lateinit var binding: ExtendedProfileBinding

    /**
     * Filled only by updateRankList, which needs at least two entries, so whenever this is
     * non-empty indices 0 and 1 both exist. Index 0 drives the first slot's views and index 1 the
     * second's. It is cleared in onDetach.
     */
    private val guests = mutableListOf<ZendaVexRankGuestEntity>()
    /**
     * Last value passed to updateRelation; null when no relation is set or the attribute was
     * removed.
     */
    private var relation: ZendaVexRelation? = null
    /**
     * Stays true until the first accepted ranking, which triggers a one-time request for each
     * guest's guestInfo attribute.
     */
    private var needsInit = true

    /**
     * Every volume report is checked against both slots. Any exception raised while matching
     * speakers is logged rather than propagated out of the RTC callback.
     */
    private val audioVolumeListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            averageLoudness: Int
        ) {
            try {
                checkFirstVoice(speakers)
                checkSecondVoice(speakers)
            } catch (e: Exception) {
                LogUtils.e("onAudioVolumeIndication" + e.message)
            }
        }
    }

    /**
     * Common entry for updated and removed attributes; removal passes a null value. It drops empty
     * keys and calls made while the fragment has no activity or is not added. It then hops to the
     * UI thread because applyAttrToUi changes views.
     */
    private fun onKvChanged(key: String, value: String?) {
        if (TextUtils.isEmpty(key)) return
        val act = activity
        if (act == null || !isAdded) return
        requireActivity().runOnUiThread { applyAttrToUi(key, value) }
    }

    /**
     * Parses the JSON value for known keys and ignores any other key. An empty or null value,
     * meaning the attribute was removed, clears the compere and the relation but is ignored for
     * guest info and the ranking.
     */
    private fun applyAttrToUi(key: String, value: String?) {
        when (key) {
            "compereInfo" -> {
                val info = if (!TextUtils.isEmpty(value)) {
                    GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                } else {
                    null
                }
                updateCompereInfo(info)
            }

            "guestInfo_1",
            "guestInfo_2",
            "guestInfo_3",
            "guestInfo_4",
            "guestInfo_5",
            "guestInfo_6",
            "guestInfo_7",
            "guestInfo_8" -> {
                val info = if (!TextUtils.isEmpty(value)) {
                    GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                } else {
                    null
                }
                // The number in the key is not used; the guest is matched by the userId inside the
                // payload.
                updateGuestInfo(info)
            }

            "zendaVexRelation" -> {
                if (TextUtils.isEmpty(value)) {
                    updateRelation(null)
                } else {
                    updateRelation(GsonProvider.getGson().fromJson(value, ZendaVexRelation::class.java))
                }
            }

            "zendaVexRelationUser" -> {
                if (TextUtils.isEmpty(value)) return
                // The TypeToken keeps the List element type, which is otherwise erased, so Gson
                // builds ZendaVexRankEntity items.
                val type = object : TypeToken<List<ZendaVexRankEntity>>() {}.type
                updateRankList(GsonProvider.getGson().fromJson<List<ZendaVexRankEntity>>(value, type))
            }
        }
    }

    /**
     * True when the fragment is detached or its activity is finishing. Because || short-circuits,
     * requireActivity is only called once isAdded is true.
     */
    private fun isUnavailable(): Boolean {
        return !isAdded || requireActivity().isFinishing
    }

    private fun updateCompereInfo(info: GuestInfo?) {
        if (isUnavailable()) return
        // The relation button is shown only when the local user is the compere and hidden when the
        // compere is cleared or another user becomes compere.
        if (info != null) {
            val cache = UserInfoCache.getCachedUserInfo()
            if (cache != null && info.userId == cache.userId) {
                binding.tvSetRelation.setVisible()
            } else {
                binding.tvSetRelation.setInvisible()
            }
        } else {
            binding.tvSetRelation.setInvisible()
        }
    }

    /**
     * Fills the first slot with the avatar (a default when the photo is blank), the avatar frame
     * animation, the gender icon, the styled name and the mic-position badge. Gender 1 counts as
     * male and any other value shows the female icon. The badge, however, uses the default
     * background for values of 0 or below.
     */
    private fun bindFirstGuest(entity: ZendaVexRankGuestEntity) {
        val photo = entity.photo
        if (photo == null || photo.isBlank()) {
            binding.iconThree.setImageResource(R.drawable.DEFAULT_AVATAR)
        } else {
            ImageLoader2.loadCircle(context, photo, imageView = binding.iconThree)
            val decoration = entity.avatarDecoration
            if (decoration == null || decoration.isBlank()) {
                binding.svgaSecond.clear()
            } else {
                SvgaLoader.instance().context(requireContext()).load(decoration)
                    .into(binding.svgaSecond)
            }
        }

        if (entity.gender == 1) {
            binding.iconTwo.setImageResource(R.drawable.MALE_ICON)
        } else {
            binding.iconTwo.setImageResource(R.drawable.FEMALE_ICON)
        }

        binding.tvGuest1UserName.applyTextStyle(entity.userName, entity.privilegeNickname)
        binding.levelText.text = entity.micPosition.toString()
        if (entity.gender > 0) {
            if (entity.gender == 1) {
                binding.levelText.setBackgroundResource(R.drawable.MALE_BG)
            } else {
                binding.levelText.setBackgroundResource(R.drawable.FEMALE_BG)
            }
        } else {
            binding.levelText.setBackgroundResource(R.drawable.DEFAULT_BG)
        }
    }

    /**
     * Mirror of bindFirstGuest for the second slot, with the same gender and badge rules applied
     * to the second set of views.
     */
    private fun bindSecondGuest(entity: ZendaVexRankGuestEntity) {
        val photo = entity.photo
        if (photo == null || photo.isBlank()) {
            binding.iconSeven.setImageResource(R.drawable.DEFAULT_AVATAR)
        } else {
            ImageLoader2.loadCircle(context, photo, imageView = binding.iconSeven)
            val decoration = entity.avatarDecoration
            if (decoration == null || decoration.isBlank()) {
                binding.svgaFourth.clear()
            } else {
                SvgaLoader.instance().context(requireContext()).load(decoration)
                    .into(binding.svgaFourth)
            }
        }
        if (entity.gender == 1) {
            binding.iconSix.setImageResource(R.drawable.MALE_ICON)
        } else {
            binding.iconSix.setImageResource(R.drawable.FEMALE_ICON)
        }

        binding.tvGuest2UserName.applyTextStyle(entity.userName, entity.privilegeNickname)
        binding.rankText.text = entity.micPosition.toString()
        if (entity.gender > 0) {
            if (entity.gender == 1) {
                binding.rankText.setBackgroundResource(R.drawable.MALE_BG)
            } else {
                binding.rankText.setBackgroundResource(R.drawable.FEMALE_BG)
            }
        } else {
            binding.rankText.setBackgroundResource(R.drawable.DEFAULT_BG)
        }
    }

    /**
     * Applies a guest's mic status and love value to the slot holding that userId: index 0 updates
     * the first slot, and any later index updates the second. Nothing happens until a ranking has
     * filled guests, which is why updateRankList requests guest info once after its first fill.
     */
    private fun updateGuestInfo(info: GuestInfo?) {
        if (info == null) return
        if (guests.isEmpty() || isUnavailable()) {
            return
        }
        for (i in guests.indices) {
            if (guests[i].userId == info.userId) {
                if (i == 0) {
                    updateGuest1Mic(info.micStatus, info.loveValue)
                } else {
                    updateGuest2Mic(info.micStatus, info.loveValue)
                }
            }
        }
    }

    /**
     * Avatar and frame views open user info for their slot, the relation label opens the
     * set-relation dialog, and the two love-value texts open a love-value dialog for that slot's
     * user.
     */
    private fun bindClicks() {
        binding.tvSetRelation.clickWithTrigger {
            DialogLauncher.showZendaVexSetRelation(requireActivity())
        }
        binding.iconThree.clickWithTrigger {
            postShowUserInfo(true)
        }
        binding.svgaSecond.clickWithTrigger {
            postShowUserInfo(true)
        }
        binding.iconSeven.clickWithTrigger {
            postShowUserInfo(false)
        }
        binding.svgaFourth.clickWithTrigger {
            postShowUserInfo(false)
        }
        binding.nameText.clickWithTrigger {
            // guests is either empty or holds at least two entries, so this check also keeps
            // guests[1] in range in the next handler.
            if (guests.isEmpty()) return@clickWithTrigger
            val userId =guests[0].userId
            XPopup.Builder(requireContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(LoveValueDialog(requireContext(), userId ))
                .show()
        }
        binding.pointText.clickWithTrigger {
            if (guests.isEmpty()) return@clickWithTrigger
            val userId =guests[1].userId
            XPopup.Builder(requireContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(LoveValueDialog(requireContext(), userId ))
                .show()
        }
    }

    /**
     * Matches volume reports to the first guest. A uid of 0 is rewritten in place to the cached
     * local userId, or left at 0 when nothing is cached, so the local user can be matched like
     * anyone else.
     */
    private fun checkFirstVoice(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        if (guests.isEmpty()) return
        val leftUser = guests[0]
        if (speakers == null) return
        for (info in speakers) {
            // uid 0 stands for the local user
            if (info.uid == 0) {
                val cache = UserInfoCache.getCachedUserInfo()
                info.uid = if (cache != null) cache.userId.toInt() else 0
            }

            // The animation starts only when the guest is audible and not already animating, so
            // reports arriving within the animation window do not restart it.
            if (info.uid == leftUser.userId.toInt() && info.volume > 0 && !leftUser.isPalingVoiceAnim) {
                requireActivity().runOnUiThread { startFirstVoiceAnim(leftUser) }
            }
        }
    }

    /**
     * Shows and loops the first slot's speaking animation, marks it as playing, and schedules the
     * stop 1520 ms later on the view's handler.
     */
    private fun startFirstVoiceAnim(leftUser: ZendaVexRankGuestEntity) {
        if (binding.ivGuest1VoiceAnim == null) return
        binding.ivGuest1VoiceAnim.setVisible()
        leftUser.isPalingVoiceAnim = true
        val animation = binding.ivGuest1VoiceAnim.getDrawable() as AnimationDrawable

        animation.setOneShot(false)
        animation.start()

        binding.ivGuest1VoiceAnim.postDelayed({ stopFirstVoiceAnim(leftUser, animation) }, 1520)
    }

    /**
     * Clearing the flag lets the next report with volume above 0 start the animation again; the
     * drawable is then stopped and the view hidden.
     */
    private fun stopFirstVoiceAnim(
        leftUser: ZendaVexRankGuestEntity,
        animation: AnimationDrawable?
    ) {
        if (binding.ivGuest1VoiceAnim == null) return
        leftUser.isPalingVoiceAnim = false
        animation!!.stop()
        binding.ivGuest1VoiceAnim.setInvisible()
    }

    /**
     * Same matching as checkFirstVoice, against guests[1]. Both checks receive the same array, so
     * a uid 0 entry already rewritten by checkFirstVoice is simply matched here.
     */
    private fun checkSecondVoice(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        if (guests.isEmpty()) return
        val rightUser = guests[1]
        if (speakers == null) return
        for (info in speakers) {
            if (info.uid == 0) {
                val cache = UserInfoCache.getCachedUserInfo()
                info.uid = if (cache != null) cache.userId.toInt() else 0
            }
            if (info.uid == rightUser.userId.toInt() && info.volume > 0 && !rightUser.isPalingVoiceAnim) {
                requireActivity().runOnUiThread { startSecondVoiceAnim(rightUser) }
            }
        }
    }

    /**
     * Same timing and flag handling as startFirstVoiceAnim, on the second slot's view.
     */
    private fun startSecondVoiceAnim(rightUser: ZendaVexRankGuestEntity) {
        if (binding.ivGuest2VoiceAnim == null) return
        binding.ivGuest2VoiceAnim.setVisible()
        rightUser.isPalingVoiceAnim = true
        val animation = binding.ivGuest2VoiceAnim.drawable as AnimationDrawable
        animation.setOneShot(false)
        animation.start()

        binding.ivGuest2VoiceAnim.postDelayed({ stopSecondVoiceAnim(rightUser, animation) }, 1520)
    }

    private fun stopSecondVoiceAnim(
        rightUser: ZendaVexRankGuestEntity,
        animation: AnimationDrawable?
    ) {
        if (binding.ivGuest2VoiceAnim == null) return
        rightUser.isPalingVoiceAnim = false
        animation!!.stop()
        binding.ivGuest2VoiceAnim.setInvisible()
    }

    /**
     * Marks the slot busy and loads the gift's effect into the view. When it finishes, the
     * callback removes this gift from the queue, clears the busy flag and calls refreshMagicGift,
     * which plays the next queued gift or hides the view. The busy flag is what keeps effects from
     * overlapping.
     */
    private fun playMagicGift(svgaView: SVGAImageView, gift: RoomGiftDataEntity, index: Int) {
        if (isUnavailable()) return
        guests[index].isMagicGiftPlaying = true
        Glide.with(svgaView.context).load(gift.magicEffect).into(svgaView)
        svgaView.setCallback(object : AnimationCallback() {
            override fun onFinished() {
                super.onFinished()
                guests[index].magicGiftList.remove(gift)
                guests[index].isMagicGiftPlaying = false
                refreshMagicGift(guests[index], svgaView, index)
            }
        })
    }

    /**
     * Stores the relation and shows its name followed by the day count with a day suffix, so name
     * "X" with relationDay 3 reads "X 3天". A null relation or blank name shows the no-relation
     * label.
     */
    private fun updateRelation(relationInfo: ZendaVexRelation?) {
        if (isUnavailable()) return
        relation = relationInfo

        if (relationInfo == null || relationInfo.relationName.isNullOrBlank()) {
            binding.countText.text = "不设关系"
        } else {
            binding.countText.text = relationInfo.relationName + " " + relationInfo.relationDay + "天"
        }
    }

    /**
     * A ranking is accepted only when its first entry holds at least two guests; otherwise the
     * current guests and views are left untouched. An accepted list replaces guests completely
     * before the score and both slots are redrawn.
     */
    private fun updateRankList(list: List<ZendaVexRankEntity>?) {
        if (list == null || isUnavailable() || list.isEmpty()) return
        if (list[0].list == null) return
        if (list[0].list!!.size < 2) return

        guests.clear()
        guests.addAll(list[0].list!!)


        // Scores above 9999 are shown in ten-thousands with two decimals and a w suffix: 123456 /
        // 10000 = 12.3456, rounded half-down to 12.35, shown as "12.35w". Dividing by 10000 always
        // terminates, so divide without a scale cannot throw here.
        if (list[0].score > 9999) {
            binding.noteText.text = BigDecimal(list[0].score).divide(BigDecimal(10000))
                .setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "w"
        } else {
            binding.noteText.text = list[0].score.toString()
        }
        bindFirstGuest(list[0].list!![0])
        bindSecondGuest(list[0].list!![1])

        // Runs once and asks for each guest's guestInfo_<micPosition> attribute. The reply comes
        // back through chatRoomAttrs and fills in mic status and love value through
        // updateGuestInfo.
        if (needsInit) {
            needsInit = false
            for (entity in guests) {
                val roomInfo = RoomManager.get().roomInfo
                RongChatRoomHelper.getInstance()
                    .chatRoomId(roomInfo!!.chatroomId.toString())
                    .currentTag("love_planet")
                    .getChatRoomAttrs("guestInfo_" + entity.micPosition)
            }
        }
    }

    /**
     * 展示字麦上嘉宾用户信息
     */
    private fun postShowUserInfo(isFirst: Boolean) {
        // Each branch below posts the same event carrying the chosen guest's userId converted to
        // Int.
        if (guests.isEmpty()) return
        val avatar = if (isFirst) guests[0] else guests[1]
        val cache = UserInfoCache.getCachedUserInfo()
        if (cache != null) {
            if (avatar.userId == cache.userId) {//点击自己，显示应该是自己点击
                EventBus.getDefault()
                    .post(ShowUserInfoEvent(avatar.userId.toInt()))
            } else {
                EventBus.getDefault()
                    .post(ShowUserInfoEvent(avatar.userId.toInt()))
            }
        } else {
            EventBus.getDefault()
                .post(ShowUserInfoEvent(avatar.userId.toInt()))
        }
    }

    /**
     * A micStatus of -1 hides the icon, 0 shows the normal mic and any other value shows the muted
     * one. Love values above 9999 are shown in ten-thousands: 15000 becomes 1.5, is set to scale 2
     * and is shown as "1.50万".
     */
    private fun updateGuest1Mic(micStatus: Int, loveValue: Long) {
        if (micStatus == -1) {
            binding.ivGuest1MicStatus.setInvisible()
        } else {
            binding.ivGuest1MicStatus.setVisible()
            if (micStatus == 0) {
                binding.ivGuest1MicStatus.setImageResource(R.drawable.MIC_NORMAL)
            } else {
                binding.ivGuest1MicStatus.setImageResource(R.drawable.MIC_MUTED)
            }
        }
        if (loveValue > 9999) {
            binding.nameText.text = BigDecimal(loveValue).divide(BigDecimal(10000))
                .setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "万"
        } else {
            binding.nameText.text = loveValue.toString()
        }
    }

    /**
     * Same rules as updateGuest1Mic, applied to the second slot's icon and love-value text.
     */
    private fun updateGuest2Mic(micStatus: Int, loveValue: Long) {
        if (micStatus == -1) {
            binding.ivGuest2MicStatus.setInvisible()
        } else {
            binding.ivGuest2MicStatus.setVisible()
            if (micStatus == 0) {
                binding.ivGuest2MicStatus.setImageResource(R.drawable.MIC_NORMAL)
            } else {
                binding.ivGuest2MicStatus.setImageResource(R.drawable.MIC_MUTED)
            }
        }
        if (loveValue > 9999) {
            binding.pointText.text = BigDecimal(loveValue).divide(BigDecimal(10000))
                .setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "万"
        } else {
            binding.pointText.text = loveValue.toString()
        }
    }

    /**
     * 收到礼物的嘉宾排队播放魔法礼物特效
     */
    override fun onGiftSent(
        entity: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(entity, receiverInfo)
        if (receiverInfo.recieverUserId != null) {
            if (!receiverInfo.recieverUserId!!.isEmpty()) {
                if (guests.isEmpty()) {
                    return
                }
                run {
                    var i = 0
                    while (i < guests.size) {
                        // The receiver ids are matched with contains against each guest's userId
                        // as a string, so one gift can be queued for more than one slot. Index 0
                        // uses the first gift view and every other index uses the second.
                        if (receiverInfo.recieverUserId!!.contains(guests[i].userId.toString())) {
                            guests[i].magicGiftList.add(entity)
                            // refreshMagicGift only starts playback when the slot is idle, so a
                            // gift that arrives during another effect waits in the queue.
                            refreshMagicGift(
                                guests[i],
                                if (i == 0) binding.guest1SvgaMagic else binding.guest2SvgaMagic,
                                i
                            )
                        }
                        i++
                    }
                    return
                }
            }
        }
    }

    /**
     * Replies to the attribute fetches made in onAttach and updateRankList go through the same
     * update path as live changes, tagged with the current room's chat-room id.
     */
    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        val currentRoom = RoomManager.get().roomInfo
        onChatRoomKVUpdate(currentRoom!!.chatroomId.toString(), map)
    }

    /**
     * Shows the gift view while the slot's queue has items and starts the head gift if nothing is
     * playing; an empty queue hides the view with gone. peek leaves the gift in the queue until
     * playMagicGift's finish callback removes it.
     */
    fun refreshMagicGift(item: BaseRoomKvEntity, ivSvgMagic: SVGAImageView, i: Int) {
        if (item.magicGiftList.isEmpty()) {
            ivSvgMagic.setGone()
        } else {
            ivSvgMagic.setVisible()
            if (!item.isMagicGiftPlaying) {
                playMagicGift(
                    ivSvgMagic,
                    item.magicGiftList.peek()!!, i
                )
            }
        }
    }

    /**
     * Without room info nothing is registered. Otherwise it registers the volume listener, the
     * attribute listener for the love_planet tag and the KV status listener, and fetches all
     * current attributes so the panel fills at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (RoomManager.get().roomInfo == null) return
        AgoraManager.get().addRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "love_planet")
        RongChatRoomHelper.getInstance().chatRoomId(RoomManager.get().roomInfo!!.chatroomId.toString())
            .currentTag("love_planet")
            .getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * 融云聊天室房间属性删除
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, entrys: MutableMap<String, String>?) {
        // Each removed key is applied with a null value; applyAttrToUi decides what a null value
        // clears.
        if (entrys == null || entrys.isEmpty()) return
        for (key in entrys.keys) {
            onKvChanged(key, null)
        }
    }

    /**
     * 融云聊天室房间属性“同步”状态变化
     */
    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * 融云聊天室房间属性变更，新覆盖或增加原值
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, entrys: MutableMap<String, String>?) {
        if (entrys == null || entrys.isEmpty()) return
        for (key in entrys.keys) {
            onKvChanged(key, entrys.get(key))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing guests first makes any later volume, click or guest-info callback find it empty
        // and return early. The three listeners registered in onAttach are removed next.
        guests.clear()
        AgoraManager.get().removeRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        onCleanup()
    }

    override val layoutResId get() = R.layout.LOVE_PLANET

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // The layout is already inflated from layoutResId, so the binding wraps the existing view.
        // Clicks are bound only after the binding exists.
        binding = ExtendedProfileBinding.bind(requireView())
        // Two static background animations are loaded from bundled assets into their views.
        var loader = SvgaLoader.instance().context(requireContext())
            .loadAsset("file:///android_asset/bg_love_planet_round.svga")
        loader.into(binding.svgaFirst)
        loader = SvgaLoader.instance().context(requireContext())
            .loadAsset("file:///android_asset/room_zendavex_setrelationcenter.svga")
        loader.into(binding.svgaSixth)
        bindClicks()
    }
}
