package com.melnovel.room.utils.dialog.view

import app.adapter2.GuestInfoAdapter
import app.adapter2.TabPagerAdapter
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.binding.TabbedPagerBinding
import com.melnovel.common.entity.EcardEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.MmkvStore
import com.melnovel.room.R
import com.melnovel.room.utils.dialog.fgm.GiftViewPagerFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import app.json.GsonProvider

class GiftListView @JvmOverloads constructor(
    context: Context) : BottomPopupView(context) {

    private lateinit var binding: TabbedPagerBinding
    private var context: Context = context
    private var tabTitles: MutableList<String> = ArrayList() //标签名称
    /**
     * Fragments must stay in step with giftPanels.
     */
    private var fragments: MutableList<Fragment> = ArrayList() //滑动切换的Fragment
    private var giftPanels: MutableList<GiftPanelEntity> = ArrayList() //打赏面板列表
    private var guestInfos: MutableList<GuestInfo> = ArrayList()
    private var adapters: TabPagerAdapter? = null
    private val anchorUid: Long = 0
    private val slideIn: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.dialog_bottom_in
        )
    }
    private val slideOut: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.dialog_bottom_out
        )
    }
    private var confirmPopup: BasePopupView? = null

    private val animationListener = object: GiftPanelCallback{
        override fun onStartRecharge(payWay: Int) {
        }

        override fun onStartPayDay() {
        }
    }

    private val exitDuration = 0L

    private var currentTab: Int = 0
    private var currentRoomId: Int? = null
    private var currentPage = 0

    private var lastGiftRuleUrl:String? = null
    private var descImageUrl:String? = null

    private var guestAdapter : GuestInfoAdapter? = null

    private var guestMode:Boolean = false

    private var userInfo: UserInfoEntity? = null
    private var autoSend: Boolean = false
    private var pendingGiftMsg: RoomGiftMsgEntity? = null
    private var expanded: Boolean = false
    private var firstShow: Boolean = false
    private var hasBanner: Boolean = false
    private var showFlag: Boolean = false
    private var giftPanelId: Long = 0L

    /**
     * 查询用户信息并缓存，然后展示送礼面板
     */
    private fun requestUserInfoForGift(uId: Int, giftMsgEntity: RoomGiftMsgEntity){
        CrashLogger.recordCrash(uId, "GiftListView", "checkEmail()")
        val instance = ChatRoomService.getInstance()
        instance?.queryUserInfo(uId, object: RoomCallback{
            override fun queryUserInfoById(data: UserInfoEntity) {
                // The user info is cached before showGiftPanel runs. The panel is opened only from
                // this success callback.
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
        // If getInstance() returns null, no request is made and nothing is shown.
        instance?.queryGiftPanelInfo(0, giftPanelId, object: RoomCallback{
            override fun onGetGiftPanelInfo(list: List<GiftPanelEntity>) {
                // An empty reply leaves the panels unchanged and skips loading the first page.
                if (list.isNotEmpty()){
                    // Panels are appended, not replaced, so each call adds to the panels already
                    // held.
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
            override fun queryAllEcardList(list: List<EcardEntity>) {
                // Card lists that are empty, or that arrive before isReadyToShow() is true, are
                // dropped here and not retried.
                if (list.isNotEmpty() && isReadyToShow()){
                    for (i in giftPanels.indices){
                        // Every panel whose id matches getMicPanelId() gets its own converted card
                        // list.
                        if (giftPanels[i].giftPanelId == getMicPanelId()){
                            // fragments is indexed by the giftPanels position, so both lists must
                            // hold the same panels in the same order. The cast also requires the
                            // fragment at that position to be a GiftViewPagerFragment.
                            val fragment: Fragment = fragments[i]
                            (fragment as GiftViewPagerFragment).setGiftList(convertEcardGifts(list))
                        }
                    }
                }
            }
        })
    }

}
