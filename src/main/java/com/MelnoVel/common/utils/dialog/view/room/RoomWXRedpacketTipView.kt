/*
 * Shows a positioned tip popup that closes itself three seconds after creation. onCreate starts a
 * CountDownTimer whose onFinish dismisses the popup. Detaching cancels and clears the timer, so it
 * cannot fire after the view has left the window.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.core.PositionPopupView
import com.MelnoVel.app.R

class RoomWXRedpacketTipView(context: Context) : PositionPopupView(context) {

    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.WX_REDPACKET_TIP_LAYOUT

    override fun onCreate() {
        super.onCreate()
        startCountDown()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }

    private fun startCountDown() {
        // Runs 3000 ms in total with 1000 ms ticks. The ticks do nothing, so only onFinish
        // matters.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                this@RoomWXRedpacketTipView.dismiss()
            }
        }
        countDownTimer?.start()
    }

}
