/*
 * Positioned popup announcing a party about to start. onCreate renders the PartyListEntity, wires
 * the close and share buttons, and starts a 15-second countdown that shows the remaining seconds
 * and dismisses the popup when it runs out. updateParty lets callers swap in new data and restart
 * the countdown. onDismiss cancels the timer so no tick touches the views after closing.
 */
package com.melnovel.common.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.PartyListEntity
import com.lxj.xpopup.core.PositionPopupView
import app.constants.FunType
import app.constants.PositionType
import databinding.PartyStartBinding
import app.image.ImageUtils
import com.MelnoVel.app.R
import java.util.Locale

class PartyStartPopup(context: Context, private val partyEntity: PartyListEntity) : PositionPopupView(context) {

    private lateinit var binding: PartyStartBinding
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.party_start
    }

    override fun onCreate() {
        super.onCreate()
        binding = PartyStartBinding.bind(popupImplView)
        renderParty(partyEntity)
        bindClickListeners()
        startCountDown()
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { v: View -> onCloseClick(v) }
        binding.shareButton.setOnClickListener { v: View -> onShareClick(v) }
        
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onShareClick(v: View) {
        val manager = BaseManager.getInstance()
        // Asks BaseManager to run the share-and-go-to-room function with the room id of the
        // constructor's partyEntity, then closes.
        manager.callFunction(FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,listOf(partyEntity.roomId,""))
        dismiss()
    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(15000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are truncated, so with 4500 ms left the text reads 4s.
                binding.countDownText.text = String.format("%ds", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    // 渲染派对内容
    private fun renderParty(entity: PartyListEntity) {
        binding.titleText.text = "派对即将开始"
        binding.announcementText.text = entity.announcement
        // endHour is formatted with %d, so it must be an integer type.
        binding.timeText.text = String.format(Locale.getDefault(), "%s  %d小时",entity.startTime ,entity.endHour)
        // 加载封面
        ImageUtils.loadWithCorners(
            context,
            entity.roomCoverImage,
            PositionType.ALL,
            8f,
            binding.roomBg
        )
    }

    // 用于外部更新内容
    fun updateParty(data: PartyListEntity) {
        renderParty(data)
        // The old timer is cancelled before a new one starts; otherwise both would keep ticking
        // and the earlier one would dismiss the popup ahead of time.
        countDownTimer?.cancel()
        startCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }
}
