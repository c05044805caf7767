/*
 * A bottom popup for choosing and sending chat-room gifts, either to one target user (targetUserId
 * above 0) or to guests picked from the mic list (targetUserId 0). On first show, setupViews runs
 * initView once. initView wires the views and requests the gift panels. The panel callback fills
 * giftPanels and builds one RoomGiftPanel fragment per panel, then appends an e-card page while a
 * game runs and always a warehouse page, so giftPanels and fragments stay aligned by index. A tap
 * in a fragment stores the gift in pendingGiftMsg, and the send button routes it through sendGift
 * and sendGiftInternal to sendBatchGift or sendEcard. handleGiftSent turns a sent gift and its
 * results into a room message posted on EventBus, and guestInfos holds the guest selection shared
 * by the mic adapter, the select-all toggle and every receiver list.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.adapter2.GuestInfoAdapter
import app.adapter2.TabPagerAdapter
import app.binding.TabbedPagerBinding
import app.core.RoomManager
import app.gift.request.RoomApi
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.melnovel.common.dialog.BindEmailDialog
import com.melnovel.common.entity.AIRepoEntity
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.EcardEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.UserInfoCache
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import core.AppContextHolder
import com.melnovel.common.entity.GiftNumEntity
import com.lxj.xpopup.interfaces.SimpleCallback
import app.room4.RoomGiftPanel
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.event.UserControllerEvent
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.clickWithTrigger
import com.google.android.material.tabs.TabLayoutMediator
import app.constants.FunType
import app.constants.RoomType
import control.UserControlHelper
import org.greenrobot.eventbus.EventBus
import recharge.FirstRechargeManager
import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import android.view.MotionEvent
import com.raltedor.toolkit.date.DateUtils
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftGiverEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.year.YearBeastGiftParams
import com.melnovel.common.utils.MmkvStore
import com.melnovel.room.year.YearBeastJoinView
import app.constants.RoomMsgType
import com.lxj.xpopup.XPopup
import com.melnovel.common.utils.CrashLogger
import app.json.GsonProvider
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.event.EcardDataEvent
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.room.beans.LoveResEntity
import app.image.ImageLoader2
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.raltedor.toolkit.image.ScreenUtils
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.common.event.SendGiftMsgEvent
import com.melnovel.room.beans.ClearRepoEntity
import com.melnovel.room.dialog.GiftInputNumDialog
import com.melnovel.room.dialog.GiftNumListener
import com.melnovel.room.dialog.GiftNumListener2
import com.melnovel.room.dialog.GiftSelectNumDialog
import com.melnovel.room.dialog.RechargeBagDialog
import com.lxj.xpopup.enums.PopupAnimation
import com.melnovel.common.utils.DeviceUtils2
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.GiftPanelMicUserEvent
import com.melnovel.common.event.RechargeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.ImageView
import app.room.callback.GiftPanelListener
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.view.ColorTextView

/**
 * targetUserId picks the mode: above 0 gifts one user whose info getUserInfo loads, 0 gifts the
 * selected mic guests. giftPanelId is sent with every batch and also marks, with panel id 100017,
 * the pages where only one guest may be selected. sudUserIds is passed unchanged to
 * sendBatchGifts. The autoSend parameter is copied into the autoSend field in init.
 */
