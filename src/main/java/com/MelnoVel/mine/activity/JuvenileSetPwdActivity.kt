/*
 * First step of teen mode setup: collects a PIN from a split input field and hands it to
 * JuvenileEnterPwdActivity for confirmation. The listener keeps submit disabled while typing, then
 * enables it and stores the PIN once entry finishes. Clicking submit forwards that stored value as
 * the intent extra.
 */
package com.melnovel.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.ui.binding.SearchBarBinding2
import com.al.open.OnInputListener
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.EditTextHelper
import com.melnovel.common.utils.clickWithTrigger

//设置密码的view
@ARouter(path = "/module_mine/JuvenileSetPwdActivity")
class JuvenileSetPwdActivity : BaseActivity<SearchBarBinding2>() {
    /**
     * Holds the last finished PIN and stays null until the field reports completion.
     */
    private var password: String? = null
    override fun initViews() {
        viewBinding.inputField.setOnInputListener(object : OnInputListener() {
            override fun onInputChanged(code: String?) {
                super.onInputChanged(code)
                viewBinding.submitButton.isEnabled = false
            }

            override fun onInputFinished(pin: String?) {
                viewBinding.submitButton.isEnabled = true
                password = pin
            }
        })
        EditTextHelper.disableTextSelection(viewBinding.inputField)
        viewBinding.submitButton.clickWithTrigger {
            // No check is made here; the next screen compares this value with what the user types
            // there.
            JuvenileEnterPwdActivity.start(this, password)
        }
    }

    override fun initData() {

    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(viewBinding.layoutTop.toolbar, "设置密码")
    }

    override fun createBinding(): SearchBarBinding2 {
        return SearchBarBinding2.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, JuvenileSetPwdActivity::class.java))
        }
    }
}
