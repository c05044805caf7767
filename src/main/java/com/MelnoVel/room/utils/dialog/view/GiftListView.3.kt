package com.melnovel.room.utils.dialog.view

import adapter.GiftPagerAdapter
import room.adapter.MicGuestAdapter
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.event.UserControllerEvent
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.clickWithTrigger
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import core.AppContextHolder
import app.constants.FunType
import app.constants.RoomType
import control.UserControlHelper
import databinding.PopupGiftListBinding
import fragment.GiftViewPagerFragment
import org.greenrobot.eventbus.EventBus
import recharge.FirstRechargeManager
import app.core.RoomManager
import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class GiftListView private constructor(context: Context) : BottomPopupView(context) {
    private lateinit var binding: PopupGiftListBinding
    private var currentPage = 0
    private var pagerAdapter: GiftPagerAdapter? = null
    private var isFollowed = false
    private var userInfo: UserInfoEntity? = null
    private var guestAdapter: MicGuestAdapter? = null
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private var context: Context = context
    private var showBagTip = false
    private var guestMode = false
    private var firstShow = false
    private var exitDuration: Long = 0L
    private var tabTitles: List<String> = ArrayList()
    private var hasBanner = false
    private var fragments: List<Fragment> = ArrayList()
    private var giftPanels: MutableList<GiftPanelEntity> = mutableListOf()
    private var micGuests: List<GuestInfo> = ArrayList()
    private var currentRoomId: Int? = null
    private val giftPanelId: Long
    private val anchorUid: Long
    private var targetUserId = 0
    private var isManager = false
    private var showIntimate = false
    private val animationListener: Animation.AnimationListener

    private fun initView() {
        if (showIntimate) {
            loadIntimateInfo()
            binding.bottomIntimateLayout.setVisible()
        }
        // The bag tip appears 800 ms after setup, and showBagTip is read when the delayed block
        // runs, not when it is posted.
        handler.postDelayed({
            if (showBagTip) {
                binding.bagSvgaImageView.setVisible()
                SvgaLoader.builder().context(context).load("file:///android_asset/bag_tzzh.svga")
                    .into(binding.bagSvgaImageView)
            }
        }, 800L)
        // A positive targetUserId means gifting to one user. Zero or a negative value switches to
        // the on-mic guest list.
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
            // The controller button shows for managers, the room owner and admins, and for anyone
            // on mic in a custom-type room.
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
            guestAdapter = MicGuestAdapter(context)
            val rvMic = binding.rvMic
            rvMic.layoutManager = LinearLayoutManager(rvMic.context, LinearLayoutManager.HORIZONTAL, false)
            rvMic.adapter = guestAdapter
            guestAdapter?.setOnItemClickListener(object : OnItemClickListener<GuestInfo> {
                override fun onItemClick(view: View, item: GuestInfo, position: Int) {
                    // Taps are ignored until both the guest list and the gift panels have loaded.
                    if (guestAdapter!!.allItem.isNotEmpty() && giftPanels.isNotEmpty()) {
                        // These panels allow only one selected guest at a time
                        if (giftPanels.size > currentPage && giftPanels[currentPage].giftPanelId.toInt() == 100017 ||
                            giftPanels[currentPage].giftPanelId == giftPanelId
                        ) {
                            val allItem = guestAdapter?.allItem
                            if (!allItem.isNullOrEmpty()) {
                                val size = allItem.size
                                // On these panels, tapping a guest toggles that guest and clears
                                // all others, so at most one guest stays selected.
                                for (i in 0 until size) {
                                    if (i == position) {
                                        item.selected = !item.selected
                                        // In line-type rooms, the chosen guest is mirrored to
                                        // RoomManager, with 0 meaning none is selected.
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
                                guestAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // Other panels allow several guests at once. Only this item changes,
                            // and the all-mic toggle is re-synced to match.
                            item.selected = !item.selected
                            guestAdapter?.notifyItemChanged(position)
                            updateAllMicToggle()
                        }
                    }
                }
            })
            loadMicGuests()
        }
        pagerAdapter = GiftPagerAdapter(context, fragments)
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // Tab titles index giftPanels by page position, so giftPanels needs an entry for every
        // fragment page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = giftPanels[position].giftPanelName
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // On single-select panels, the all-mic toggle is hidden and unchecked and every
                // guest is deselected. This stops a multi-selection from another panel carrying
                // over.
                if (giftPanels[position].giftPanelId.toInt() != 100017 &&
                    giftPanels[position].giftPanelId != giftPanelId
                ) {
                    binding.tbAllMic.setVisible()
                } else {
                    binding.tbAllMic.isChecked = false
                    binding.tbAllMic.setGone()
                    guestAdapter?.allItem?.forEach { it.selected = false }
                    guestAdapter?.notifyDataSetChanged()
                }
            }
        })
        loadGiftPanels()
        refreshBalance()
        initBagState()
        getSlideOut().setAnimationListener(animationListener)
        binding.includeBottomPanel.tvRecharge.setOnClickListener {
            BaseManager.getInstance().dispatch(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
        binding.layoutUser.setOnClickListener {
            EventBus.getDefault().post(ShowUserInfoEvent(targetUserId))
        }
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
        FirstRechargeManager.getInstance()?.observeFirstRecharge { hasFirstRecharge ->
            if (hasFirstRecharge == true) {
                binding.includeBottomPanel.tvFirstRecharge.setVisible()
            } else {
                binding.includeBottomPanel.tvFirstRecharge.setInvisible()
            }
        }
        binding.includeBottomPanel.ivGiftNumber.clickWithTrigger { showGiftNumberPicker() }
        binding.includeBottomPanel.tvGiftNumber.clickWithTrigger { showGiftNumberPicker() }
        binding.includeBottomPanel.tvSend.setOnClickListener {
            val msg = pendingGiftMsg
            if (msg == null) {
                ToastUtils.show("请选择礼物")
                return@setOnClickListener
            }
            // The count is parsed from the number text, which must hold only digits, or toInt()
            // throws. The pending message is changed in place before sending.
            msg.giftData?.giftNumber = binding.includeBottomPanel.tvGiftNumber.text.toString().toInt()
            sendGift(pendingGiftMsg!!)
        }
        // A zero or negative default count falls back to 1.
        if (AppContextHolder.defaultGiftNum > 0) {
            binding.includeBottomPanel.tvGiftNumber.text = AppContextHolder.defaultGiftNum.toString()
        } else {
            binding.includeBottomPanel.tvGiftNumber.text = "1"
        }
        binding.ivGiftBanner.clickWithTrigger {
            val item = BannerItem()
            // Missing link fields become empty strings, and the gift id falls back to 0.
            item.linkType = pendingGiftMsg?.giftData?.linkType ?: ""
            item.linkUrl = pendingGiftMsg?.giftData?.linkUrl ?: ""
            val giftId = pendingGiftMsg?.giftData?.giftId ?: 0
            BannerNavigationHelper.getInstance().navigate(context, item)
            // For gift 100093 the popup closes after navigating, and the current page's gift list
            // is not refreshed.
            if (giftId == 100093) {
                dismiss()
                return@clickWithTrigger
            }
            (fragments[currentPage] as GiftViewPagerFragment).refreshGiftList()
        }
        updateSendState(false)
    }

}
