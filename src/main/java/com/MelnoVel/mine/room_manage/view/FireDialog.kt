/*
 * Asks the user to confirm removing a room collaborator, or resigning when fireSelf is set.
 * Tapping secondText sends a request to the collaborator endpoint with the room, user, type and
 * fire flag. On a successful response it shows the returned msg as a toast and posts a
 * RoomManagerEvent carrying select_type. On a connection failure it shows the error text. A tap on
 * either button closes the dialog.
 */
package com.melnovel.mine.room_manage.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.RoomManagerEvent
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import app.ui.binding.ThreeTextBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R

/**
 *   房管--解雇弹窗
 */
class FireDialog(
    context: Context,
    var userName: String,
    var userId: Int,
    var roomId: Int,
    var select_type: Int,
    var fireSelf: Boolean
) : CenterPopupView(context), View.OnClickListener {
    private lateinit var binding: ThreeTextBinding

    /**
     * Needs binding, so it runs only after onCreate binds the layout.
     */
    private fun updateText() {
        if (fireSelf) {
            binding.thirdText.text = "是否确定辞职"
        } else {
            // The four-character prefix ends at index 3, so a start of 4 colours the two spaces
            // and the name. For example, with the name "Ann" the string has length 9 and the span
            // covers 4 to 9.
            binding.thirdText.text = highlight("是否解雇  $userName", 4)
        }
    }

    private fun highlight(s: String, startWith: Int): SpannableString {
        val spannableString = SpannableString(s)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#00BFBC")),
            startWith,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_fire

    override fun onClick(v: View?) {
        //确认解雇
        if (v == binding.secondText) {
            val params = RequestParams2("chatroom/chatroom/saveOrModifyRoomCollaborator", false)
            params.addParam("roomId", roomId)
            params.addParam("operationType", 2)
            params.addParam("type", select_type)
            params.addParam("userId", userId)
            params.addParam("operationStatus", 2)
            params.addParam("status", 0)
            // Only this flag changes between resigning and firing; the other parameters are the
            // same for both.
            if (fireSelf) {//辞职才传1
                params.addParam("isFireType", 1)
            } else {
                params.addParam("isFireType", 0)
            }
            RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.type
                    // The body is parsed as BaseEntity<String> only so its msg can be shown; the
                    // data field is not read.
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
                    ToastUtils.show(entity.msg)
                    // Subscribers receive select_type, which tells them which collaborator type
                    // changed.
                    EventBus.getDefault().post(RoomManagerEvent(select_type))
                }

                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                // Overridden with an empty body, so any default finish handling in the callback
                // does not run.
                override fun onFinished() {}
            })
        }
        // The dialog closes right after the request is sent, without waiting for the reply. The
        // callback still shows its toast and posts its event later. A tap on firstText reaches
        // only this line.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = ThreeTextBinding.bind(this.popupImplView)
        updateText()
    }

    override fun onShow() {
        // Click listeners are attached on every show; setting the same listener again replaces the
        // old one.
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        super.onShow()
    }
}
