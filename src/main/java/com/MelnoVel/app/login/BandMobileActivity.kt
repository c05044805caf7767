/*
 * Collects a mobile number for a user whose data arrives as a JSON route parameter, requests an
 * SMS code for it, and on success opens the SMS code screen. The `initPresenter` method decodes
 * the JSON into `userEntity` once route parameters are loaded. The text watcher in `initViews`
 * keeps `canSubmit` and the confirm button style in step with whether the field has text. A
 * confirm click writes the typed number into the entity and sends it to the code endpoint. The
 * response callback re-serializes the updated entity and forwards it as the next screen's
 * `userJson`.
 */
package com.MelnoVel.app.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.MelnoVel.app.entity.WXUserEntity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.ResultParser
import com.melnovel.common.utils.dialog.LoadingDialogHelper

import app.base.BaseActivity
import app.binding3.ConfirmDialogBinding
import app.callback3.RequestCallback2
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider

import io.rong.imkit.R

@ARouter(path = "/app/BandMobileActivity")
class BandMobileActivity : BaseActivity<ConfirmDialogBinding>() {

    /**
     * Injected by `ParameterManager.loadParameter` in `initPresenter`, so it stays null until that
     * call runs.
     */
    @Parameter
    @JvmField
    var userJson: String? = null

    /**
     * Set only by the text watcher: true while the mobile field holds at least one character.
     */
    private var canSubmit: Boolean = false
    /**
     * Remains null when `userJson` is empty, and then a submit click does nothing because the
     * `apply` block is skipped.
     */
    private var userEntity: WXUserEntity? = null

    private fun onSubmitClick(view: View) {
        if (!canSubmit) return
        // Inside `apply`, `mobile` is the entity's property, so the typed number is stored on the
        // entity before the request and is part of the JSON forwarded on success.
        userEntity?.apply {
            mobile = binding.etMobile.text.toString()
            sendSmsCode(mobile)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun sendSmsCode(mobile: String) {
        LoadingDialogHelper.show()
        val requestParams = RequestParams2("user/api/user/sms/sendCode", false)
        requestParams.addParam("mobile", mobile)
        RequestClient.getInstance().request(true, false, requestParams, object : RequestCallback2 {
            override fun onFinished() {
                // Closes the loading dialog opened at the start of `sendSmsCode`.
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val baseEntity = ResultParser.parseResult<Any>(result)
                // Navigation needs both a successful response and a decoded entity; otherwise the
                // server message is toasted.
                if (baseEntity.success && userEntity != null) {
                    val json = GsonProvider.getGson().toJson(userEntity)
                    RouterManager.getInstance().build("/app/SmsCodeActivity")
                            .withString("userJson", json)
                            .navigation(this@BandMobileActivity)
                } else {
                    ToastUtils.show(baseEntity.msg)
                }
            }
        })
    }

    override fun createBinding(): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun initPresenter(arguments: Bundle?) {
        binding.layoutTop.layoutParams = createRelativeLayoutParams()
        // Must run before the `userJson` check below, or the field is still null and no entity is
        // built.
        ParameterManager.getInstance().loadParameter(this)
        if (!TextUtils.isEmpty(userJson)) {
            userEntity = GsonProvider.getGson().fromJson(userJson!!, WXUserEntity::class.java)
        }
    }

    override fun initViews() {
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // `s?.isEmpty() != false` treats a null editable the same as an empty one.
                canSubmit = if (s?.isEmpty() != false) {
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_piazza_bot)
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
        binding.btnConfirm.setOnClickListener(::onSubmitClick)
        binding.ivBack.setOnClickListener(::onBackClick)
    }
}