class GiftListView(
    private var context: Context,
    private var targetUserId: Int,
    autoSend: Boolean,
    var optionEnabled: Boolean,
    private var extraEnabled: Boolean,
    private var hasBanner: Boolean,
    private var giftPanelId: Long,
    private var sudUserIds: List<String>,
    private var firstShow: Boolean
) : BottomPopupView(context) {

    /**
     * Bound in onCreate from popupImplView; every view access, including those in network
     * callbacks, needs onCreate to have run first or the lateinit read throws.
     */
    private lateinit var binding: TabbedPagerBinding
    private var selectedPosition = 0
    /**
     * Index i here belongs to the panel at giftPanels[i]; lookups by panel id or type in
     * giftPanels are then used to reach the fragment at the same index and cast it to
     * RoomGiftPanel.
     */
    internal var fragments: MutableList<Fragment> = ArrayList()
    private var adapter: TabPagerAdapter? = null
    /**
     * Cleared by refreshGiftPanels and appended by the panel callbacks; setFirstPageData then
     * appends the e-card and warehouse entries. TabLayoutMediator reads tab names from it by pager
     * position.
     */
    private var giftPanels: MutableList<GiftPanelEntity> = ArrayList()
    /**
     * Holds the year-beast join popup; any open one is dismissed before a new one is built in
     * buildGiftMessage.
     */
    private var confirmPopup: BasePopupView? = null
    private var expanded = false
    /**
     * Set by loadGiftRuleImage. While it is null or blank, setImageRule loads the rule image at
     * once; after that it plays slideOut on the logo and the load runs when that animation ends.
     */
    private var lastGiftRuleUrl: String? = null
    private var descImageUrl: String? = null
    /**
     * The selected gift waiting to be sent. The send button shows a toast while it is null, and
     * the banner click reads its link fields.
     */
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    /**
     * Rebuilt by refreshMicUsers from the room's mic map; each entry's selected flag marks it as a
     * receiver in guest mode and is changed by adapter taps, the select-all toggle and
     * applySelectAll.
     */
    private var guestInfos: MutableList<GuestInfo> = ArrayList()
    internal var guestAdapter: GuestInfoAdapter? = null
    private var userInfo: UserInfoEntity? = null
    /**
     * Taken from the room info in init. When it is null, sendBatchGift and sendEcard send nothing
     * and refreshGiftNums returns early.
     */
    private var currentRoomId: Int? = 0
    /** The e-card page's panel id (the page added while a game runs). */
    private val ecardPanelId: Long = 333
    /** The warehouse (pack) page's panel id. */
    internal val packPanelId: Long = 336

    private var guestMode = false
    private var autoSend = true

    /**
     * Reached only from sendGiftInternal with isFree, which sendGift sets from isECard. With no
     * email on the cached user, the bind dialog opens; after bindEmail reports success the address
     * is written into the cached user and the e-card goes out. Closing the dialog without binding
     * sends nothing.
     */
    private fun ensureEmailBound(giftMsg: RoomGiftMsgEntity) {
        val currentUser = UserInfoCache.getCachedUserInfo()
        if (currentUser?.email.isNullOrEmpty()) {
            BindEmailDialog(
                context,
                true,
                "邮箱绑定",
                "绑定",
                object : BindEmailDialog.BindEmailListener {
                    override fun onEmailBound(email: String?) {
                        RoomApi.bindEmail(email) { boundEmail ->
                            currentUser?.email = boundEmail
                            doSendGift(giftMsg)
                        }
                    }
                }).show()
        } else {
            doSendGift(giftMsg)
        }
    }

    private val slideIn by lazy { AnimationUtils.loadAnimation(context, R.anim.inAnim) }

    /**
     * Its listener is set in initView, so when the animation ends the rule image for the newly
     * chosen gift is loaded.
     */
    private val slideOut by lazy { AnimationUtils.loadAnimation(context, R.anim.outAnim) }

    /**
     * Only called in single-user mode, through checkFollowState from initView.
     */
    private fun loadFollowStatus() {
        // targetUserId is passed as the id, as a string.
        ChatRoomService.getInstance()?.checkFollow(targetUserId.toString(), false, object : RoomCallback {
            override fun checkFollow(isFollowed: Boolean) {
                // Only the followed state restyles the button, and an unfollowed result leaves it as it was.
                this@GiftListView.isFollowed = isFollowed
                if (isFollowed) {
                    binding.secondaryButton.text = "已关注"
                    binding.secondaryButton.setTextColor(Color.parseColor("#80FFFFFF"))
                    binding.secondaryButton.setBackgroundResource(R.drawable.followedBackground)
                }
            }
        })
    }

    /**
     * Called at the end of every setFirstPageData run. fragments.size - 1 is the warehouse page,
     * since it is always appended last; with three server panels and no game that is index 3.
     */
    private fun registerEventListener() {
        RoomApi.checkNewUserGiftAlert(object : RoomApi.RoomListener {
            // A non-zero value moves the pager to its last page while the popup is shown
            override fun onCountdown(remaining: Int) {
                if (remaining == 0 || isDismiss()) {
                    return
                }
                binding.pager.setCurrentItem(fragments.size - 1, true)
            }
        })
    }

    /**
     * Bridges slideOut to the rule image: the old image slides out first and the new one is loaded
     * on animation end.
     */
    private val animationListener =
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                refreshGiftRule()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationStart(animation: Animation) = Unit
        }

    /**
     * Decides whether setFirstPageData adds the e-card page and whether refreshPanels reloads
     * e-cards.
     */
    private fun isGameActive(): Boolean {
        return AppContextHolder.isSudGameOn || AppContextHolder.isSooFunGameOn
    }

    /**
     * Runs before onCreate, so it must not touch binding. The room flags and id are read once here
     * and are not refreshed on later shows.
     */
    init {
        guestMode = RoomManager.getInstance().isRoomOpen()
        this.autoSend = autoSend
        val info = RoomManager.getInstance().getRoomInfo()
        currentRoomId = info?.roomId
        if (AppContextHolder.sudUsers == null) AppContextHolder.sudUsers = ArrayList()
    }

    /**
     * giftIcon and giftName are read with !!, so a repo entry with either null throws. The item
     * view type is set by the caller: 2 for raised items, 3 for the rest.
     */
    private fun toGiftInfo(itemViewType: Int, src: AIRepoEntity): GiftInfoEntity {
        val gift = GiftInfoEntity()
        gift.itemViewType = itemViewType
        gift.giftId = src.giftId
        gift.giftIcon = src.giftIcon!!
        gift.giftName = src.giftName!!
        gift.price = src.price
        gift.level = src.level
        gift.giftNum = src.giftNum
        gift.expiredTime = src.expiredTime
        gift.followFlag = src.followFlag
        gift.feedFlag = src.feedFlag
        return gift
    }

    /**
     * Only id, icon, name and price are carried over into each item; the output keeps the input
     * order, and an empty input gives an empty list.
     */
    private fun convertEcardList(src: List<EcardEntity>): ArrayList<GiftInfoEntity> {
        val result = ArrayList<GiftInfoEntity>()
        for (e in src.indices) {
            val gift = GiftInfoEntity()
            gift.giftId = src[e].id
            gift.giftIcon = src[e].ecardIcon
            gift.giftName = src[e].ecardName
            gift.price = src[e].price
            result.add(gift)
        }
        return result
    }

    /**
     * When both lists are empty the result is empty, not two headers. Otherwise the result is
     * header, items or one placeholder, header, items or one placeholder. Example: two feedModels
     * and no moreModels give five rows: header(1), feed(2), feed(2), header(1), placeholder(4).
     */
    private fun buildPanelItems(panel: AIRepoPanelEntity): ArrayList<GiftInfoEntity> {
        val items = ArrayList<GiftInfoEntity>()
        if (panel.feedModels.isEmpty() && panel.moreModels.isEmpty()) return items

        val feedHeader = GiftInfoEntity()
        feedHeader.title = "已养成"
        feedHeader.itemViewType = 1
        items.add(feedHeader)

        if (panel.feedModels.isNotEmpty()) {
            for (feedModel in panel.feedModels) {
                items.add(toGiftInfo(2, feedModel))
            }
        } else {
            val empty = GiftInfoEntity()
            empty.title = "暂无养成"
            empty.itemViewType = 4
            items.add(empty)
        }

        val moreHeader = GiftInfoEntity()
        moreHeader.title = "更多"
        moreHeader.itemViewType = 1
        items.add(moreHeader)

        if (panel.moreModels.isNotEmpty()) {
            for (moreModel in panel.moreModels) {
                items.add(toGiftInfo(3, moreModel))
            }
        } else {
            val empty = GiftInfoEntity()
            empty.title = "暂无更多"
            empty.itemViewType = 4
            items.add(empty)
        }
        return items
    }

    // Merges entries with the same gift id, summing their counts and keeping the crit flag
    private fun mergeGiftsById(sent: List<SendGiftSuccessEntity>): List<SendGiftSuccessEntity> {
        // LinkedHashMap keeps the order in which each gift id first appears, and the key is
        // nullable, so entries with a null id merge into one group.
        val merged = LinkedHashMap<Int?, SendGiftSuccessEntity>()
        for (entity in sent) {
            val existing = merged[entity.giftId]
            if (existing == null) {
                // Each group starts as a fresh entity, so the caller's list entries are never
                // modified by the summing below.
                val target = SendGiftSuccessEntity()
                target.giftId = entity.giftId
                target.giftImgUrl = entity.giftImgUrl
                target.giftEffectUrl = entity.giftEffectUrl
                target.giftName = entity.giftName
                target.giftNumber = entity.giftNumber
                // Each group starts from its first entry's giftNum, and later entries add their
                // giftNum whatever their crit flag. For one id, crit with giftNum 3 followed by
                // non-crit with giftNum 2 gives giftNum 5.
                target.giftNum = entity.giftNum
                target.unlockGiftId = entity.unlockGiftId
                target.remoteId = entity.remoteId
                target.isCritGift = entity.isCritGift
                merged[entity.giftId] = target
            } else {
                // giftNumber is summed the same way as giftNum, and once any entry in a group is a
                // crit the merged entry stays a crit.
                existing.giftNum = existing.giftNum + entity.giftNum
                existing.giftNumber = existing.giftNumber + entity.giftNumber
                if (entity.isCritGift) existing.isCritGift = true
            }
        }
        return ArrayList<SendGiftSuccessEntity>(merged.values)
    }

    private val popupCallback = object : SimpleCallback() {}
    private var tabTitles: MutableList<String> = ArrayList()

    /** 是否已关注该用户 */
    private var isFollowed = false

    /**
     * 关注用户，成功后把关注按钮置为已关注样式
     */
    private fun followAnchor() {
        // With no ChatRoomService instance no request is sent and the button keeps its unfollowed style.
        ChatRoomService.getInstance()?.addFollow(targetUserId.toString(), false, object : RoomCallback {
            override fun addFollow() {
                isFollowed = true
                binding.tvFollow.text = "已关注"
                binding.tvFollow.setTextColor(Color.parseColor("#80FFFFFF"))
                val shapeDrawableBuilder = binding.tvFollow.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#80FFFFFF"))
                shapeDrawableBuilder.intoBackground()
            }
        })
    }

    /**
     * 查询 AI 背包并刷新对应的礼物面板
     */
    private fun queryAiPack(selectId: Int = 0, selectNum: Int = 0, select: Boolean = false) {
        ChatRoomService.getInstance()?.queryMyAiPack(object : RoomCallback {
            override fun queryMyAiPack(repo: AIRepoPanelEntity) {
                val size = giftPanels.size
                var i = 0
                while (i < size) {
                    // 类型 14 的面板展示 AI 背包
                    if (giftPanels[i].type != 14L) {
                        i++
                        continue
                    }
                    val panel = fragments[i] as RoomGiftPanel
                    if (select && selectId > 0) {
                        panel.updateGiftsAndSelect(convertAiRepoGifts(repo), selectId, selectNum)
                    } else {
                        panel.updateGifts(convertAiRepoGifts(repo))
                    }
                    break
                }
            }
        })
    }

    /**
     * 查询背包礼物并刷新当前选中的礼物面板
     */
    private fun queryPackageGifts(refresh: Boolean = false) {
        ChatRoomService.getInstance()?.queryMyPackByGift(object : RoomCallback {
            override fun onGetPackageGiftInfo(list: MutableList<GiftInfoEntity>) {
                val size = giftPanels.size
                for (i in 0 until size) {
                    if (giftPanels[i].giftPanelId == packPanelId) {
                        (fragments[i] as RoomGiftPanel).updatePackageGifts(list, refresh)
                        break
                    }
                }
            }
        })
    }

    /**
     * 房间变化时重置礼物数量列表并重新请求
     */
    private fun refreshGiftNums() {
        val roomId = currentRoomId ?: return
        if (AppContextHolder.roomId == roomId) {
            return
        }
        AppContextHolder.roomId = roomId
        AppContextHolder.giftNumList?.run {
            clear()
            add(GiftNumEntity(0))
            add(GiftNumEntity(1, "一心一意"))
        }
        RoomApi.instance.queryGiftNums { }
    }

    /**
     * Updated in onPageSelected; the guest tap handler and the banner click use it to find the
     * page on screen.
     */
    private var currentPage = 0
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Reads and writes the same storage as guestAdapter, so both names always refer to one
     * adapter.
     */
    private var micGuestAdapter: GuestInfoAdapter?
        get() = guestAdapter
        set(value) { guestAdapter = value }
    private var showBagTip = false
    private var isManager = false
    private var showIntimate = false

    /**
     * Runs once, through setupViews. The pager adapter and TabLayoutMediator are attached before
     * loadGiftPanels starts the async request that fills giftPanels and fragments.
     */
    private fun initView() {
        if (showIntimate) {
            loadIntimateInfo()
            binding.bottomIntimateLayout.setVisible()
        }
        handler.postDelayed({
            if (showBagTip) {
                binding.bagSvgaImageView.setVisible()
                SvgaLoader.builder().context(context).load("file:///android_asset/bag_tzzh.svga")
                    .into(binding.bagSvgaImageView)
            }
        }, 800L)
        // In single-user mode the mic list is hidden, and userInfo, which the send and warehouse
        // paths use as the receiver, is loaded by getUserInfo.
        if (targetUserId > 0) {
            // Gifting to a single user
            binding.layoutUser.setVisible()
            binding.layoutMic.setGone()
            binding.tvFollow.setVisible()
            getUserInfo()
            checkFollowState()
            binding.tvFollow.setOnClickListener {
                if (isFollowed) {
                    unfollowUser()
                } else {
                    followUser()
                }
            }
            // The controller entry shows for managers, owners and admins, or for anyone on mic in
            // a room whose gameId string equals the custom room type's id.
            if (isManager || RoomManager.getInstance().isRoomOwner() || RoomManager.getInstance().isRoomAdmin() ||
                (RoomManager.getInstance().isOnMic() &&
                        RoomManager.getInstance().getRoomInfo()?.gameId == RoomType.ROOM_TYPE_CUSTOM.type.toString())
            ) {
                binding.tvController.setVisible()
            } else {
                binding.tvController.setGone()
            }
        } else {
            // Gifting to the guests on mic
            binding.layoutUser.setGone()
            binding.layoutMic.setVisible()
            micGuestAdapter = GuestInfoAdapter(context)
            val rvMic = binding.rvMic
            rvMic.layoutManager = LinearLayoutManager(rvMic.context, LinearLayoutManager.HORIZONTAL, false)
            rvMic.adapter = micGuestAdapter
            micGuestAdapter?.setOnItemClickListener(object : OnItemClickListener<GuestInfo> {
                override fun onItemClick(view: View, item: GuestInfo, position: Int) {
                    // On a single-select page (panel id 100017 or giftPanelId) the tapped guest
                    // toggles and every other guest is cleared. Example: guests A and B selected,
                    // tap C, and only C stays selected. In a line room the chosen uid is also
                    // stored, or 0 when deselected. Other pages toggle only the tapped guest and
                    // resync the select-all box.
                    if (micGuestAdapter!!.allItem.isNotEmpty() && giftPanels.isNotEmpty()) {
                        // These panels allow only one selected guest at a time
                        if (giftPanels.size > currentPage && giftPanels[currentPage].giftPanelId.toInt() == 100017 ||
                            giftPanels[currentPage].giftPanelId == giftPanelId
                        ) {
                            val allItem = micGuestAdapter?.allItem
                            if (!allItem.isNullOrEmpty()) {
                                val size = allItem.size
                                for (i in 0 until size) {
                                    if (i == position) {
                                        item.selected = !item.selected
                                        if (RoomManager.getInstance().getRoomInfo()?.gameId ==
                                            RoomType.ROOM_TYPE_LINE.type.toString()
                                        ) {
                                            RoomManager.getInstance()
                                                .setSelectedMicUid(if (item.selected) item.userId else 0L)
                                        }
                                    } else {
                                        allItem[i].selected = false
                                    }
                                }
                                micGuestAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            item.selected = !item.selected
                            micGuestAdapter?.notifyItemChanged(position)
                            updateAllMicToggle()
                        }
                    }
                }
            })
            loadMicGuests()
        }
        pagerAdapter = TabPagerAdapter(context, fragments)
        // Keeps up to two pages on either side alive; with saving off the pager does not restore
        // its own position from saved state.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // The tab name lambda indexes giftPanels, which must hold an entry for every page the
        // adapter shows.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = giftPanels[position].giftPanelName
        }.attach()
        // Switching to a single-select page hides and unchecks the all-mic toggle and clears every
        // guest, so a multi-selection from another page is not carried over.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                if (giftPanels[position].giftPanelId.toInt() != 100017 &&
                    giftPanels[position].giftPanelId != giftPanelId
                ) {
                    binding.tbAllMic.setVisible()
                } else {
                    binding.tbAllMic.isChecked = false
                    binding.tbAllMic.setGone()
                    micGuestAdapter?.allItem?.forEach { it.selected = false }
                    micGuestAdapter?.notifyDataSetChanged()
                }
            }
        })
        // The panels arrive asynchronously; the balance loads alongside, and the tab backgrounds
        // start gray because nothing is selected yet.
        loadGiftPanels()
        refreshBalance()
        initBagState()
        slideOut.setAnimationListener(animationListener)
        binding.includeBottomPanel.tvRecharge.setOnClickListener {
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
        binding.layoutUser.setOnClickListener {
            EventBus.getDefault().post(ShowUserInfoEvent(targetUserId))
        }
        // Nothing happens until getUserInfo has filled userInfo. Control types 8 and 9 close the
        // popup before the event is posted; every type is posted with targetUserId.
        binding.tvController.setOnClickListener {
            val user = userInfo
            if (user != null) {
                UserControlHelper.showControlDialog(context, user) { type ->
                    if (type == 8 || type == 9) {
                        dismiss()
                    }
                    EventBus.getDefault().post(UserControllerEvent(targetUserId, type))
                }
            }
        }
        binding.tbAllMic.setOnTouchListener { v, event -> onAllMicTouch(v, event) }
        binding.includeBottomPanel.tvFirstRecharge.setOnClickListener { showFirstRecharge() }
        // Hiding uses invisible rather than gone, so the layout keeps the button's space.
        FirstRechargeManager.getInstance()?.observeFirstRecharge { hasFirstRecharge ->
            if (hasFirstRecharge == true) {
                binding.includeBottomPanel.tvFirstRecharge.setVisible()
            } else {
                binding.includeBottomPanel.tvFirstRecharge.setInvisible()
            }
        }
        binding.includeBottomPanel.ivGiftNumber.clickWithTrigger { showGiftNumberPicker() }
        binding.includeBottomPanel.tvGiftNumber.clickWithTrigger { showGiftNumberPicker() }
        // The count text in tvGiftNumber is written into the pending gift's giftNumber just before
        // sending; text that is not an integer makes toInt throw.
        binding.includeBottomPanel.tvSend.setOnClickListener {
            val msg = pendingGiftMsg
            if (msg == null) {
                ToastUtils.show("请选择礼物")
                return@setOnClickListener
            }
            msg.giftData?.giftNumber = binding.includeBottomPanel.tvGiftNumber.text.toString().toInt()
            sendGift(pendingGiftMsg!!)
        }
        // The remembered count is used only when above 0; otherwise the count starts at 1.
        if (AppContextHolder.defaultGiftNum > 0) {
            binding.includeBottomPanel.tvGiftNumber.text = AppContextHolder.defaultGiftNum.toString()
        } else {
            binding.includeBottomPanel.tvGiftNumber.text = "1"
        }
        // The banner link comes from the selected gift. For gift id 100093 the popup closes after
        // navigating; otherwise the current page's selection is cleared, through refreshGiftList.
        binding.ivGiftBanner.clickWithTrigger {
            val item = BannerItem()
            item.linkType = pendingGiftMsg?.giftData?.linkType ?: ""
            item.linkUrl = pendingGiftMsg?.giftData?.linkUrl ?: ""
            val giftId = pendingGiftMsg?.giftData?.giftId ?: 0
            BannerNavigationHelper.getInstance().navigate(context, item)
            if (giftId == 100093) {
                dismiss()
                return@clickWithTrigger
            }
            (fragments[currentPage] as RoomGiftPanel).refreshGiftList()
        }
        // Starts with the unselected tab backgrounds, matching pendingGiftMsg being null.
        updateSendState(false)
    }

    private var isFromRoom = false

    /** Toggles every guest's selection when the select-all checkbox is pressed. */
    private fun onSelectAllTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val selected = !binding.toggleButton.isChecked
            for (info in guestInfos) {
                info.selected = selected
            }
            guestAdapter?.notifyDataSetChanged()
        }
        return false
    }

    /**
     * Updates the select-all checkbox to reflect whether every guest is selected
     * and returns that state.
     */
    private fun syncSelectAllState(): Boolean {
        // An empty guest list returns false and leaves the checkbox as it was.
        if (guestInfos.isEmpty()) return false
        val allSelected = guestInfos.all { it.selected }
        binding.toggleButton.setChecked(allSelected)
        return allSelected
    }

    /**
     * Works on a copy, so pendingGiftMsg is left unchanged. Tagged gifts with results go out per
     * result and return early; everything else, including results for untagged gifts, falls
     * through to the single-message flow, which needs at least one receiver.
     */
    private fun buildGiftMessage(selectedGift: RoomGiftMsgEntity, randomGifts: List<SendGiftSuccessEntity>?) {
        val giftEntity = copyGiftMsg(selectedGift)
        val myInfo = UserInfoCache.getCachedUserInfo()

        // Populate giver details from the current user's session.
        giftEntity.setGiverData(RoomGiftGiverEntity().apply {
            giverGender = myInfo?.gender ?: 0
            giverName = myInfo?.name ?: ""
            giverPhoto = myInfo?.avatar ?: ""
            giverUserId = myInfo?.userId?.toInt() ?: 0
            giverNobilityIcon = myInfo?.nobilityIcon ?: ""
            giverPrivilegeHighlightGift = myInfo?.privilegeHighlightGift ?: 0
        })

        // The message's all-mic flag follows the select-all box at the moment the gift is sent.
        giftEntity.allMicGift = binding.toggleButton.isChecked
        giftEntity.giftData?.originGiftName = giftEntity.giftData?.giftName

        // Handle "fudai" (lucky bag / random gift) gifts specially.
        if (!randomGifts.isNullOrEmpty()) {
            if (giftEntity.isSpecialGiftTag()) {
                // True when every result went to the same receiver as the last one. Example: three
                // results with remoteId 7, 7, 7 take the summary and merge path below; a single
                // result, or mixed receivers, take the batch path.
                val isSameGift = randomGifts.all { it.remoteId == randomGifts.last().remoteId }
                if (randomGifts.size > 1 && isSameGift) {
                    // Several results for one recipient: build a comma-separated item summary.
                    giftEntity.giftData?.getFinalGift = true
                    giftEntity.giftData?.content = ""

                    // Separate normal and crit items.
                    val normalItems = randomGifts.filterNot { it.isCritGift }
                    normalItems.forEachIndexed { index, g ->
                        giftEntity.giftData?.let { fd ->
                            fd.content = if (index == normalItems.size - 1)
                                "${fd.content} ${g.giftName}x${g.giftNum}"
                            else
                                "${fd.content} ${g.giftName}x${g.giftNum}，"
                        }
                    }

                    val critItems = randomGifts.filter { it.isCritGift }
                    if (critItems.isNotEmpty()) {
                        giftEntity.giftData?.let { fd -> fd.content += if (normalItems.isNotEmpty()) "，暴击" else "暴击" }
                        critItems.forEachIndexed { index, g ->
                            giftEntity.giftData?.let { fd ->
                                fd.content = if (index == critItems.size - 1)
                                    "${fd.content} ${g.giftName}x${g.giftNum}"
                                else
                                    "${fd.content} ${g.giftName}x${g.giftNum}，"
                            }
                        }
                    }
                }

                // Merging happens only in the same-receiver case; mixed receivers keep one entry
                // per result.
                val processedGifts = if (randomGifts.size > 1 && isSameGift)
                    mergeGiftsById(randomGifts) else randomGifts

                val giftDataList = mutableListOf<RoomGiftDataEntity>()
                // Each result becomes one gift data entry. fudaiData and recieverData on the
                // message are overwritten on every pass, so after the loop they hold the last
                // result's values.
                processedGifts.forEach { g ->
                    giftEntity.fudaiData = g
                    val giftData = RoomGiftDataEntity().apply {
                        val receiverData = RoomGiftRecieverEntity()
                        val senderNames = ArrayList<String>()
                        val senderUserIds = ArrayList<String>()
                        val senderGenders = ArrayList<Int>()
                        // A result whose remoteId matches no receiver, a guest that is also
                        // selected in guest mode or the target user otherwise, gets empty receiver
                        // arrays.
                        if (targetUserId == 0) {
                            // Guest mode: only include the selected guest this gift went to.
                            guestInfos.find { it.selected && it.userId == g.remoteId }
                                ?.let { guest ->
                                    senderNames.add(guest.name)
                                    senderUserIds.add(guest.userId.toString())
                                    senderGenders.add(guest.gender)
                                }
                        } else {
                            // Single-user mode: include the target user if this gift went to them.
							userInfo?.let { u ->
								if (g.remoteId == u.userId) {
									senderNames.add(u.name)
									senderUserIds.add(u.userId.toString())
									senderGenders.add(u.gender)
								}
							}
						}
						receiverData.recieverName = senderNames.toTypedArray()
						receiverData.recieverUserId = senderUserIds.toTypedArray()
						receiverData.recieverGender = senderGenders.toTypedArray()
						recieverData = receiverData
						giftEntity.recieverData = receiverData
						tag = giftEntity.giftData?.tag ?: ""
						giftId = g.giftId
						giftImgUrl = g.giftImgUrl
						giftNum = g.giftNum
						// giftNumber comes from the selection, giftNum from the result, so a
						// result entry can show a different count from the one the user chose.
						giftNumber = giftEntity.giftData?.giftNumber ?: 0
						giftName = g.giftName
                        giftEffectUrl = g.giftEffectUrl
                        originGiftName = giftEntity.giftData?.giftName
                        getFinalGift = true
                        isCritGift = g.isCritGift
                        content = ""
                        if (g.isCritGift) content += "暴击"
                    }
                    giftDataList.add(giftData)
                }

                // Several results for one recipient go out as a random-gift message, otherwise as a batch.
                if (randomGifts.size > 1 && isSameGift) {
                    giftEntity.msgType = RoomMsgType.GIFT_RANDOM.code
                } else {
                    giftEntity.msgType = RoomMsgType.GIFT_BATCH.code
                }
                // Result messages always go out with the all-mic flag off, whatever the toggle
                // showed.
                giftEntity.allMicGift = false
                giftEntity.giftDatas = giftDataList
                postSendGiftEvent(giftEntity)
                return
            }
        } else {
            // A tagged gift sent without any results is marked as not carrying final results.
            if (giftEntity.isSpecialGiftTag()) {
                giftEntity.giftData?.getFinalGift = false
            }
        }

        // Standard single-gift flow.
        val receiverInfo = RoomGiftRecieverEntity()
        val recipientNames = ArrayList<String>()
        val recipientIds = ArrayList<String>()
        val recipientGenders = ArrayList<Int>()

        // Guest mode lists every selected guest; single-user mode lists userInfo, or no one while
        // it is still loading.
        if (targetUserId == 0) {
			// Guest mode: include only selected guests from the list.
            guestInfos.forEach { info ->
                if (info.selected) {
                    recipientNames.add(info.name)
                    recipientIds.add(info.userId.toString())
                    recipientGenders.add(info.gender)
                }
            }
        } else {
            // Single-user mode: use the target user's info.
			userInfo?.let { u ->
				recipientNames.add(u.name)
				recipientIds.add(u.userId.toString())
				recipientGenders.add(u.gender)
			}
		}

		// With no receivers, a toast is shown and nothing is posted.
		if (recipientNames.isEmpty()) {
			ToastUtils.show("请选择心仪的收礼用户", *arrayOfNulls<Any?>(0))
			return
        }

        receiverInfo.recieverName = recipientNames.toTypedArray()
        receiverInfo.recieverUserId = recipientIds.toTypedArray()
        receiverInfo.recieverGender = recipientGenders.toTypedArray()
        giftEntity.recieverData = receiverInfo

        // Year beast gift check
        val ms = RoomManager.getInstance()
		val s = ms.getToken()
		val sessionMinutes = ms.getSessionTime()
		if (ms.getRoomOpenState() <= 0 && !s.isNullOrEmpty()) {
			val userId = UserInfoCache.getCachedUserInfo()?.userId
			val dateStr = DateUtils.getEN_YMD()
			val disableTs = MmkvStore.getString("year_beast_no_tips_${userId}")
			if (disableTs.isEmpty() || disableTs != dateStr) {
				val giftId = giftEntity.giftData?.giftId ?: 0
				if (s.isNotEmpty() && giftId > 0) {
					confirmPopup?.dismiss()
                    // The token string is split on commas and the popup only appears when the
                    // gift's id is one of the pieces.
                    val ids = s.split(",")
                    val giftDesc = "${giftEntity.giftData?.giftName}x${giftEntity.giftData?.giftNumber}"
                    // Example: price 10, count 2, session time 3 and two recipients give 10 × 2 ×
                    // 3 × 2 = 120; any null along the chain gives 0.
                    val costDiamond = giftEntity.giftData?.giftPrice?.times(
                        giftEntity.giftData?.giftNumber ?: 0)?.times(sessionMinutes)
                        ?.times(recipientNames.size) ?: 0L
                    val giftList = ArrayList<YearBeastGiftParams>().apply {
                        add(YearBeastGiftParams(
                            giftEntity.giftData?.giftId ?: 0,
                            giftEntity.giftData?.giftNumber ?: 0
                        ))
                    }
                    if (ids.contains(giftId.toString())) {
                        confirmPopup = YearBeastJoinView(context, giftEntity.recieverData,
                            giftDesc, costDiamond, giftList)
                        XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(confirmPopup)
                            .show()
                    }
				}
			}
			// The message is posted whether or not the popup was shown, so the popup never holds
			// the gift back.
			postSendGiftEvent(giftEntity)
		} else {
			postSendGiftEvent(giftEntity)
		}
	}

    /** Returns whether the gift data carries one of the special random-result tags. */
    private fun RoomGiftMsgEntity.isSpecialGiftTag(): Boolean {
        // A null giftData puts null into the membership check, which returns false.
        return giftData?.tag in arrayListOf("blindBox", "draw", "fortune", "deepsea", "secretRealm")
    }

    /**
     * A null result shows a failure toast; any other result opens the recharge dialog.
     */
    private fun fetchRechargePack() {
        ChatRoomService.getInstance()?.popRechargeBag { result ->
			if (result == null) {
				ToastUtils.show("获取充值礼包失败或者暂无充值礼包", *arrayOfNulls<Any?>(0))
			} else {
				handlePopRecharge(result)
			}
		}
	}

    private val giftPanelCallback = object: GiftPanelCallback{
        override fun onStartRecharge(payWay: Int) {
        }

        override fun onStartPayDay() {
        }
    }
    private var showFlag: Boolean = false

    /**
     * 查询用户信息并缓存，然后展示送礼面板
     */
    internal fun requestUserInfoForGift(uId: Int, giftMsgEntity: RoomGiftMsgEntity){
        CrashLogger.recordCrash(uId, "GiftListView", "checkEmail()")
        val instance = ChatRoomService.getInstance()
        instance?.queryUserInfo(uId, object: RoomCallback{
            override fun queryUserInfoById(data: UserInfoEntity) {
                MmkvStore.putString("userInfo", GsonProvider.getGson().toJson(data))
                showGiftPanel(giftMsgEntity)
            }
        })
    }

    /**
     * 获取礼物面板列表
     */
    private fun getGiftPanel(){
        val instance = ChatRoomService.getInstance()
        instance?.queryGiftPanelInfo(0, giftPanelId, object: RoomCallback{
            override fun onGetGiftPanelInfo(list: MutableList<GiftPanelEntity>) {
                if (list.isNotEmpty()){
                    giftPanels.addAll(list)
                    loadFirstPageDataFrom(false)
                }
            }
        })
    }

    /**
     * 获取电子贺卡列表，并填充到对应的礼物面板
     */
    private fun getNetCard(){
        val instance = ChatRoomService.getInstance()
        instance?.queryAllEcardList(object: RoomCallback{
            override fun queryAllEcardList(list: MutableList<EcardEntity>) {
                // An empty card list, or a popup that is no longer shown, leaves the pages
                // unchanged.
                if (list.isNotEmpty() && isReadyToShow()){
                    for (i in giftPanels.indices){
                        // Every panel whose id matches ecardPanelId gets its own converted card
                        // list.
                        if (giftPanels[i].giftPanelId == ecardPanelId){
                            // fragments is indexed by the giftPanels position, so both lists must
                            // hold the same panels in the same order. The cast also requires the
                            // fragment at that position to be a RoomGiftPanel.
                            val fragment: Fragment = fragments[i]
                            (fragment as RoomGiftPanel).setGiftList(convertEcardGifts(list))
                        }
                    }
                }
            }
        })
    }

    private var isAnonymous = false


    /**
     * isActivity is 1 when the all-mic box is checked and the gift is not tagged blindBox.
     */
    internal fun sendGiftInternal(gift: RoomGiftMsgEntity, isFree: Boolean = false,  isRandom:Boolean=false,
        ruleUrl:String="",
        loveRes: LoveResEntity? = null
    ) {
        val isActivity =
            if (binding.toggleButton.isChecked
                &&  gift.giftData!!.tag!="blindBox") 1 else 0

        // Receivers are collected without duplicates. totalPrice counts gift units rather than
        // price: giftNumber 5 to three selected guests gives 15.
        val receiverIds = mutableListOf<String>()
        var totalPrice = 0

        // Without a single target user, the gift goes to every selected guest
        if (targetUserId == 0) {
            guestInfos.forEach {
                if (it.selected && !receiverIds.contains(it.userId.toString())) {
                    receiverIds.add(it.userId.toString())
                    totalPrice += gift.giftData!!.giftNumber
                }
            }
        } else {
            userInfo?.let {
                receiverIds.add(it.userId.toString())
                totalPrice += gift.giftData!!.giftNumber
            }
        }

        if (receiverIds.isEmpty()) {
            ToastUtils.show("请选择心仪的收礼用户")
            return
        }

        // The receiver data is replaced with ids only; names and genders are filled later in
        // buildGiftMessage.
        gift.recieverData = RoomGiftRecieverEntity().apply {
            recieverUserId = receiverIds.toTypedArray()
        }


        // isFree comes from isECard, so e-cards leave here for the email check and never reach
        // sendBatchGift.
        if (isFree) {
            ensureEmailBound(gift)
            return
        }

        // Random sends pass 1 as the total count instead of totalPrice.
        if (isRandom) {
            sendBatchGift(
                gift,
                isActivity,
                1,
                true,
                ruleUrl= ruleUrl,
                loveRes = loveRes
            )
        } else if (gift.isAiGift == 1 && gift.feedFlag == 1) {
            DialogLauncher.showPublishDialogNonNull(
                context,
                object : PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        sendBatchGift(gift, isActivity, totalPrice)
                    }
                },
                "取消",
                "确认",
                "是否确认赠送已养成的${gift.giftData!!.giftName}",
                "温馨提示"

            )
        } else {
            sendBatchGift(
                gift,
                isActivity,
                totalPrice
            )
        }
    }

    /**
     * recieverUserId must be set, which sendGiftInternal does just before; requireNoNulls throws
     * if any id is null. The random, anonymous and other flags go to the request as 1 or 0.
     */
    private fun sendBatchGift(
        gift: RoomGiftMsgEntity,
        isActivity: Int,
        totalNumber: Int,
        isRandom:Boolean=false,
        ruleUrl: String = "",
        loveRes: LoveResEntity? = null
    ) {
        // With no currentRoomId, nothing is sent and no message is shown.
        currentRoomId?.let { id ->
            RoomApi.sendBatchGifts(
                id,
                gift.giftData!!.giftId,
                gift.giftData!!.giftNumber,
                gift.isPackGift,
                gift.recieverData!!.recieverUserId!!.requireNoNulls(),
                isActivity,
                if (isRandom) 1 else 0,
                ruleUrl,
                if (isAnonymous) 1 else 0,
                gift.isAiGift,
                gift.feedFlag,
                giftPanelId,
                sudUserIds,
                GiftSendCallback(loveRes, this, gift, totalNumber)
            )
        }
    }

    /**
     * Needs recieverData with ids, set by sendGiftInternal. A null or empty card list only
     * refreshes the panels; otherwise the first card is tagged with the e-card message type,
     * posted on EventBus, and the panels are refreshed.
     */
    private fun sendEcard(gift: RoomGiftMsgEntity) {
        currentRoomId?.let { id ->
            RoomApi.sendEcard(id, gift.giftData!!.giftId, gift.giftData!!.giftNumber, gift.recieverData!!.recieverUserId!!.requireNoNulls(), object : RoomApi.RoomListener {
                override fun onEcardData(ecardList: List<EcardDataEntity>?) {
                    if(ecardList.isNullOrEmpty()) {refreshGiftPanel();return}
                    ToastUtils.show("电子贺卡发送成功")

                    ecardList[0].apply {
                        msgType =RoomMsgType.MSG_SendECard.code
                    }
                    EventBus.getDefault().post(
                        EcardDataEvent(
                            RoomMsgType.MSG_SendECard.code,
                            ecardList[0]
                        )
                    )
                    refreshGiftPanel()
                }

                fun onBalanceNotEnough() {
                    DialogLauncher.showPublishDialogNonNull(
                        context,
                        RechargeTipListener(),
                        "取消",
                        "确定",
                        "您的贝壳余额不足，快点充值吧~",
                        "温馨提示"
                    )
                }
            })
        }

    }

    /**
     * In single-user mode this is the only place userInfo is filled; the name and avatar views are
     * updated in the same callback.
     */
    private fun getUserInfo() {
        CrashLogger.recordCrash(targetUserId, "GiftListView", "initView()")
        val api = ChatRoomService.getInstance()
        // Without a ChatRoomService instance, userInfo stays unchanged.
        if (api == null) {
            return
        }
        api.queryUserInfo(targetUserId, object : RoomCallback {

            // The stored userInfo is the single receiver that sendGift uses when targetUserId is not
            // 0.
            override fun queryUserInfoById(data: UserInfoEntity) {
                userInfo = data
                binding.tvUserName.setNameStyle(data.name, data.privilegeNickname)

                ImageLoader2.showCircle(context, data.avatar, imageView = binding.backButton)
            }
        })
    }

    private var flagC = false
    private var flagB = false
    private var isLoading = false
    private var needRefresh = false

    /**
     * Confession gifts open the confession dialog with the current receivers instead of sending
     * directly; all other gifts go to sendGiftInternal with isECard as the free flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun sendGift(data: RoomGiftMsgEntity) {
        // 表白礼物先弹出表白弹窗
        if (data.giftData!!.tag == "confession") {
            ixvidor.DialogLauncher.showLoveGift(
                context as FragmentActivity,
                userInfo,
                guestInfos
                , GiftDataFiller(data, this)
            )
        } else {
            sendGiftInternal(data, data.isECard)
        }
    }

    private fun postSendGiftEvent(data: RoomGiftMsgEntity) {
        EventBus.getDefault().post(SendGiftMsgEvent(data))
    }

    /**
     * Returns without a request when the message has no receiver data or no receiver ids. The
     * match query uses the cached user's id, or 0 with no cached user.
     */
    private fun sendToReceiver(data: RoomGiftMsgEntity) {
        val userInfo = UserInfoCache.getCachedUserInfo()
        val receiver = data.recieverData ?: return
        receiver.recieverUserId ?: return
        ChatRoomService.getInstance()?.queryHeavenMadeMatch(UserInfoCache.getCachedUserInfo()?.userId ?: 0L,
            RelationGiftSenderCallback(receiver, data, userInfo))
    }

    /** 刷新麦上用户列表（不含自己） */
    private fun refreshMicUsers() {
        // Excludes the current user when one is cached. Ordering before sorting: the host goes to
        // the front; the boss and other keys go after the host or at the front; numbered guests
        // are appended. Example: key "guestInfo_3" gets micType 3 and micPosition 3 from the text
        // after the first underscore.
        try {
            guestInfos.clear()
            val myInfo = UserInfoCache.getCachedUserInfo()
            val oldMicUserMap = RoomManager.getInstance().onMicUserMap
            oldMicUserMap.forEach {
                if (it.value!=null){
                    val isMySelf = if (myInfo != null) it.value?.userId == myInfo?.userId else false
                    if (!isMySelf) {
                        if (it.key.startsWith("guestInfo_")) {
                            it.value?.micType = 3
                            it.value?.micPosition =
                                it.key.substring(
                                    it.key.indexOf("_") + 1,
                                    it.key.length
                                ).toInt()
                            guestInfos.add(it.value!!)
                        } else if (it.key == "hostInfo") {
                            it.value?.micType = 1
                            guestInfos.add(0, it.value!!)
                        } else if (it.key == "guestInfoBoss") {
                            it.value?.micType = 2
                            if (guestInfos.isEmpty()) {
                                guestInfos.add(it.value!!)
                            } else {
                                if (guestInfos[0].micType == 1) {
                                    guestInfos.add(1, it.value!!)
                                } else {
                                    guestInfos.add(0, it.value!!)
                                }
                            }
                        } else {
                            it.value?.micType = 4
                            if (guestInfos.isEmpty()) {
                                guestInfos.add(it.value!!)
                            } else {
                                if (guestInfos[0].micType == 1) {
                                    guestInfos.add(1, it.value!!)
                                } else {
                                    guestInfos.add(0, it.value!!)
                                }
                            }
                        }
                    }
                }
            }
            // The sort is by micPosition alone and is stable, so the insertion order above
            // survives only between entries with the same position.
            if (guestInfos.size > 1)guestInfos.sortWith(
                compareBy { it.micPosition }) //排序成按麦位顺序
            guestAdapter?.setNewItem(guestInfos)

            syncSelectAllState()
        } catch (e: Exception) {
        }
    }

    /** 刷新礼物面板 */
    internal fun refreshPanels() {
        resetGiftSelection()
        if (isGameActive()) {
            getNetCard()
        }
        refreshPages()
    }
    /** 手动输入礼物数量 */
    private fun showGiftNumInput() {
        // The entered count is shown in includedItem's count view and remembered as the default
        // for later opens.
        val dialog = GiftInputNumDialog(context) { count ->
            binding.includedItem.tvGiftNum.text = count.toString()
            AppContextHolder.defaultGiftNum = count
        }
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    /** 显示礼物数量选择弹窗 */
    private fun showGiftSelectDialog() {
        // The count-0 entry, seeded by refreshGiftNums, opens manual input; any other entry
        // becomes the count directly. The arrow icon switches to its opened image while the picker
        // shows and back on dismiss.
        val dialog = GiftSelectNumDialog(context, object : GiftNumListener2 {
            override fun onGiftNumSelected(bean: GiftNumEntity) {
                if (bean.num == 0) {
                    showGiftNumInput()
                } else {
                    AppContextHolder.defaultGiftNum = bean.num
                    binding.includedItem.tvGiftNum.text = bean.num.toString()
                }
            }

            override fun onDismiss() {
                binding.includedItem.ivGiftNumArrow.setImageResource(R.drawable.GIFT_NUM_CLOSED)
            }
        })
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .atView(binding.includedItem.layoutGiftNum)
            .asCustom(dialog)
            .show()
        binding.includedItem.ivGiftNumArrow.setImageResource(R.drawable.GIFT_NUM_OPENED)
    }

    /** 首次数据刷新 */
    private fun setFirstPageData(updataData: Boolean) {
        // pagerIndex and findIndex stay -1 unless the banner case finds gift 100093.
        var pagerIndex = -1
        var findIndex = -1
        // Fragment i is built from giftPanels[i], and the e-card and warehouse pages are then
        // appended to both lists together. Example: three server panels with a game running put
        // the e-card page at 3 and the warehouse at 4.
        for ((index, panel) in giftPanels.withIndex()) {
            val infos = mutableListOf<GiftInfoEntity>()
            infos.addAll(panel.giftInfos)
            val isNetCard = panel.giftPanelId.toInt() == 100017
            // Only a panel holding gift 100093 gets its own position; the others get -1. If several
            // panels hold it, the last one decides the page.
            if (hasBanner) {
                val hasTargetGift = infos.any { it.giftId.toInt() == 100093 }
                if (hasTargetGift) {
                    findIndex = infos.indexOfFirst { it.giftId.toInt() == 100093 }
                    pagerIndex = index
                }
            }
            // The fourth argument is the item to preselect, passed only to the page that holds the
            // banner gift. The click lambda captures index so the other pages' selections are
            // cleared.
            val fragment = RoomGiftPanel(
                isNetCard,
                0,
                infos,
                if (pagerIndex == index) findIndex else -1,
                onClick = { data ->
                    pendingGiftMsg = data
                    setTabBackground(pendingGiftMsg != null)
                    this.refreshOtherPages(index)
                    setImageRule(data)
                    // 表白礼物选中后直接进入发送流程
                    if (pendingGiftMsg?.giftData?.tag == "confession") {
                        // After the confession dialog opens, the selection is dropped so the send
                        // button needs a fresh pick.
                        sendGift(pendingGiftMsg!!)
                        pendingGiftMsg = null
                        setTabBackground(pendingGiftMsg != null)
                    }
                },
                clearRepo = { null }
            )

            // Both branches load the panel's gifts; the update path calls setGiftListSimple with
            // refresh on, the other with its default.
            if (updataData) {
                fragment.refreshGifts(
                    giftPanels[index].giftInfos,
                    giftPanels[index].type
                )
            } else {
                fragment.setGifts(giftPanels[index].giftInfos)
            }

            fragments.add(fragment)

        }

        /** 电子贺卡页 */
        if (isGameActive()) {
            giftPanels.add(
                GiftPanelEntity(
                    "",
                    "",
                    emptyList(),
                    "",
                    ecardPanelId,
                    "电子贺卡",
                    0,
                    0
                )
            )
            // Taken before the add, so it equals the new page's position in fragments and
            // giftPanels.
            val index = fragments.size
            fragments.add(
                RoomGiftPanel(false,
                    0,
                    emptyList(),
                    onClick = { data ->
                        this.pendingGiftMsg = data
                        pendingGiftMsg?.isECard = true
                        this.setTabBackground(pendingGiftMsg != null)
                        this.refreshOtherPages(index)
                        setImageRule(data)
                    },
                    clearRepo = { null }
                )
            )
        }

        // This entry is always added last, and queryPackageGifts finds its page by packPanelId.
        giftPanels.add(
            GiftPanelEntity(
                "",
                "0",
                emptyList(),
                "",
                packPanelId,
                "仓库",
                0,
                0
            )
        )
        val index = fragments.size
        fragments.add(
            RoomGiftPanel(false, 1,
                emptyList(),
                onClick = { gift ->
                    pendingGiftMsg = gift
                    this.setTabBackground(pendingGiftMsg != null)
                    this.refreshOtherPages(index)
                    setImageRule(gift)
                },
                clearRepo = {
                    val clearRepo = mutableListOf<ClearRepoEntity>()
                    if (targetUserId == 0) {
                        // With no target user (targetUserId 0) the receivers are the selected mic users; otherwise the
                        // receiver is userInfo, if it is set. The supplier returns an entity only
                        // when exactly one receiver results. Zero or several receivers show a
                        // toast and return null.
                        getMOnMicUserList().forEach {
                            if (it.selected) {
                                clearRepo.add(
                                    ClearRepoEntity(
                                        it.userId,
                                        it.gender,
                                        it.photo ?: "",
                                        it.name,
                                        true
                                    )
                                )
                            }
                        }
                    } else {
                        if (userInfo != null)
                            clearRepo.add(
                                ClearRepoEntity(
                                    userInfo?.userId ?: 0L,
                                    userInfo?.gender ?: 0,
                                    userInfo?.avatar ?: "",
                                    userInfo?.name ?: "",
                                    true
                                )
                            )
                    }
                    if (clearRepo.isEmpty()) {
                        ToastUtils.show("请选择心仪的收礼用户")
                        null
                    } else if (clearRepo.size > 1) {
                        ToastUtils.show("请选择1位用户全部赠送")
                        null
                    } else {
                        clearRepo.first()
                    }
                },
                refreshRepo = {
                    applySelectAll(true)
                }
            )
        )
        // After the adapter is told about the new pages, refreshPanels clears selections and loads
        // the e-card and warehouse contents.
        pagerAdapter?.notifyDataSetChanged()
        refreshPanels()
        // Jumps to the banner gift's page only when hasBanner is set and a page holding it was
        // found.
        if (hasBanner && pagerIndex >= 0 && findIndex >= 0) binding.pager.currentItem = pagerIndex

        registerEventListener()
    }

    /** 设置规则图 */
    private fun setImageRule(data: RoomGiftMsgEntity?) {
        // The URL is stored even when null; loadGiftRuleImage then hides the rule image.
        descImageUrl = data?.giftData?.descImageUrl
        if (lastGiftRuleUrl.isNullOrBlank()) loadGiftRuleImage() else binding.logo.startAnimation(slideOut)
    }

    /** 显示充值弹窗 */
    private fun showRechargeDialog(entity: PopRechargeEntity) {
        val dialog = RechargeBagDialog(context, entity)
        // The y offset centres a 554dp dialog: a 2000px screen with 554dp at 1662px gives (2000 -
        // 1662) / 2 = 169px.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .offsetY((ScreenUtils.getScreenHeight() - DeviceUtils2.dpToPx(554f)) / 2)
            .asCustom(dialog)
            .show()
    }

    // Animation played on the gift rule image once it has loaded
    private val ruleAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.gift_rule) }

    override fun getImplLayoutId(): Int {
        return R.layout.tabbed_pager
    }

    /**
     * binding is set here, before onShow calls setupViews, which is why initView can use it.
     */
    override fun onCreate() {
        super.onCreate()
        binding = TabbedPagerBinding.bind(popupImplView)
    }

    /**
     * Runs on the main thread, so the guest list and adapter change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micUserEvent(micUserEvent: GiftPanelMicUserEvent) {
        refreshMicUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstRechargeEvent(event: FirstRechargeEvent) {
        refreshRechargeState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        refreshRechargeState()
    }

    /**
     * setupViews runs before the base onShow, so the views are wired before the popup's show
     * handling.
     */
    override fun onShow() {
        setupViews()
        super.onShow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guarded so a second attach does not register twice; onDetachedFromWindow unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A blank URL hides the image; otherwise Glide loads it and plays ruleAnimation once the
     * drawable is ready, and a failed load only leaves the view visible. lastGiftRuleUrl is
     * updated either way.
     */
    private fun loadGiftRuleImage() {
        if (descImageUrl.isNullOrBlank()) {
            binding.ivGiftRule.setGone()
        } else {
            Glide.with(context).load(descImageUrl).listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivGiftRule.startAnimation(ruleAnimation)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(binding.ivGiftRule)
            binding.ivGiftRule.setVisible()
        }
        lastGiftRuleUrl = descImageUrl
    }

    /**
     * A chosen gift gives gold balance and pack tabs, no selection gives gray ones.
     */
    private fun updateTabBackground(selected: Boolean) {
        var balanceRes = if (selected) R.drawable.gold_balance else R.drawable.gray_balance
        binding.includedItem.tabBalance.setBackgroundResource(balanceRes)

        var res = if (selected) R.drawable.gold_Unsold_pack else R.drawable.gray_Unsold_pack
        binding.includedItem.tabPack
            .setBackgroundResource(res)
    }

    /**
     * On success the button returns to the unfollowed text, colour and stroke, and isFollowed is
     * cleared so the next click follows again.
     */
    private fun unfollowUser() {
        ChatRoomService.getInstance()?.removeFollow(targetUserId.toString(), false, object : RoomCallback {
            override fun removeFollow() {
                isFollowed = false
                binding.secondaryButton.text = "关注"
                binding.secondaryButton.setTextColor(Color.parseColor("#FF8E81FF"))
                val shapeDrawableBuilder = binding.secondaryButton.getShapeDrawableBuilder()
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FF8E81FF"))
                shapeDrawableBuilder.intoBackground()
            }
        })
    }

    /**
     * Single-user mode asks for the room's panels, guest mode for the panels of giftPanelId.
     */
    private fun refreshGiftPanels() {
        giftPanels.clear()
        if (targetUserId > 0) {
            getRoomGiftPanel()
        } else {
            getGiftPanel()
        }
    }

    /**
     * Clears the selection on every page except the given one. An out-of-range position clears all
     * pages. Every fragment must be a RoomGiftPanel, or the cast throws.
     */
    fun resetOtherPages(position: Int) {
        fragments.forEachIndexed { index, fragment ->
            if (index != position) {
                (fragment as RoomGiftPanel).resetSelection()
            }
        }
    }

    /**
     * The message gets a fresh gift data object, so edits to the copy's gift fields leave the
     * source alone; giverData and recieverData are shared with the source. Gift fields not listed
     * here, such as giftNum and originGiftName, are not carried over.
     */
    fun copyGiftMsg(msg: RoomGiftMsgEntity): RoomGiftMsgEntity {
        val entity = RoomGiftMsgEntity()
        entity.msgType = msg.msgType
        entity.isFuDai = msg.isFuDai
        entity.isAllMicGift = msg.isAllMicGift
        entity.isPackGift = msg.isPackGift
        entity.isECard = msg.isECard
        entity.giverData = msg.giverData
        entity.recieverData = msg.recieverData
        val giftData = msg.giftData
        if (giftData != null) {
            val giftCopy = RoomGiftDataEntity()
            giftCopy.giftId = giftData.giftId
            giftCopy.giftName = giftData.giftName
            giftCopy.giftImgUrl = giftData.giftImgUrl
            giftCopy.giftEffectUrl = giftData.giftEffectUrl
            giftCopy.giftNumber = giftData.giftNumber
            giftCopy.giftPrice = giftData.giftPrice
            giftCopy.tag = giftData.tag
            giftCopy.magicEffect = giftData.magicEffect
            giftCopy.customBubble = giftData.customBubble
            giftCopy.content = giftData.content
            giftCopy.descImageUrl = giftData.descImageUrl
            giftCopy.linkType = giftData.linkType
            giftCopy.linkUrl = giftData.linkUrl
            giftCopy.getFinalGift = giftData.getFinalGift
            giftCopy.randomGiftFlag = giftData.randomGiftFlag
            giftCopy.isCritGift = giftData.isCritGift
            entity.giftData = giftCopy
        }
        return entity
    }

    // ---- The members the popup's parts call under these names ----

    internal val gifts: List<GiftPanelEntity> get() = giftPanels
    /**
     * Read-only views of the current page index and the panel list.
     */
    internal val currentPosition: Int get() = currentPage
    internal fun getPopupContext(): Context = context

    /** With auto-send set, the popup closes once a gift has gone out. */
    internal fun getReady(): Boolean = autoSend
    internal fun onReadyGiftSent() = dismiss()
    internal fun onGiftSendFinished() = refreshBalance()

    internal fun handleGiftSent(msg: RoomGiftMsgEntity, sent: List<SendGiftSuccessEntity>?) = buildGiftMessage(msg, sent)
    internal fun sendToReceiverFrom(msg: RoomGiftMsgEntity) = sendToReceiver(msg)
    /**
     * The second argument is the feed flag and reaches queryAiPack as selectNum.
     */
    internal fun reloadGiftPanelsFor(giftId: Int, feedFlag: Int, select: Boolean) = queryAiPack(giftId, feedFlag, select)

    /** E-cards go out once an email is bound. */
    private fun doSendGift(gift: RoomGiftMsgEntity) = sendEcard(gift)
    private fun refreshGiftRule() = loadGiftRuleImage()
    private fun checkFollowState() = loadFollowStatus()
    private fun followUser() = followAnchor()
    private fun loadMicGuests() = refreshMicUsers()
    private fun updateAllMicToggle() = syncSelectAllState()
    private fun onAllMicTouch(view: View, event: MotionEvent) = onSelectAllTouch(view, event)
    private fun loadGiftPanels() = refreshGiftPanels()
    private fun loadFirstPageDataFrom(update: Boolean) = setFirstPageData(update)
    private fun showFirstRecharge() = fetchRechargePack()
    private fun handlePopRecharge(entity: PopRechargeEntity) = showRechargeDialog(entity)
    private fun showGiftNumberPicker() = showGiftSelectDialog()
    private fun setTabBackground(selected: Boolean) = updateTabBackground(selected)
    /**
     * Both names lead to the same tab background update as setTabBackground.
     */
    private fun updateSendState(selected: Boolean) = updateTabBackground(selected)
    private fun initBagState() = updateTabBackground(pendingGiftMsg != null)
    private fun refreshOtherPages(position: Int) = resetOtherPages(position)
    private fun convertAiRepoGifts(repo: AIRepoPanelEntity) = buildPanelItems(repo)
    private fun convertEcardGifts(list: List<EcardEntity>) = convertEcardList(list)
    /**
     * Returns the live guest list, so the warehouse receiver check sees the current selection.
     */
    private fun getMOnMicUserList(): List<GuestInfo> = guestInfos
    /**
     * isShow is the popup's shown state; card results arriving after dismissal are dropped.
     */
    private fun isReadyToShow(): Boolean = isShow()
    private fun refreshGiftPanel() = refreshPanels()
    private fun refreshPages() = queryPackageGifts(true)

    /** Nothing in this popup turns the intimacy strip on (showIntimate stays false), so there is nothing to load. */
    private fun loadIntimateInfo() {}

    /**
     * Only records the gift and shows the gold tabs; no page selection changes.
     */
    private fun showGiftPanel(giftMsg: RoomGiftMsgEntity) {
        pendingGiftMsg = giftMsg
        setTabBackground(true)
    }

    /** Clears the chosen gift and every page's selection. */
    private fun resetGiftSelection() {
        pendingGiftMsg = null
        // The as? cast skips any fragment that is not a RoomGiftPanel.
        fragments.forEach { (it as? RoomGiftPanel)?.clearSelection() }
        setTabBackground(false)
    }

    /** Selects (or clears) every guest on mic as a receiver, with the all-mic toggle to match. */
    private fun applySelectAll(select: Boolean) {
        // Sets the checkbox in code; onSelectAllTouch reacts only to touches, so this does not
        // toggle the guests a second time.
        guestInfos.forEach { it.selected = select }
        guestAdapter?.notifyDataSetChanged()
        binding.toggleButton.isChecked = select
    }

    /** The shell balance, shown in the title line. */
    private fun refreshBalance() {
        // The diamond value from the account response is written to titleText.
        ChatRoomService.getInstance()?.cashAccount(object : RoomCallback {
            override fun queryAccountCash(data: AccountCashEntity) {
                binding.titleText.text = data.diamond.toString()
            }
        })
    }

    /**
     * Both recharge events lead here: the balance reloads and the first-recharge entry is shown or
     * hidden again.
     */
    private fun refreshRechargeState() {
        refreshBalance()
        FirstRechargeManager.getInstance()?.observeFirstRecharge { has ->
            if (has == true) binding.includeBottomPanel.tvFirstRecharge.setVisible() else binding.includeBottomPanel.tvFirstRecharge.setInvisible()
        }
    }

    /** The room's own gift panels (type 11), appended as getGiftPanel appends the others. */
    private fun getRoomGiftPanel() {
        // Used in single-user mode; an empty list builds no pages, as in getGiftPanel.
        ChatRoomService.getInstance()?.queryChatroomGiftPanelInfo(object : GiftPanelListener {
            override fun onGetGiftPanelInfo(giftPanelEntityList: List<GiftPanelEntity>) {
                if (giftPanelEntityList.isNotEmpty()) {
                    giftPanels.addAll(giftPanelEntityList)
                    loadFirstPageDataFrom(false)
                }
            }
        })
    }

    /** Runs on every show: the gift counts for this room, then the views and their data. */
    private var viewsReady = false

    /**
     * viewsReady is set before initView, so later shows only refresh the gift counts.
     */
    private fun setupViews() {
        refreshGiftNums()
        if (!viewsReady) {
            viewsReady = true
            initView()
        }
    }
}

