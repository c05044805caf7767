/*
 * Restricted-use screen that turns juvenile mode off. Once the input view reports finished input,
 * the action button sends the entered text through UserApi.operUserTeenagers with 0. On
 * onDataCleared, the stored juvenileType flag is set to false and the app jumps to login through
 * BaseManager. Pressing back here calls AppManager.finishAllAsync instead of running the normal
 * back handling.
 */
package com.melnovel.mine.activity

import com.al.open.OnInputListener
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.AppManager
import com.melnovel.common.utils.clickWithDebounce
import com.melnovel.common.utils.EditTextHelper
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.MmkvStore
import app.account.UserCenterView
import app.account.callback.UserApi
import app.base.BaseActivity
import app.constants.FunType
import com.MelnoVel.app.R
import app.ui.binding.FormBinding2
import app.toolbar.ToolbarHelper

@ARouter(path = "/module_mine/JuvenileCloseActivity")
internal class JuvenileCloseActivity : BaseActivity<FormBinding2>() {

    override fun createBinding() = FormBinding2.inflate(layoutInflater)

    override fun initViews() {

        //青少年取消
        viewBinding.actionButton.clickWithDebounce {
            // getInstance may return null, and then the tap does nothing.
            val manager = UserApi.getInstance()
            manager?.operUserTeenagers(
                0,
                viewBinding.inputView.text.toString(),
                object : UserCenterView {
                    override fun onDataCleared() {
                        super.onDataCleared()
                        // juvenileType is changed only in this callback; every other outcome
                        // leaves the flag as it was.
                        MmkvStore.putBoolean("juvenileType", false)

                        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_LOGIN, null)
                    }
                }
            )
        }


        // Any edit disables the button and only a finished input enables it, so the button is
        // enabled only between a finished input and the next edit.
        viewBinding.inputView.setOnInputListener(object : OnInputListener() {
            override fun onInputChanged(content: String?) {
                super.onInputChanged(content)

                // 禁用动作按钮
                viewBinding.actionButton.isEnabled = false

            }

            override fun onInputFinished(content: String?) {
                viewBinding.actionButton.isEnabled = true
            }
        })

        EditTextHelper.disableTextSelection(viewBinding.inputView)
    }


    override fun initPresenter(savedInstanceState: Bundle?) {

        // 初始化标题栏
        ToolbarHelper.Builder(findViewById(R.id.toolbar))
            .setBackVisible(true)
            .setMenuVisible(false)
            .setBackground(ContextCompat.getColor(this@JuvenileCloseActivity, R.color.toolbar_background))
            .setTitle("使用受限")
            .build()

    }


    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back event goes to finishAllAsync, and returning false skips super,
            // so the default back handling does not run; repeats from a held key fall through to
            // super.
            if (event!!.repeatCount == 0) {
                AppManager.finishAllAsync()
                return false
            }

        }
        return super.onKeyDown(keyCode, event)
    }

}
