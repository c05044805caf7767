/*
 * Shows the account cancellation notice screen. Tapping the button opens a two-button confirmation
 * dialog, and confirming sends the log-off request. When that request's listener reports back
 * through onLoadMore, the app is asked to jump to the login page. The toolbar title is set in
 * initPresenter.
 */
package com.melnovel.mine.activity

import android.os.Bundle
import app.account.UserCenterView
import app.base.BaseActivity
import app.constants.FunType
import app.ui.binding.HeaderBinding
import res.R
import app.account.callback.UserApi
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.BaseManager
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView

/**
 * 注销账号页面
 * 功能：展示注销账号相关说明，用户确认后可申请注销账号
 *
 */
@ARouter(path = "/module_mine/CancellationAccountActivity")
class CancellationAccountActivity : BaseActivity<HeaderBinding>() {

    override fun createBinding(): HeaderBinding {
        return HeaderBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews() {
        // 点击注销按钮，弹出确认弹窗
        viewBinding.shapeTextView.clickWithTrigger {
            // Nothing is sent here; the request only starts from the dialog's confirm callback.
            showConfirmDialog()
        }
    }

    /**
     * 显示注销确认弹窗，用户确认后调用注销接口
     */
    private fun showConfirmDialog() {
        // The dialog body is the notice string resource and the reminder string resource,
        // separated by one blank line.
        DialogLauncher.showPublishDialog(
            this,
            object : PublishDialogView.ButtonListener {
                override fun onConfirm() { requestCancelAccount() }
            },
            btnLeftTxt = "取消",
            btnRightTxt = "确定注销",
            content = getString(R.string.cancel_account_notice) + "\n\n" + getString(R.string.cancel_account_reminder),
            title = "重要提醒"
        )
    }

    /**
     * 申请注销账号，回调后跳转登录页
     */
    private fun requestCancelAccount() {
        // Because of the safe call, no request is made if getInstance returns null; the loading
        // indicator is suppressed either way.
        UserApi.getInstance()?.logOff(
            showLoading = false,
            listener = object : UserCenterView {
                override fun onLoadMore() {
                    super.onLoadMore()
                    // Navigation to login is tied only to this callback; the other listener
                    // methods keep their default behaviour.
                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_LOGIN, null)
                }
            }
        )
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // 设置标题栏
        val toolbar = findViewById<CommonToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "注销账号")
    }
}
