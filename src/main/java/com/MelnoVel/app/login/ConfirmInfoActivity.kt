/*
 * Completes a new user's profile using a token passed as a route parameter. It shows a preset
 * nickname or, if none is given, fetches a random one. Gender is picked with two image buttons. On
 * confirm, the nickname is run through a sensitive-word filter, and a confirm dialog may appear.
 * Then name, gender, a fixed birthday and an inviter code are posted. On success, the returned
 * access token is stored and the user info is refreshed before the main tab screen opens and this
 * screen finishes.
 */
package com.MelnoVel.app.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.MelnoVel.app.entity.LoginEntity
import com.MelnoVel.app.main.MainTabActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RandomNickEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.google.gson.reflect.TypeToken

import io.rong.imkit.R

import app.account2.AccountApi
import app.account2.LoginCallback
import app.base.BaseActivity
import app.binding3.ScrollFormBinding
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider

@ARouter(path = "/app/ConfirmInfoActivity")
class ConfirmInfoActivity : BaseActivity<ScrollFormBinding>() {
    /**
     * Passed as the auth argument to both requests on this screen; filled by `loadParameter` in
     * `initPresenter`.
     */
    @Parameter
    @JvmField
    var token = ""

    @Parameter
    @JvmField
    var nickName = ""

    /**
     * Blocks confirm clicks while false. It is updated by the text watcher, or set directly when a
     * preset nickname is shown.
     */
    private var nameFilled: Boolean = false
    /**
     * 0 means no choice yet, and both confirm paths refuse to submit while it stays 0.
     */
    private var gender = 0

    /**
     * `ivSecond` is the female image, so this sets gender 2; `onSecondGenderClick` (on `ivThird`)
     * sets 1.
     */
    private fun onFirstGenderClick(view: View) {
        selectGender(false)
    }

    private fun onSecondGenderClick(view: View) {
        selectGender(true)
    }

    private fun onConfirmClick(view: View) {
        if (!nameFilled) {
            return
        }
        // Returns a `contain` flag plus the text with sensitive words masked.
        val entry = SensitiveWordFilter.filter(binding.etNickName.text.toString())
        if (entry.contain) {
            // Gender is checked first here so the dialog never appears before a gender is chosen.
            if (gender == 0) {
                ToastUtils.show("请选择性别")
                return
            }
            // The masked text replaces the field before the dialog, so a cancel still leaves it
            // masked. `submitUserInfo` reads the field, so the masked name is what gets sent.
            binding.etNickName.setText(entry.result)
            DialogLauncher.showPublishDialog(this, object : PublishDialogView.ButtonListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    submitUserInfo()
                }
            }, "取消", "确定", "您输入的内容包含敏感词汇，平台会将敏感词屏蔽，是否继续提交?", "温馨提示")
            return
        }
        if (gender == 0) {
            ToastUtils.show("请选择性别")
            return
        }
        submitUserInfo()
    }

    private fun onRandomNickClick(view: View) {
        requestRandomNick()
    }

    private fun submitUserInfo() {
        LoadingDialogHelper.show()
        // All values are read from the views at submit time, so the request reflects any filtering
        // or sanitizing already applied to the field.
        var requestParams = RequestParams2("user/user/userbase/supplementUserBaseInfo", false, false, token)
        requestParams.addParam("name", binding.etNickName.text.toString())
        requestParams.addParam("gender", gender)
        // A fixed birthday value is sent regardless of user input.
        requestParams.addParam("birthday", "2006-01-01")
        requestParams.addParam("inviterCode", binding.inputFirst.text.toString())
        RequestClient.getInstance().request(true, true, requestParams, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val entity = GsonProvider.getGson().fromJson<BaseEntity<LoginEntity>>(result, object :
                        TypeToken<BaseEntity<LoginEntity>>() {

                }.type)
                // The token is stored only if `data` is present, but the user info query runs on
                // any success code.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (entity.data != null) {
                        MmkvStore.putString("melnoVelToken", entity.data!!.access_token)
                    }
                    // If `getInstance()` returns null, the safe call skips the query and the
                    // screen stays open.
                    AccountApi.getInstance()?.queryUserInfo(this@ConfirmInfoActivity, false, object : LoginCallback {
                        override fun onSuccess() {
                            MainTabActivity.start(this@ConfirmInfoActivity)
                            finish()
                        }
                    })
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    // gender: 1 = male, 2 = female
    private fun selectGender(male: Boolean) {
        // Both images are set on every call so exactly one shows the selected icon.
        if (male) {
            gender = 1
            binding.ivSecond.setImageResource(R.mipmap.icon_default_head_female)
            binding.ivThird.setImageResource(R.mipmap.icon_selected_head_male)
        } else {
            gender = 2
            binding.ivSecond.setImageResource(R.mipmap.icon_selected_head_female)
            binding.ivThird.setImageResource(R.mipmap.icon_default_head_male)
        }
    }

    override fun createBinding(): ScrollFormBinding {
        return ScrollFormBinding.inflate(layoutInflater)
    }

    override fun initPresenter(arguments: Bundle?) {
        ParameterManager.getInstance().loadParameter(this)
        // An empty preset triggers the random-name request; otherwise the name is shown and the
        // button is enabled directly rather than through the text watcher.
        if (TextUtils.isEmpty(nickName)) {
            requestRandomNick()
        } else {
            binding.etNickName.setText(nickName)
            nameFilled = true
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_publish_dialog_btn_2)
            binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Runs without a loading dialog, so `onFinished` has nothing to dismiss.
     */
    private fun requestRandomNick() {
        var requestParams = RequestParams2("user/user/userbase/randomNickname", false, false, token)
        RequestClient.getInstance().request(true, false, requestParams, object : RequestCallback2 {
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val entity = GsonProvider.getGson().fromJson<BaseEntity<RandomNickEntity>>(result, object :
                        TypeToken<BaseEntity<RandomNickEntity>>() {

                }.type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                    // Setting the text fires the watcher, which updates `nameFilled` and the
                    // button style.
                    binding.etNickName.setText(entity.data!!.nickName)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    override fun initViews() {
        binding.ivSecond.setOnClickListener(::onFirstGenderClick)
        binding.ivThird.setOnClickListener(::onSecondGenderClick)
        binding.etNickName.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // If sanitizing changes the text, it is written back and the method returns. The
                // `setText` call re-enters this listener with the clean text, which then matches
                // and falls through to the state update below.
                val result = binding.etNickName.text.toString()
                val validateText = AppUtils.sanitizeAndTrim(result)
                if (result != validateText) {
                    binding.etNickName.setText(validateText)
                    binding.etNickName.setSelection(validateText!!.length)
                    return
                }
                // Null or empty text disables confirm and restores the empty-state button look.
                nameFilled = if (s?.isEmpty() != false) {
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_publish_dialog_btn_1)
                    binding.btnConfirm.setTextColor(Color.parseColor("#8B92A0"))
                    false
                } else {
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_publish_dialog_btn_2)
                    binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                    true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        // `ivFirst` fetches a fresh random nickname, replacing whatever is typed.
        binding.ivFirst.setOnClickListener(::onRandomNickClick)
    }

}
