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

class GiftListView(
    private var context: Context,
    private var currentTab: Int,
    autoSend: Boolean,
    var optionEnabled: Boolean,
    private var extraEnabled: Boolean,
    private var hasBanner: Boolean,
    private var giftPanelId: Long,
    private var sudUserIds: List<String>,
    private var firstShow: Boolean
) : BottomPopupView(context) {

    private lateinit var binding: TabbedPagerBinding
    private var selectedPosition = 0
    private var fragments: MutableList<Fragment> = ArrayList()
    private var adapter: TabPagerAdapter? = null
    private var giftPanels: List<GiftPanelEntity> = ArrayList()
    private var confirmPopup: BasePopupView? = null
    private var expanded = false
    private var lastGiftRuleUrl: String? = null
    private var descImageUrl: String? = null
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private var guestInfos: MutableList<GuestInfo> = ArrayList()
    private var guestAdapter: GuestInfoAdapter? = null
    private var userInfo: UserInfoEntity? = null
    private var currentRoomId: Int? = 0
    private val anchorUid: Long = 333
    private val exitDuration: Long = 336

    private var guestMode = false
    private var autoSend = true

    private fun ensureEmailBound(giftMsg: RoomGiftMsgEntity) {
        val currentUser = UserInfoCache.getCachedUserInfo()
        // With an email already on the cached user, the gift is sent at once and no dialog is
        // shown.
        if (currentUser?.email?.isEmpty()!!) {
            BindEmailDialog(
                context,
                true,
                "邮箱绑定",
                "绑定",
                object : BindEmailDialog.BindEmailListener {
                    override fun onEmailBound(email: String?) {
                        // The gift is sent only after the bind request returns, and the cached
                        // user gets the new email first.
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

    /**
     * The animation loads on first use, from this popup's context.
     */
    private val giftViewModel by lazy { AnimationUtils.loadAnimation(context, R.anim.inAnim) }

    private val giftPanelSource by lazy { AnimationUtils.loadAnimation(context, R.anim.outAnim) }

    private fun loadFollowStatus() {
        // currentTab is passed as the id, as a string.
        ChatRoomService.getInstance()?.checkFollow(currentTab.toString(), false, object : RoomCallback {
            override fun checkFollow(isFollowed: Boolean) {
                // expanded keeps the follow result. Only the followed state restyles the button,
                // and an unfollowed result leaves it as it was.
                expanded = isFollowed
                if (isFollowed) {
                    binding.secondaryButton.text = "已关注"
                    binding.secondaryButton.setTextColor(Color.parseColor("#80FFFFFF"))
                    binding.secondaryButton.setBackgroundResource(R.drawable.followedBackground)
                }
            }
        })
    }

    private fun registerEventListener() {
        RoomApi.addListener(object : RoomApi.RoomListener {
            // A non-zero value moves the pager to its last page while the popup is shown
            override fun onCountdown(remaining: Int) {
                if (remaining == 0 || isDismiss()) {
                    return
                }
                binding.pager.setCurrentItem(fragments.size - 1, true)
            }
        })
    }

    private val animationListener =
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // The gift rule is refreshed only once the animation has finished.
                refreshGiftRule()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationStart(animation: Animation) = Unit
        }

    private fun isGameActive(): Boolean {
        return AppContextHolder.isSudGameOn || AppContextHolder.isSooFunGameOn
    }

    init {
        guestMode = RoomManager.getInstance().isRoomOpen()
        this.autoSend = autoSend
        val info = RoomManager.getInstance().getRoomInfo()
        currentRoomId = info?.roomId
        // This makes sure sudUsers is non-null before the popup's code uses it.
        if (AppContextHolder.sudUsers == null) AppContextHolder.sudUsers = ArrayList()
    }

    private fun toGiftInfo(itemViewType: Int, src: AIRepoEntity): GiftInfoEntity {
        val gift = GiftInfoEntity()
        gift.itemViewType = itemViewType
        gift.giftId = src.giftId
        // The source must carry a giftIcon and a giftName. A null in either throws here.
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

    private fun convertEcardList(src: List<EcardEntity>): ArrayList<GiftInfoEntity> {
        val result = ArrayList<GiftInfoEntity>()
        // This builds one item per ecard, in the same order. itemViewType is left at its default.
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

    private fun buildPanelItems(panel: AIRepoPanelEntity): ArrayList<GiftInfoEntity> {
        val items = ArrayList<GiftInfoEntity>()
        // With no feed and no more models the panel stays empty, with no headers or placeholders.
        if (panel.feedModels.isEmpty() && panel.moreModels.isEmpty()) return items

        // The layout is: a type 1 header, feed items of type 2 or one type 4 placeholder, a second
        // type 1 header, then more items of type 3 or one type 4 placeholder. Two feed models and
        // no more models give 5 items.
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
        // LinkedHashMap keeps groups in the order each id first appears. Entries with a null
        // giftId all fall into one group.
        val merged = LinkedHashMap<Int?, SendGiftSuccessEntity>()
        for (entity in sent) {
            val existing = merged[entity.giftId]
            if (existing == null) {
                // Each group starts from a fresh copy, so the later additions change that copy and
                // never the input entities.
                val target = SendGiftSuccessEntity()
                target.giftId = entity.giftId
                target.giftImgUrl = entity.giftImgUrl
                target.giftEffectUrl = entity.giftEffectUrl
                target.giftName = entity.giftName
                target.giftNumber = entity.giftNumber
                // A crit entry starts its group's giftNum at 0, while later entries add their
                // giftNum whatever their crit flag. For one id, crit with giftNum 3 followed by
                // non-crit with giftNum 2 gives giftNum 2.
                target.giftNum = if (entity.isCritGift) 0 else entity.giftNum
                target.unlockGiftId = entity.unlockGiftId
                target.remoteId = entity.remoteId
                target.isCritGift = entity.isCritGift
                merged[entity.giftId] = target
            } else {
                existing.giftNum = existing.giftNum + entity.giftNum
                existing.giftNumber = existing.giftNumber + entity.giftNumber
                if (entity.isCritGift) existing.isCritGift = true
            }
        }
        return ArrayList<SendGiftSuccessEntity>(merged.values)
    }


}
