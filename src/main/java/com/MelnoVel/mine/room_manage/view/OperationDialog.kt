/*
 * Popup for a room member that offers income detail, divide setting and a fire or resign action.
 * onCreate binds the layout, then picks resign when the cached current user's id equals userId and
 * fire otherwise. It next wires both detail handlers and, when select_type is 2, hides both detail
 * rows. Fire and resign both open a FireDialog with the same member data and differ only in its
 * last flag.
 */
package com.melnovel.mine.room_manage.view

import android.content.Context
import android.graphics.Color
import app.ui.binding.StatsRowBinding
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.room_manage.DivideSetActivity
import com.melnovel.mine.room_manage.IncomeDetailActivity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 操作popup
 */
class OperationDialog(
    context: Context,
    var roomId: Int,
    var userId: Int,
    var shareRatio: Int,
    var photo: String,
    var userName: String,
    var select_type: Int
) : AttachPopupView(context) {
    /**
     * Bound from popupImplView in onCreate; every show* helper reads it, so those helpers may run
     * only after that bind.
     */
    private lateinit var binding: StatsRowBinding

    /**
     * 查看收益明细
     */
    private fun showIncomeDetail() {
        binding.titleView.clickWithTrigger {
            IncomeDetailActivity.start(context, roomId, userId)
    }
    }

    /**
     * 分成设置
     */
    private fun showDivideSetting() {
        binding.valueView.clickWithTrigger {
            // Passes the member data and the current shareRatio to the divide-setting screen, then
            // closes this popup.
            DivideSetActivity.start(context, roomId, userName, userId, photo, shareRatio, 2)
            dismiss()
    }

    }

    /**
     * 解雇操作
     */
    private fun showFireAction() {
        binding.layoutSet.setVisible()
        binding.subtitleView.text = "解雇"
        binding.subtitleView.setTextColor(Color.parseColor("#FF2C2C"))
        binding.subtitleView.clickWithTrigger {
            XPopup.Builder(
                context
            )
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(
                    FireDialog(
                        context, userName, userId,
                        roomId, select_type, false
                    )
                )
                .show()
            // Closes this popup once the confirmation popup is shown; that popup is built not to
            // close on a back press or a touch outside it.
            dismiss()
        }
    }

    /**
     * 辞职
     */
    private fun showResignAction() {
        binding.layoutSet.setGone()
        binding.subtitleView.text = "辞职"
        binding.subtitleView.setTextColor(Color.parseColor("#FF2C2C"))
        binding.subtitleView.clickWithTrigger {
            XPopup.Builder(
                context
            )
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(
                    FireDialog(
                        context, userName, userId, roomId,
                        select_type, true
                    )
                )
                .show()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupOperation
    }

    override fun onCreate() {
        super.onCreate()
        binding = StatsRowBinding.bind(popupImplView)

        // 判断当前用户是否是自己
        val userEntity = UserInfoCache.getCachedUserInfo()
        // A missing cache entry or id gives null, which never equals userId, so the fire path is
        // taken.
        val isSelf = userEntity?.userId?.toInt() == userId

        if (isSelf) {
            // 如果是自己，显示辞职
            showResignAction()
        } else {
            // 否则显示解雇按钮
            showFireAction()
        }

        // 显示分成设置，以及收益详情
        showDivideSetting()
        showIncomeDetail()
        // select_type 为 2 时隐藏分成设置与收益详情
        if (select_type == 2) {
            binding.layoutSet.setGone()
            binding.layoutDetail.setGone()
        }

    }


}
