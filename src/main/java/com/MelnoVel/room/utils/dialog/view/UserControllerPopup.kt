/*
 * Bottom sheet of actions on a single room user. On create it reads the user's guest record to get
 * the mute flag and checks whether they are on a mic, then sets the labels and icons to match.
 * Most buttons only pass an action code to the caller's onClick and close the popup. One button
 * instead posts a request through the API itself and leaves the popup open.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import app.image.ImageLoader2
import app.binding.UserControllerBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import manager.RxManager
import app.http.RequestBodies
import app.http.ResultCallback
import app.core.RoomManager
import com.MelnoVel.app.R
import api.ApiService

/**
 * 用户操作菜单弹窗（如抱下麦、解除闭麦等）。
 */
class UserControllerPopup(
    context: Context,
    private val userInfo: UserInfoEntity,
    private val onClick: (Int) -> Unit
) : BottomPopupView(context) {
    private lateinit var binding: UserControllerBinding
    /**
     * Created on first use, which is the first clear request.
     */
    private val roomApi: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    /**
     * Computed once, on its first read in bindUserInfo; later room changes are not reflected while
     * the popup is open.
     */
    private val onMic: Boolean by lazy {
        RoomManager.getInstance().isOnMic(userInfo.userId.toInt())
    }
    /**
     * Stays false when the user has no guest record, and becomes true only when isCloseMic equals
     * 1.
     */
    private var muted = false

    override fun getImplLayoutId(): Int {
        return R.layout.a_room_user_controller
    }

    override fun onCreate() {
        super.onCreate()
        binding = UserControllerBinding.bind(popupImplView)

        (RoomManager.getInstance().getGuestInfoByUserId(userInfo.userId.toInt()))?.let {
            // This must run before bindUserInfo, which chooses the mute label and icon from this
            // flag.
            muted = it.isCloseMic == 1
        }

        bindClickListeners()
        bindUserInfo()
    }

    private fun bindClickListeners() {
        // Does nothing when there is no current room.
        binding.ibClearLovely.clickWithTrigger {
            RoomManager.getInstance().getRoomInfo()?.let { room ->
                postUserAction(room.roomId, userInfo.userId.toInt())
            }
        }

        // Codes passed to onClick are 5 when the user is on a mic and 6 otherwise, 7 for kick out,
        // 9 for shield and 8 for mute; the caller decides what each one does.
        binding.ibMic.clickWithTrigger {
            if (onMic) {
                onClick.invoke(5)
                dismiss()
            } else {
                onClick.invoke(6)
                dismiss()
            }
        }

        binding.llKickOut.clickWithTrigger {
            onClick.invoke(7)
            dismiss()
        }

        binding.llShield.clickWithTrigger {
            onClick.invoke(9)
            dismiss()
        }

        binding.llMute.clickWithTrigger {
            onClick.invoke(8)
            dismiss()
        }
    }

    /**
     * Sends roomId and userId as the request body and hands the subscription to RxManager. Because
     * onData is empty, a success changes nothing in this popup.
     */
    private fun postUserAction(roomId: Int, userId: Int) {
        val params = HashMap<String, Any>().apply {
            put("roomId", roomId)
            put("userId", userId)
        }

        val subscription = HttpHelper.Builder.builder(
            roomApi.clearUserLovely(RequestBodies.fromMap(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                }
            })
            .toSubscribe()
        RxManager.getInstance().add(subscription)
    }

    private fun bindUserInfo() {
        with(binding) {
            tvName.text = userInfo.name
            ImageLoader2.loadCircle(context, userInfo.avatar, imageView = ivAvatar)
            // The layout's default text and icons stay unless the user is on a mic or muted; only
            // in those cases are they swapped.
            if (onMic) {
                ibMic.setImageResource(R.drawable.c_room_assays_off_mic)
                tvMic.text = "\u62b1TA\u4e0b\u9ea6"
            }
            if (muted) {
                tvMute.text = "\u89e3\u9664\u95ed\u9ea6"
                ivMute.setImageResource(R.drawable.c_room_assays_no_mute_mic)
            }
        }
    }
}
