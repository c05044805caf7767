/*
 * Shows a centered popup with an e-card icon, its name, a checkbox and a countdown line. The popup
 * closes when the label is tapped or when the TimeDownHelper countdown ends. On detach, whatever
 * the cause, it confirms receipt with the checkbox state and then runs callback. When the confirm
 * call answers, an EcardDataEvent carrying the receive message type is posted on the default
 * EventBus.
 */
package com.melnovel.common.utils.dialog.view.room

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.room.callback.UserApi
import com.bumptech.glide.Glide
import com.raltedor.dialogs.helper.TimeDownHelper
import com.raltedor.dialogs.listener.TimerOverListener
import com.melnovel.common.entity.EcardDataEntity
import com.melnovel.common.event.EcardDataEvent
import com.lxj.xpopup.core.CenterPopupView
import app.constants.RoomMsgType
import app.binding4.CheckItemBinding
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R

class ShowEcardView(context: Context, private val entity: EcardDataEntity, private val callback: () -> Unit) : CenterPopupView(context) {

    private lateinit var binding: CheckItemBinding
    /**
     * Mirrors the checkbox and is read only when the popup detaches.
     */
    private var checked = false

    override fun getImplLayoutId() = R.layout.SHOW_ECARD_LAYOUT

    override fun onCreate() {
        super.onCreate()
        binding = CheckItemBinding.bind(popupImplView)
        bindViews()
    }

    private fun bindViews() {

        // 初始化视图
        Glide.with(this).load(entity.ecardIcon).into(binding.iconView)

        binding.titleView.setText(entity.ecardName)

        binding.label.setOnClickListener(this::dismissOnClick)

        binding.checkBox.setOnCheckedChangeListener(this::onCheckChanged)

        val timerHelper = TimeDownHelper(binding.detailText)
        timerHelper.setListener(object : TimerOverListener {
            @SuppressLint("SetTextI18n")
            override fun onTimeChanging(text: TextView?, value: Long) {
                // value is the remaining milliseconds. Adding 1 after integer division rounds up,
                // so 2500 shows 3 and 400 shows 1.
                text?.text = "${value/1000 + 1}秒后自动签收"
            }

            override fun onTimeOver(text: TextView?) {
                this@ShowEcardView.dismiss()
            }
        })

        timerHelper.start()
    }

    private fun dismissOnClick(view: View) {
        this@ShowEcardView.dismiss()
    }

    private fun onCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checked = isChecked
    }

    private fun sendEcardMessage() {

        val checkedV = if (checked) 1 else 0

        // Sends 1 when checked and 0 otherwise. The entity's msgType is overwritten before
        // posting, so subscribers receive it marked as received.
        UserApi.getInstance()?.confirmReceive(entity.id, checkedV) {
            var msgType = RoomMsgType.MSG_ReceiverECard
            entity.msgType = msgType.code
            val event = EcardDataEvent(msgType.code, entity)
            EventBus.getDefault().post(event)
        }

    }

    /**
     * Receipt is confirmed before callback runs, and a plain label tap still confirms.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sendEcardMessage()
        callback.invoke()
    }

}