/**
 * These map the names used above onto the listener types; ShellRechargeListener and
 * RechargeTipListener both name RechargePromptListener.
 */
internal typealias GiftSendCallback = GiftSendListener
internal typealias RelationGiftSenderCallback = RelationGiftSender
internal typealias RechargeTipListener = RechargePromptListener
internal typealias ShellRechargeListener = RechargePromptListener

/**
 * type reads the room type's id, so the gameId checks compare against that id as a string.
 */
private val RoomType.type: Int get() = id

/**
 * allMicGift reads and writes isAllMicGift on the message.
 */
private var RoomGiftMsgEntity.allMicGift: Boolean
    get() = isAllMicGift
    set(value) { isAllMicGift = value }

private fun RoomGiftMsgEntity.setGiverData(giver: RoomGiftGiverEntity) { giverData = giver }

/**
 * linkType and linkUrl store into the banner's bannerType and androidLink, which navigateBanner
 * receives.
 */
private var BannerItem.linkType: String
    get() = bannerType
    set(value) { bannerType = value }

private var BannerItem.linkUrl: String
    get() = androidLink
    set(value) { androidLink = value }

private fun BannerNavigationHelper.navigate(context: Context, item: BannerItem) = navigateBanner(context, item)

/**
 * The selected uid is written to the room manager's selectedUserId, 0 when no guest is selected.
 */
