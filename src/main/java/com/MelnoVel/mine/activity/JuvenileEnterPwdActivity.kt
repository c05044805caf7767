/*
 * Second step of turning on teen mode: the user retypes a PIN, and the submit button compares it
 * with the PIN passed in the launching intent. initPresenter reads the intent extra into passWord,
 * and the split input listener fills confirmPwd when entry finishes. Only on a match is
 * operUserTeenagers called. Its onDataCleared callback opens JuvenileCloseActivity and stores the
 * juvenileType flag.
 */
package com.melnovel.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.UserCenterView
import app.account.callback.UserApi
import app.base.BaseActivity
import app.ui.binding.ItemSplitEditBinding
import com.al.open.OnInputListener
import res.R
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.EditTextHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.clickWithTrigger

//输入密码的view
@ARouter(path = "/module_mine/JuvenileEnterPwdActivity")
class JuvenileEnterPwdActivity : BaseActivity<ItemSplitEditBinding>() {
    /**
     * Filled from the "passWord" extra in initPresenter and null if that extra is missing; the
     * private setter means only this activity assigns it.
     */
    var passWord: String? = null
        private set
    var confirmPwd: String? = null
    override fun initViews() {
        viewBinding.splitEditText.setOnInputListener(object : OnInputListener() {
            override fun onInputChanged(code: String?) {
                super.onInputChanged(code)
                // Any edit disables submit until the field reports a finished PIN again, but
                // confirmPwd is not reset here, so it keeps the last finished value.
                viewBinding.shapeText.setEnabled(false)
            }

            override fun onInputFinished(pin: String?) {
                viewBinding.shapeText.setEnabled(true)
                confirmPwd = pin
            }
        })
        EditTextHelper.disableTextSelection(viewBinding.splitEditText)
        viewBinding.shapeText.clickWithTrigger {
            // A mismatch only shows a toast and leaves the user on this screen to retype.
            if (passWord != confirmPwd) {
                ToastUtils.show("两次密码不一致")
            } else {
                //操作在线服务 开启少年模式
                val userApi = UserApi.getInstance()
                // Sends 1 together with the retyped PIN; nothing is sent when getInstance returns
                // null.
                userApi?.operUserTeenagers(1, confirmPwd!!, object : UserCenterView {
                    override fun onDataCleared() {
                        super.onDataCleared()
                        RouterManager.getInstance().build("/module_mine/JuvenileCloseActivity").navigation(this@JuvenileEnterPwdActivity)
                        // The flag is written only inside this callback, after navigation to the
                        // close screen has been requested.
                        MmkvStore.putBoolean("juvenileType", true)
                    }

                })

            }
        }
    }

    override fun initData() {

    }


    override fun initPresenter(savedInstanceState: Bundle?) {
        // Receives the value that JuvenileSetPwdActivity.start forwards from its own input field.
        passWord = intent.getStringExtra("passWord")
        setupToolbar(findViewById<View>(R.id.toolbar) as CommonToolbar, "设置密码")
    }

    override fun createBinding(): ItemSplitEditBinding {
        return ItemSplitEditBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity, pwd: String?) {
            activity.startActivity(Intent(activity, JuvenileEnterPwdActivity::class.java).apply {
                putExtra("passWord", pwd)
            })
        }
    }
}
