package com.melnovel.room.utils.dialog.view

import android.content.Context
import app.binding.TabbedPagerBinding
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.EcardDataEvent
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.room.beans.LoveResEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import app.constants.RoomMsgType
import app.gift.request.RoomApi
import app.image.ImageLoader2
import org.greenrobot.eventbus.EventBus
import app.room.callback.RoomCallback
import room.ChatRoomService

class GiftListView(context: Context) : BottomPopupView(context) {
    private lateinit var binding: TabbedPagerBinding

    private var pendingGiftMsg : RoomGiftMsgEntity? =null

    private var confirmPopup: BasePopupView? = null

    private var mContext: Context = context

    private var userInfo: UserInfoEntity? = null

    private var guestInfos: List<GuestInfo> = ArrayList()

    private var tabTitles: List<String> = ArrayList()

    private var roomId: Int? = null

    private var currentTab = 0

    private var isAnonymous = false

    private var giftPanelId = 0L


    private fun sendGift(gift: RoomGiftMsgEntity, isFree: Boolean = false,  isRandom:Boolean=false,
        ruleUrl:String="",
        loveRes: LoveResEntity? = null
    ) {
        // Blind-box gifts are always sent with isActivity 0, even when the toggle is checked.
        val isActivity =
            if (binding.toggleButton.isChecked
                &&  gift.giftData!!.tag!="blindBox") 1 else 0

        val receiverIds = mutableListOf<String>()
        var totalPrice = 0

        // Without a single target user, the gift goes to every selected guest
        if (currentTab == 0) {
            guestInfos.forEach {
                // A guest is counted once per user id, so with three distinct selected guests and
                // giftNumber 2, totalPrice is 6.
                if (it.selected && !receiverIds.contains(it.userId.toString())) {
                    receiverIds.add(it.userId.toString())
                    totalPrice += gift.giftData!!.giftNumber
                }
            }
        } else {
            // If no user info has loaded yet, nothing is added and the empty-receiver toast below
            // is shown.
            userInfo?.let {
                receiverIds.add(it.userId.toString())
                totalPrice += gift.giftData!!.giftNumber
            }
        }

        // Returns before recieverData is set, so the send paths below never run without receivers.
        if (receiverIds.isEmpty()) {
            ToastUtils.show("请选择心仪的收礼用户")
            return
        }

        // Must be set before any send path, because sendBatchGift and sendEcard read
        // recieverUserId with non-null assertions.
        gift.recieverData = RoomGiftRecieverEntity().apply {
            recieverUserId = receiverIds.toTypedArray()
        }


        // Free gifts never reach sendBatchGift here; the flow stops after ensureEmailBound.
        if (isFree) {
            ensureEmailBound(gift)
            return
        }

        if (isRandom) {
            // The random path passes 1 as totalNumber whatever the number of receivers.
            sendBatchGift(
                gift,
                isActivity,
                1,
                true,
                ruleUrl= ruleUrl,
                loveRes = loveRes
            )
        } else if (gift.isAiGift == 1 && gift.feedFlag == 1) {
            // The gift is sent only from onConfirm; cancelling the dialog sends nothing.
            DialogLauncher.showPublishDialogNonNull(
                mContext,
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

    private fun sendBatchGift(
        gift: RoomGiftMsgEntity,
        isActivity: Int,
        totalNumber: Int,
        isRandom:Boolean=false,
        ruleUrl: String = "",
        loveRes: LoveResEntity? = null
    ) {
        // With no roomId, nothing is sent and no message is shown.
        roomId?.let { id ->
            RoomApi.sendBatchGifts(
                id,
                gift.giftData!!.giftId,
                gift.giftData!!.giftNumber,
                gift.isPackGift,
                gift.recieverData!!.recieverUserId!!,
                isActivity,
                if (isRandom) 1 else 0,
                ruleUrl,
                if (isAnonymous) 1 else 0,
                gift.isAiGift,
                gift.feedFlag,
                giftPanelId,
                tabTitles,
                GiftSendCallback(loveRes, this, gift, totalNumber)
            )
        }
    }

    private fun sendEcard(gift: RoomGiftMsgEntity) {
        roomId?.let { id ->
            RoomApi.sendEcard(id, gift.giftData!!.giftId, gift.giftData!!.giftNumber, gift.recieverData!!.recieverUserId!!, object : RoomApi.DefaultZendaVexCallBack {
                override fun onEcardList(ecardList: List<EcardDataEntity>?) {
                    // An empty or null list still refreshes the panel but shows no toast and posts
                    // no event.
                    if(ecardList.isNullOrEmpty()) {refreshGiftPanel();return}
                    ToastUtils.show("电子贺卡发送成功")

                    // Only the first card is tagged and posted, and its msgType is set before
                    // posting.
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

                override fun onBalanceNotEnough() {
                    DialogLauncher.showTipDialog(
                        mContext,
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

    private fun getUserInfo() {
        var l = currentTab;
        CrashLogger.recordCrash(l, "GiftListView", "initView()")
        val api = ChatRoomService.getInstance()
        // Without a ChatRoomService instance, userInfo stays unchanged.
        if (api == null) {
            return
        }
        api.queryUserInfo(l, object : RoomCallback {

            // The stored userInfo is the single receiver that sendGift uses when currentTab is not
            // 0.
            override fun queryUserInfoById(data: UserInfoEntity) {
                userInfo = data
                binding.tvUserName.setNameStyle(data.name, data.privilegeNickname)

                ImageLoader2.showCircle(mContext, data.avatar, imageView = binding.backButton)
            }
        })
    }

}
