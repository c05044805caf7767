package com.melnovel.room.utils.dialog.view

import app.adapter2.GuestInfoAdapter
import app.adapter2.TabPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import room.ChatRoomService
import com.raltedor.toolkit.image.ScreenUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftNumEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.SendGiftMsgEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.ClearRepoEntity
import com.melnovel.room.dialog.GiftInputNumDialog
import com.melnovel.room.dialog.GiftNumListener
import com.melnovel.room.dialog.GiftSelectNumDialog
import com.melnovel.room.dialog.RechargeBagDialog
import com.lxj.xpopup.core.BottomPopupView
import app.core.RoomManager
import app.room4.RoomGiftPanel
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import ixvidor.DialogLauncher
import core.AppContextHolder
import com.lxj.xpopup.enums.PopupAnimation
import com.melnovel.common.utils.DeviceUtils2
import app.binding.TabbedPagerBinding

/** 房间礼物面板（底部弹窗） */
class GiftListView :
    BottomPopupView {
    /** Activity 上下文 */
    private var context: Context
    /** 礼物页适配器 */
    private var adapter: TabPagerAdapter? = null
    /** 礼物页 Fragment 列表 */
    private var fragments: MutableList<Fragment>
    /** 礼物面板列表 */
    private var giftPanels: MutableList<GiftPanelEntity>
    private var tabTitles: MutableList<String>
    private var currentPage = 0
    /** 为 0 时从麦上选中的用户中取收礼人 */
    private var mode = 0
    private var giftPanelId: Long = 0
    /** 为 true 时定位到礼物 100093 所在的页 */
    private var hasBanner = false
    /** 礼物规则图 URL */
    private var descImageUrl: String? = null
    private var flagC = false
    private var flagB: Boolean
    private var expanded: Boolean = false
    private var isLoading = false
    private var needRefresh = false
    /** 麦上用户列表 */
    private var guestInfos: MutableList<GuestInfo>
    private var guestAdapter: GuestInfoAdapter? = null

    private var lastGiftRuleUrl: String? = null

    /** 当前选中的礼物消息 */
    private var pendingGiftMsg: RoomGiftMsgEntity? = null

    /** 用户信息 */
    private var userInfo: UserInfoEntity? = null

    private lateinit var binding: TabbedPagerBinding

    /** 电子贺卡页的面板 ID */
    private val anchorUid: Long
    /** 仓库页的面板 ID */
    private val exitDuration: Long

    @SuppressLint("NotifyDataSetChanged")
    private fun sendGift(data: RoomGiftMsgEntity) {
        // 表白礼物先弹出表白弹窗
        if (data.giftData!!.tag == "confession") {
            DialogLauncher.showLoveGift(
                context as FragmentActivity,
                userInfo,
                guestInfos
            ) { content, loveRes ->
                sendGiftInternal(data, data.isECard, false, content, loveRes)
            }
        } else {
            sendGiftInternal(data, data.isECard)
        }
    }

    private fun postSendGiftEvent(data: RoomGiftMsgEntity) {
        EventBus.getDefault().post(SendGiftMsgEvent(data))
    }

    private fun sendToReceiver(data: RoomGiftMsgEntity) {
        val userInfo = UserInfoCache.getCachedUserInfo()
        // The gift is dropped silently when there is no receiver or the receiver has no user id.
        val receiver = data.recieverData ?: return
        receiver.recieverUserId ?: return
        // The sender id falls back to 0 when no user is cached.
        ChatRoomService.getInstance()?.queryHeavenMadeMatch(UserInfoCache.getCachedUserInfo()?.userId ?: 0L,
            RelationGiftSenderCallback(receiver, data, userInfo))
    }

    /** 刷新麦上用户列表（不含自己） */
    private fun refreshMicUsers() {
        try {
            guestInfos.clear()
            val myInfo = UserInfoCache.getCachedUserInfo()
            val oldMicUserMap = RoomManager.getInstance().onMicUserMap
            oldMicUserMap.forEach {
                if (it.value!=null){
                    // With no cached user, nobody counts as self, so every mic user is kept.
                    val isMySelf = if (myInfo != null) it.value?.userId == myInfo?.userId else false
                    if (!isMySelf) {
                        // The mic position is the number after the first underscore, so
                        // "guestInfo_3" gives 3.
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
                                // A host already at index 0 stays first, and this entry goes right
                                // after it.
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
            // sortWith is stable, so entries with the same micPosition keep the order built above,
            // with the host first and then the boss or other entries.
            if (guestInfos.size > 1)guestInfos.sortWith(
                compareBy { it.micPosition }) //排序成按麦位顺序
            guestAdapter?.setNewItem(guestInfos)

            // Run this after the list is rebuilt, so the select-all state matches the current mic
            // users.
            syncSelectAllState()
        } catch (e: Exception) {
        }
    }

    /** 刷新礼物面板 */
    private fun refreshPanels() {
        resetGiftSelection()
        // The electronic card page only exists while the game is active, so its data is fetched
        // only then.
        if (isGameActive()) {
            getNetCard()
        }
        refreshPages()
    }
    /** 手动输入礼物数量 */
    private fun showGiftNumInput() {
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
        val dialog = GiftSelectNumDialog(context, object : GiftNumListener {
            override fun onGiftNumSelected(bean: GiftNumEntity) {
                // A count of 0 means "custom", and it opens the manual input dialog instead.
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
        // The arrow shows the opened state while the dialog is up. onDismiss sets it back to
        // closed.
        binding.includedItem.ivGiftNumArrow.setImageResource(R.drawable.GIFT_NUM_OPENED)
    }

    /** 首次数据刷新 */
    private fun setFirstPageData(updataData: Boolean) {
        var pagerIndex = -1
        var findIndex = -1
        for ((index, panel) in giftPanels.withIndex()) {
            val infos = mutableListOf<GiftInfoEntity>()
            infos.addAll(panel.giftInfos)
            val isNetCard = panel.giftPanelId.toInt() == 100017
            // findIndex is not reset per panel. If several panels hold gift 100093, the last one
            // decides the page and the position.
            if (hasBanner) {
                val hasTargetGift = infos.any { it.giftId.toInt() == 100093 }
                if (hasTargetGift) {
                    findIndex = infos.indexOfFirst { it.giftId.toInt() == 100093 }
                    pagerIndex = index
                }
            }
            // Each loop pass has its own index value, so every page's listener refreshes the pages
            // other than itself.
            val fragment = RoomGiftPanel(
                isNetCard,
                0,
                infos,
                findIndex,
                onSendGiftListener = { data ->
                    pendingGiftMsg = data
                    setTabBackground(pendingGiftMsg != null)
                    this.refreshOtherPages(index)
                    setImageRule(data)
                    // 表白礼物选中后直接进入发送流程
                    if (pendingGiftMsg?.giftData?.tag == "confession") {
                        // A confession gift is sent as soon as it is picked. The selection is then
                        // dropped so the tab background goes back to its unselected state.
                        sendGift(pendingGiftMsg!!)
                        pendingGiftMsg = null
                        setTabBackground(pendingGiftMsg != null)
                    }
                },
                clearRepoSupplier = { null }
            )

            // On update the gifts are refreshed together with the panel type. Otherwise they are
            // only set.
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
            // The extra panels are appended after the loop, so each one sits at the same position
            // as its fragment, as long as giftPanels and fragments start in step. The tab for a
            // page is looked up by that shared position.
            giftPanels.add(
                GiftPanelEntity(
                    "",
                    "",
                    emptyList(),
                    "",
                    anchorUid,
                    "电子贺卡",
                    0,
                    0
                )
            )
            val index = fragments.size
            fragments.add(
                RoomGiftPanel(false,
                    0,
                    emptyList(),
                    onSendGiftListener = { data ->
                        this.pendingGiftMsg = data
                        pendingGiftMsg?.isECard = true
                        this.setTabBackground(pendingGiftMsg != null)
                        this.refreshOtherPages(index)
                        setImageRule(data)
                    },
                    clearRepoSupplier = { null }
                )
            )
        }

        // The warehouse page is always added last and is the only page built with type 1.
        giftPanels.add(
            GiftPanelEntity(
                "",
                "0",
                emptyList(),
                "",
                exitDuration,
                "仓库",
                0,
                0
            )
        )
        // Read the size before adding, so index is the position this page will occupy.
        // refreshOtherPages uses it to tell this page apart from the others.
        val index = fragments.size
        fragments.add(
            RoomGiftPanel(false, 1,
                emptyList(),
                onSendGiftListener = { gift ->
                    pendingGiftMsg = gift
                    this.setTabBackground(pendingGiftMsg != null)
                    this.refreshOtherPages(index)
                    setImageRule(gift)
                },
                clearRepoSupplier = {
                    val clearRepo = mutableListOf<ClearRepoEntity>()
                    if (mode == 0) {
                        // In mode 0 the receivers are the selected mic users; otherwise the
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
                        // Missing fields fall back to 0 or an empty string.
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
                onSwitchAllListener = {
                    applySelectAll(true)
                }
            )
        )
        // Notify the pager of the new pages before they are refreshed.
        adapter?.notifyDataSetChanged()
        refreshPanels()
        // Only switch page when a panel holding gift 100093 was found.
        if (hasBanner && pagerIndex >= 0 && findIndex >= 0) binding.pager.currentItem = pagerIndex

        registerEventListener()
    }

    /** 设置规则图 */
    private fun setImageRule(data: RoomGiftMsgEntity?) {
        descImageUrl = data?.giftData?.descImageUrl
        // If no rule image was shown before, the new one loads directly. Otherwise the current
        // logo is animated out first.
        if (lastGiftRuleUrl.isNullOrBlank()) loadGiftRuleImage() else binding.logo.startAnimation(getSlideOut())
    }

    /** 显示充值弹窗 */
    private fun showRechargeDialog(entity: PopRechargeEntity) {
        val dialog = RechargeBagDialog(context, entity)
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .offsetY((ScreenUtils.getScreenHeight() - DeviceUtils2.dpToPx(554f)) / 2)
            .asCustom(dialog)
            .show()
    }
}
