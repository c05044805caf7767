/*
 * Center dialog for viewing and changing a room's password and its password switch. initView calls
 * loadRoomInfo, which queries the server by room id. The reply fills the switch, room name, room
 * id and password views and records a snapshot of id, switch and password. onShown wires cancel,
 * save, copy and the toggle; the toggle only updates pwRoomSwitch locally. Save validates the
 * input and compares it with the snapshot; only a real change reaches updateRoomPassword, which
 * sends roomId, password and pwRoomSwitch. It then shows the server message, runs the callback and
 * dismisses.
 */
package com.melnovel.common.dialog.room

import android.content.Context
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomPasswordEntity
import com.melnovel.common.utils.AppUtils
import app.binding4.ProfileEditBinding
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import chatroom.api.RoomPasswordApi
import com.melnovel.common.utils.clickWithTrigger

/**
 * 修改口令
 */
class RoomPasswordDialog : BaseCenterDialog2<ProfileEditBinding> {

    /**
     * Null until the server returns a non-empty password or the user saves a new one; the copy
     * button reads it.
     */
    private var password: String? = null
    /**
     * 1 means the switch is on and 0 off, matching how isChecked is derived from it and how the
     * toggle writes it.
     */
    private var pwRoomSwitch = 0
    private var roomId: Long = -1
    private var onCallback: (() -> Unit)? = null
    /**
     * Holds "id-switch-password" from the last load, e.g. room 42, switch 1, password 1234 gives
     * "42-1-1234". It stays null if no data arrived, so any valid input then counts as a change.
     */
    private var snapshot :String?=null
    private val api by lazy { retrofit.createService(RoomPasswordApi::class.java) }

    constructor(context: Context) : super(context)

    constructor(mContext: Context, id: Long?, onCallback: () -> Unit) : this(mContext) {
        this.roomId = id ?: -1
        this.onCallback = onCallback
    }

    private fun updateRoomPassword() {
        val body = RequestBodies.formatBody(mapOf("roomId" to roomId,  "password" to password, "pwRoomSwitch" to pwRoomSwitch))
        val reqSub = HttpHelper.Builder.builder(api.modifyRoomPassword(body))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show(base.msg)
                    onCallback?.invoke()
                    dismiss()
                }
            }).toSubscribe()
        addSubscription(reqSub)
    }

    private fun loadRoomInfo() {
        // A negative id, including the -1 stored for a null id, shows an error toast and closes
        // the dialog without a request.
        if (roomId < 0) {
            ToastUtils.show("房间信息错误")
            dismiss()
            return
        }
        val body = RequestBodies.formatBody(mapOf("roomId" to roomId))
        val reqSub = HttpHelper.Builder.builder(api.queryRoomPassword(body))
            .callback(object : ResultCallback<BaseEntity<RoomPasswordEntity>>() {
                override fun onData(base: BaseEntity<RoomPasswordEntity>) {
                    val data = base.data
                    if (data != null) {
                        pwRoomSwitch = data.pwRoomSwitch
                        binding.toggleSwitch.isChecked = pwRoomSwitch == 1
                        binding.textThree.text = data.roomName
                        binding.textTwo.text=data.roomId.toString()
                        // An empty server password leaves the password field null and the input
                        // box untouched; only the label shows the unset text.
                        if (data.password.isEmpty()) binding.textOne.text = mContext.getString(R.string.unsetPassword)
                        else {
                            password = data.password
                            binding.textOne.text = password
                            binding.splitEditText.setText(password)
                        }
                        // Built with the same format as the comparison in the save handler, so the
                        // two strings match when nothing was edited.
                        snapshot = "${roomId}-${data.pwRoomSwitch}-${data.password}"
                    }
                }
            }).toSubscribe()
        addSubscription(reqSub)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_password
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun createBinding(): ProfileEditBinding {
        return ProfileEditBinding.bind(popupImplView)
    }

    override fun initView() {
        loadRoomInfo()
    }

    override fun onShown() {
        binding.firstShapeText.clickWithTrigger {
            dismiss()
        }
        binding.secondShapeText.clickWithTrigger {
            val input=binding.splitEditText.text.toString().trim()
            if (input.isEmpty()) {
                ToastUtils.show("请先设置口令")
                return@clickWithTrigger
            }
            if (input.length != 4) {
                ToastUtils.show("口令错误，请重新输入")
                return@clickWithTrigger
            }

            // The toggle counts as an edit: from "42-1-1234", switching off with the same input
            // gives "42-0-1234", which differs, so it saves.
            if (snapshot == "${roomId}-${pwRoomSwitch}-${input}"){
                ToastUtils.show("未做更改，请修改后再确定保存")
                return@clickWithTrigger
            }
            // Assigned before the request because updateRoomPassword reads the field, not the
            // input box.
            password=input
            updateRoomPassword()
        }
        binding.rightImage.clickWithTrigger {
            // Room name and id come from the labels filled by loadRoomInfo, so they are blank
            // until that reply arrives.
            val text = "房间名称：${binding.textThree.text}\n房间ID：${binding.textTwo.text}\n房间口令：${password}"
            AppUtils.instance.copyToClipboard(text, mContext)
        }
        // Nothing is sent here; the new value only reaches the server when save passes its checks.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            pwRoomSwitch = if (isChecked) 1 else 0
        }
    }
}
