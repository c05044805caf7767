/*
 * Center dialog that asks for a four-character room password and checks it with the server before
 * the caller continues. The secondary constructor stores the room id and a callback. onShown wires
 * the cancel and confirm buttons. Confirm validates the trimmed input locally and then calls
 * verifyPassword, which posts roomId and password through RoomPasswordApi.checkGoRoom. When onData
 * is called, the callback runs first and then the dialog dismisses.
 */
package com.melnovel.common.dialog.room

import android.content.Context
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.entity.BaseEntity
import app.binding4.SplitInputBinding
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import chatroom.api.RoomPasswordApi
import com.melnovel.common.utils.clickWithTrigger

/**
 * 输入密码
 */
class InputPasswordDialog : BaseCenterDialog2<SplitInputBinding> {

    /**
     * -1 stands for no room; a null id passed to the constructor is stored as -1 and is sent as
     * is, with no check here.
     */
    private var roomId: Long = -1
    private var onCallback: (() -> Unit)? = null
    /**
     * Built on first use from the base dialog's retrofit, so no service is created unless a
     * password is submitted.
     */
    private val api by lazy { retrofit.createService(RoomPasswordApi::class.java) }

    constructor(context: Context) : super(context)

    constructor(mContext: Context, id: Long?, onCallback: () -> Unit) : this(mContext) {
        this.roomId = id ?: -1
        this.onCallback = onCallback
    }

    private fun verifyPassword(password: String) {
        val body = RequestBodies.formatBody(mapOf("roomId" to roomId, "password" to password))
        val reqSub = HttpHelper.Builder.builder(api.checkGoRoom(body))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    onCallback?.invoke()
                    dismiss()
                }
            }).toSubscribe()
        // The subscription is handed to the base dialog rather than kept here.
        addSubscription(reqSub)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_input_password
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun createBinding(): SplitInputBinding {
        return SplitInputBinding.bind(popupImplView)
    }

    override fun initView() {

    }

    override fun onShown() {
        binding.leftButton.clickWithTrigger {
            dismiss()
        }
        binding.rightButton.clickWithTrigger {
            val input=binding.inputView.text.toString().trim()
            // Whitespace-only input trims to empty and gets the "set a password first" message
            // without any request.
            if (input.isEmpty()) {
                ToastUtils.show("请先设置口令")
                return@clickWithTrigger
            }
            // Any other length is rejected locally, e.g. "12345" has length 5, so it shows the
            // wrong-password message and no request is made.
            if (input.length != 4) {
                ToastUtils.show("口令错误，请重新输入")
                return@clickWithTrigger
            }
            verifyPassword(input)
        }
    }
}
