package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment

import app.binding.TabbedPagerBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.GiftPanelMicUserEvent
import com.melnovel.common.event.RechargeEvent
import com.melnovel.room.utils.dialog.fgm.GiftViewPagerFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import app.adapter2.TabPagerAdapter
import app.adapter2.GuestInfoAdapter


import room.ChatRoomService
import app.room.callback.RoomCallback

import res.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.json.setGone
import app.json.setVisible

class GiftListView(context: Context) : BottomPopupView(context) {
    private var context: Context = getContext()

    private lateinit var binding: TabbedPagerBinding
    private val animationListener = GiftPanelCallback()

    private val giftPanelSource by lazy { GiftPanelHttpDataSource() }
    private var currentTab = 0
    private var tabTitles = listOf<String>()
    private var fragments = listOf<Fragment>()

    private val giftPanelId: Long = 0
    private var giftPanels = mutableListOf<GiftPanelEntity>()
    private var adapter: TabPagerAdapter? = null
    private var hasBanner = false

    private var exitDuration: Long = 0

    var mOnMicUserList = listOf<GuestInfo>()
    private var guestAdapter: GuestInfoAdapter? = null
    private var currentQueryRoomId: Int? = null
    private var confirmPopup: BasePopupView? = null

    private var isFollowed = false
    private var userInfo: UserInfoEntity? = null

    private var expanded = false

    // Animation played on the gift rule image once it has loaded
    private val ruleAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.gift_rule) }
    private var autoSend = false
    private var currentPage = 0

    private var firstShow = false
    private var descImageUrl: String? = null
    private var lastGiftRuleUrl: String? = null
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private val anchorUid = 0L
    private var guestMode = false

    override fun getImplLayoutId(): Int {
        return R.layout.tabbed_pager
    }

    override fun onCreate() {
        super.onCreate()
        binding = TabbedPagerBinding.bind(popupImplView)
    }

    /**
     * Subscribers run on the main thread because their handlers update views.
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

    override fun onShow() {
        // Runs on every show, unlike the binding, which is made once in onCreate.
        setupViews()
        super.onShow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, and the view can be attached
        // more than once, so registration is checked first. Detaching always unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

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
                    // Returning false lets Glide still put the drawable into the image view. The
                    // animation starts only after a successful load.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide. The view stays visible
                    // either way.
                    return false
                }
            }).into(binding.ivGiftRule)
            binding.ivGiftRule.setVisible()
        }
        // Recorded even when the URL is blank and the image is hidden.
        lastGiftRuleUrl = descImageUrl
    }

    private fun updateTabBackground(loadtabpanel: Boolean) {
        // True gives the gold backgrounds and false the gray ones, for both tabs.
        var l = if (loadtabpanel) R.drawable.gold_balance else R.drawable.gray_balance
        binding.includedItem.tabBalance.setBackgroundResource(l)

        var res = if (loadtabpanel) R.drawable.gold_Unsold_pack else R.drawable.gray_Unsold_pack
        binding.includedItem.tabPack
            .setBackgroundResource(res)
    }

    private fun loadRoomInfo() {
        ChatRoomService.getInstance()?.removeFollow(currentTab.toString(), false, object : RoomCallback {
            // Returns the follow state and the button to the not-followed look.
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

    private fun refreshGiftPanels() {
        // Cleared first so panels from the previous tab are not mixed with the reload.
        giftPanels.clear()
        // Tab 0, or any lower value, loads the general panel. Higher tabs load the room panel.
        if (currentTab > 0) {
            getRoomGiftPanel()
        } else {
            getGiftPanel()
        }
    }

    /**
     * Clears the selection on every page except the given one. An out-of-range position clears all
     * pages. Every fragment must be a GiftViewPagerFragment, or the cast throws.
     */
    fun resetOtherPages(position: Int) {
        fragments.forEachIndexed { index, fragment ->
            if (index != position) {
                (fragment as GiftViewPagerFragment).resetSelection()
            }
        }
    }

    /**
     * Builds a new message whose gift data is copied field by field, so later changes to the
     * copy's gift (for example its count) leave the source message untouched. Giver and receiver
     * data are assigned directly, so both messages share those objects.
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
        // With no gift data on the source, the copy's gift data is left as the constructor set it.
        // Gift fields not listed below are not carried over.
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
}
