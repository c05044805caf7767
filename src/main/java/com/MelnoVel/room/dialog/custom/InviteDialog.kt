package com.melnovel.room.dialog.custom

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ThreeButtonBinding
import app.constants.RoomType
import app.gameroom.RoomMicFragment
import room.ChatRoomService
import app.room.viewmodel.MicViewModel
import com.melnovel.common.utils.UserInfoCache
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R

/**
 * requireContext() throws IllegalStateException if the fragment is not attached when the dialog is
 * constructed.
 */
class InviteDialog(
    val mContext: RoomMicFragment,
    val roomId: Int,
    val position: Int
) : BottomPopupView(mContext.requireContext()) {
    private lateinit var viewBinding: ThreeButtonBinding
    private lateinit var viewModel: MicViewModel

    override fun getImplLayoutId(): Int = R.layout.dialog_home_invite

    override fun onCreate() {
        super.onCreate()

        // 初始化视图绑定 / Initialize the view binding
        viewBinding = ThreeButtonBinding.bind(popupImplView)

        // 获取 viewModel 对象 / Gets the viewModel object
        viewModel = ViewModelProvider(mContext).get(MicViewModel::class.java)

        // 设置弹窗对象的点击事件 / Set the click event of the pop-up object
        this.bindViews()
    }

    private fun bindViews() {
        // 设置弹窗对象的点击事件 / Set the click event of the pop-up object
        viewBinding.thirdButton.setOnClickListener { this.onInviteClick(it) }
        viewBinding.secondButton.setOnClickListener { this.onRefreshClick(it) }
        viewBinding.firstButton.setOnClickListener { this.onCloseClick(it) }
    }

    // 弹窗对象的[邀请上麦]点击事件 / The click event of the [Invite] pop-up object
    private fun onInviteClick(view: View) {
        // With no cached current user, nothing is sent, but the dialog still closes below.
        UserInfoCache.getCachedUserInfo()?.let { user ->
            ChatRoomService.getInstance()?.agreeRoomUserOnMic(
                RoomType.ROOM_TYPE_CUSTOM.id,
                roomId,
                user.userId.toInt(),
                position,
                0
            )
        }
        dismiss() // 关闭弹窗 / Close the pop-up
    }

    // 弹窗对象第二个按钮的点击事件 / The click event of the pop-up's second button
    private fun onRefreshClick(view: View) {
        // The mic-apply dialog is requested before this one dismisses.
        viewModel.showMicApplyDialog()
        dismiss() // 关闭弹窗 / Close the pop-up
    }

    // 弹窗对象的[关闭]点击事件 / The click event of the [Close] pop-up object
    private fun onCloseClick(view: View) {
        dismiss() // 关闭弹窗 / Close the pop-up
    }
}
