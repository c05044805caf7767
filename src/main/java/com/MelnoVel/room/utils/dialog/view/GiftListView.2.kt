package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftNumEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.adapter2.GuestInfoAdapter
import app.adapter2.TabPagerAdapter
import core.AppContextHolder
import app.binding.TabbedPagerBinding
import app.room4.RoomGiftPanel
import app.gift.request.RoomApi
import app.room.callback.RoomCallback
import room.ChatRoomService

class GiftListView(context: Context) : BottomPopupView(context) {
    private lateinit var context: Context
    private lateinit var binding: TabbedPagerBinding
    private var userInfo: UserInfoEntity? = null

    private var guestMode = false
    private var currentRoomId: Int? = null
    private var anchorUid = 0

    private var giftPanelId = 0L

    private val animationListener = object : SimpleCallback() {}

    private var currentTab = 0

    //礼物面板列表
    private lateinit var giftPanels: List<GiftPanelEntity>
    private var adapter: TabPagerAdapter? = null
    private lateinit var tabTitles: List<String>
    private lateinit var fragments: List<Fragment>
    private val giftViewModel by lazy { RoomViewModel() }
    private val giftPanelSource by lazy { RoomSource() }
    private var firstShow = false
    private lateinit var guestInfos: List<GuestInfo>
    private var guestAdapter: GuestInfoAdapter? = null

    private var expanded = false

    private var hasBanner = false

    /** 是否已关注该用户 */
    private var followed = false

    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private var descImageUrl: String? = null
    private var confirmPopup: BasePopupView? = null

    private var lastGiftRuleUrl: String? = null

    /**
     * 关注用户，成功后把关注按钮置为已关注样式
     */
    private fun followAnchor() {
        // With no ChatRoomService instance no request is sent and the button keeps its unfollowed style.
        ChatRoomService.getInstance()?.followUser(anchorUid.toString(), false, object : RoomCallback {
            override fun addFollow() {
                followed = true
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
                    // Assumes fragments lines up index for index with giftPanels and that the
                    // fragment here is a RoomGiftPanel, otherwise the cast throws.
                    val panel = fragments[i] as RoomGiftPanel
                    // Selection is applied only when requested with a positive id; otherwise the
                    // list is just replaced.
                    if (select && selectId > 0) {
                        panel.updateGiftsAndSelect(convertAiRepoGifts(repo), selectId, selectNum)
                    } else {
                        panel.updateGifts(convertAiRepoGifts(repo))
                    }
                    // Only the first panel of type 14 is updated.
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
            override fun onGetPackageGiftInfo(list: List<GiftInfoEntity>) {
                val size = giftPanels.size
                for (i in 0 until size) {
                    // Matches the panel by the stored giftPanelId; if none matches, the package
                    // list is dropped.
                    if (giftPanels[i].giftPanelId == giftPanelId) {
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
        // Same room as the cached one means the list is already set, so the reset and request run
        // once per room change.
        if (AppContextHolder.roomId == roomId) {
            return
        }
        // The room id is stored before the request so repeated calls for this room return early.
        AppContextHolder.roomId = roomId
        // Resets to two default entries, counts 0 and 1; if the shared list is null, nothing is
        // reset but the request still goes out.
        AppContextHolder.giftNumList?.run {
            clear()
            add(GiftNumEntity(0))
            add(GiftNumEntity(1, "一心一意"))
        }
        RoomApi.instance.queryGiftNums { }
    }
}