private fun RoomManager.setSelectedMicUid(uid: Long) { selectedUserId = uid }

private fun ColorTextView.setNameStyle(name: String?, privilegeNickname: Int) = applyTextStyle(name, privilegeNickname)

private fun ImageLoader2.Companion.showCircle(context: Context, url: String?, imageView: ImageView) =
    loadCircle(context, url, imageView = imageView)

/**
 * updateGifts, refreshGifts and setGiftList pass refresh true to setGiftListSimple, setGifts uses
 * its default, and refreshGifts ignores its type argument.
 */
private fun RoomGiftPanel.updateGifts(list: List<GiftInfoEntity>) = setGiftListSimple(list, true)
private fun RoomGiftPanel.updateGiftsAndSelect(list: List<GiftInfoEntity>, giftId: Int, feedFlag: Int) =
    selectGiftById(list, giftId, feedFlag)
private fun RoomGiftPanel.updatePackageGifts(list: List<GiftInfoEntity>, refresh: Boolean) = setGiftListSimple(list, refresh)
private fun RoomGiftPanel.refreshGifts(list: List<GiftInfoEntity>, type: Long) = setGiftListSimple(list, true)
private fun RoomGiftPanel.setGifts(list: List<GiftInfoEntity>) = setGiftListSimple(list)
private fun RoomGiftPanel.setGiftList(list: List<GiftInfoEntity>) = setGiftListSimple(list, true)
/**
 * resetSelection and refreshGiftList both just clear the page's selection.
 */
private fun RoomGiftPanel.resetSelection() = clearSelection()
private fun RoomGiftPanel.refreshGiftList() = clearSelection()

/** The e-mail bind request; the callback gets the address once the server has it. */
private fun RoomApi.RoomRequests.bindEmail(email: String?, onBound: (String) -> Unit) =
    modifyUserEmail(email, object : RoomApi.RoomListener {
        // On success the callback receives the address that was sent, with null turned into an
        // empty string, not a value read back from the server.
        override fun onLoadSuccess() = onBound(email ?: "")
    })

/** The gift-count choices (AppContextHolder.giftNumList), then done. */
private fun RoomApi.RoomRequests.queryGiftNums(done: () -> Unit) =
    getGiftNumConfig(object : RoomApi.GiftNumCallback {
        // The config goes through GiftNumListCallback before done runs; refreshGiftNums passes an
        // empty done.
        override fun onSuccess(entity: List<GiftNumEntity>?) {
            GiftNumListCallback().onSuccess(entity)
            done()
        }
    })
