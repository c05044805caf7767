/*
 * Handles the result of one gift-send request, made with a given message and count. On success it
 * updates the gift list view and then adjusts the gift panel now shown. On the two other callbacks
 * it shows a confirmation dialog. The list view's currentPosition indexes both its gifts and its
 * fragments, so the success path assumes the two line up and that the fragment at that index is a
 * RoomGiftPanel.
 */
package com.melnovel.room.utils.dialog.view

import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.common.entity.SendGiftSuccessEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.room.beans.LoveResEntity
import org.greenrobot.eventbus.EventBus
import app.room4.RoomGiftPanel
import app.gift.request.RoomApi

class GiftSendListener(
    private val loveRes: LoveResEntity?,
    private val listView: GiftListView,
    private val msg: RoomGiftMsgEntity,
    private val count: Int
) : RoomApi.RoomListener {

    /**
     * The steps run in a fixed order: the optional event is posted, the list view records and
     * finishes the send, and only then is the current panel adjusted. msg.giftData must be
     * non-null, or the !! throws.
     */
    override fun onSendGiftData(successList: List<SendGiftSuccessEntity>?) {
        loveRes?.let { EventBus.getDefault().post(it.event) }
        listView.handleGiftSent(msg, successList)
        if (msg.giftData!!.tag == "tzzh") {
            listView.sendToReceiverFrom(msg)
        }
        listView.onGiftSendFinished()
        if (listView.getReady()) {
            listView.onReadyGiftSent()
        }
        val currentPanel = listView.gifts[listView.currentPosition]
        val panelId = currentPanel.giftPanelId.toInt()

        if (panelId == 100029) {
            if (!successList.isNullOrEmpty()) {
                for (entity in successList) {
                    (listView.fragments[listView.currentPosition] as RoomGiftPanel)
                        .showGiftById(entity.unlockGiftId)
                }
            }
        }

        if (currentPanel.giftPanelId == listView.packPanelId && msg.isPackGift == 1) {
            (listView.fragments[listView.currentPosition] as RoomGiftPanel)
                .consumeGift(msg.giftData!!.giftId, count)
        }

        if (currentPanel.type == 14L && msg.isAiGift == 1) {
            listView.reloadGiftPanelsFor(msg.giftData!!.giftId, msg.feedFlag, true)
        }

        if (!successList.isNullOrEmpty()) {
            // For example, three entities of which two are crits lower this gift's crit count on
            // the panel by 2, and zero crits skip the call.
            val critCount = successList.count { it.isCritGift }
            if (critCount > 0) {
                (listView.fragments[listView.currentPosition] as RoomGiftPanel)
                    .reduceCritCount(msg.giftData!!.giftId, critCount)
            }
        }
    }

    override fun onTryAgainRequest() {
        DialogLauncher.showPublishDialogNonNull(
            listView.getPopupContext(),
            ShellRechargeListener(),
            "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示"
        )
    }

    override fun onRefresh() {
        DialogLauncher.showPublishDialogNonNull(
            listView.getPopupContext(),
            RechargePromptAltListener(),
            "取消", "确定", "很遗憾您的虾米不足", "温馨提示"
        )
    }
}
