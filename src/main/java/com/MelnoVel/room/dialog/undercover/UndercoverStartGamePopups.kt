/*
 * Shows a centered popup for starting the undercover game in the current room. Its shared header
 * swaps the close icon for the end icon, which only dismisses. The caption opens the rules page in
 * a web screen, and the left icon sends the start request. Both the listener's start() and the
 * dismissal happen inside the success callback, so the popup stays open if the request never
 * succeeds.
 */
package com.melnovel.room.dialog.undercover

import android.content.Context
import android.view.View

import databinding.DanmeiUndercoverStartBinding

import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.CenterPopupView

import app.core.RoomManager

import room.ChatRoomService
import app.room.callback.SuccessCallback


import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 谁是卧底开始游戏弹窗
 */
internal class UndercoverStartGamePopups(context: Context, val listener: UndercoverGameListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.danmei_undercover_start
    }

    override fun onCreate() {
        super.onCreate()
        val binding: DanmeiUndercoverStartBinding = DanmeiUndercoverStartBinding.bind(popupImplView)
        // ivClose is hidden and ivEnd made visible here, so ivEnd is the only close control wired
        // below.
        binding.layoutCommon.ivClose.setGone()
        binding.layoutCommon.ivEnd.setVisible()
        binding.layoutCommon.captionText.setOnClickListener {
            onRuleClick(it)
        }
        binding.layoutCommon.ivEnd.setOnClickListener {
            onCloseClick(it)
        }
        binding.leftIcon.setOnClickListener {
            onStartClick(it)
        }
    }

    /**
     * 开始游戏点击
     *
     * @param view View
     */
    private fun onStartClick(view: View) {
        ChatRoomService.getInstance()?.startUndercoverGame(RoomManager.getInstance().roomId, object : SuccessCallback {
            override fun onSuccess() {
                listener.start()
                dismiss()
            }
        })
    }

    /**
     * 关闭点击
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 规则点击
     *
     * @param view View
     */
    private fun onRuleClick(view: View) {
        WebActivity.start(context, "https://protocol.site.example/h5_lnik.html?id=7", "")
    }
}
