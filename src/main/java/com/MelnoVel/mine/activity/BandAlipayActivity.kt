/*
 * Lets the user bind an Alipay account to their profile, or unbind the one already bound. On start
 * it queries the user's verification record, shows the name and ID number masked, and if an Alipay
 * account number comes back switches to bound mode, where the main button offers unbinding. In
 * unbound mode the main button runs Alipay's OpenAuthTask, passes the returned auth code to
 * certVerify, and only on its success calls bindAlipay with name, ID, mobile, account and SMS
 * code. A 60-second CountDownTimer throttles the send-code button, and the flags isOAuth2,
 * features and canSubmit decide which button states the text watcher and timer may change.
 */
package com.melnovel.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import app.base.BaseActivity
import app.constants.HttpCode
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.http2.RequestClient
import app.http2.RequestParams2
import app.ui.binding.EditFormBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.mine.entity.UserVerifyEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import com.alipay.sdk.app.OpenAuthTask
import java.lang.ref.WeakReference
import java.util.HashMap
import app.json.setGone

/**
 * Registered under this route path, so the screen can be opened through the router as well as
 * through start.
 */
@ARouter(path = "/module_mine/BandAlipayActivity")
class BandAlipayActivity : BaseActivity<EditFormBinding>(), TextWatcher {

    /**
     * Whether the send-code button (value6) accepts taps; set by updateButtonState and cleared by
     * startCountdown.
     */
    private var canSubmit = false
    /**
     * True from a send-code tap until the timer finishes; while true, updateButtonState will not
     * re-enable the send-code button.
     */
    private var features = false
    /**
     * Seconds left in the resend countdown, shown in value6's label.
     */
    private var t = 60
    /**
     * Filled by queryAuthentication and required by sendContractMsg, certVerify and bindAlipay;
     * stays empty if that query fails.
     */
    private var realName = ""
    private var idCard = ""
    /**
     * True when an account is bound; switches titleView between bind and unbind and stops the text
     * watcher from touching button states.
     */
    private var isOAuth2 = false
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, BandAlipayActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Shared by input1, etMobile and input3; skipped in bound mode, so masked text written by
     * showBoundAccount does not re-run validation.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!isOAuth2) {
            updateButtonState()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun createBinding(): EditFormBinding {
                return EditFormBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        // titleView is the main button: in unbound mode it starts authorization, in bound mode it
        // asks to confirm unbinding.
        viewBinding.titleView.setOnClickListener {
            if (!isOAuth2) {
                // Only checks that account and mobile are non-empty; the SMS code in input3 is not
                // checked before authorization.
                if (viewBinding.input1.text.isNullOrEmpty()) {
                    ToastUtils.show("支付宝账号不能为空")
                    return@setOnClickListener
                }
                if (viewBinding.etMobile.text.isNullOrEmpty()) {
                    ToastUtils.show("手机号码不能为空")
                    return@setOnClickListener
                }
                startAlipayAuth()
            } else {
                DialogLauncher.showPublishDialog(this@BandAlipayActivity, object : PublishDialogView.ButtonListener {
                    override fun onConfirm() {
                        unbindAlipay()
                    }

                }, "取消", "解除绑定", "您是否要解除绑定支付宝账号？", "温馨提示")
            }
        }
        viewBinding.input1.addTextChangedListener(this@BandAlipayActivity)
        viewBinding.etMobile.addTextChangedListener(this@BandAlipayActivity)
        viewBinding.input3.addTextChangedListener(this@BandAlipayActivity)

        viewBinding.iconView.setOnClickListener {
            finish()
        }
        // features is set before the countdown starts, so text edits during the countdown cannot
        // re-enable this button. The countdown runs even if sendContractMsg then stops early for a
        // missing name or ID.
        viewBinding.value6.setOnClickListener {
            if (!canSubmit) return@setOnClickListener
            features = true
            startCountdown()
            sendContractMsg()
        }
    }

    /**
     * Needs createTimer to have run first, because the timer is dereferenced with !!.
     */
    private fun startCountdown() {
        t = 60
        canSubmit = false
        viewBinding.value6.text = "60秒后重发"
        viewBinding.value6.setTextColor(Color.parseColor("#C7CDDB"))
        countDownTimer!!.start()

    }

    private fun createTimer() {
        // Runs for 60000 ms with a tick every 1000 ms, matching the 60 that t starts from.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                viewBinding?.run {
                    // Each tick takes one second off t, so after the first tick the label reads 59
                    // seconds.
                    t -= 1
                    value6.text = "${t}秒后重发"
                }
            }

            // Clears features and recomputes canSubmit from the current mobile text, so the button
            // comes back only for a number that still passes the check.
            override fun onFinish() {
                viewBinding?.run {
                    value6.text = "获取验证码"
                    features = false
                    updateButtonState()
                }
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The cast requires row6's parent to be a RelativeLayout; the top margin equal to the
        // status-bar height keeps the header below the status bar.
        val lp = viewBinding.row6.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(0, statusBarHeight, 0, 0)
        // The timer is created here, before any send-code tap can reach startCountdown.
        createTimer()
        queryAuthentication()
    }

    override fun initData() {
    }

    /**
     * A mobile counts as valid when it starts with "1" and has at least 11 characters:
     * "13800000000" passes, "2380000000" and "138000" fail. When features is true, a valid number
     * leaves canSubmit as startCountdown set it.
     */
    private fun updateButtonState() {
        if (viewBinding.etMobile.text.isNullOrEmpty() || !viewBinding.etMobile.text.startsWith("1") || viewBinding.etMobile.text.length < 11) {
            viewBinding.value6.setTextColor(Color.parseColor("#C7CDDB"))
            canSubmit = false
        } else if (!features) {
            viewBinding.value6.setTextColor(Color.parseColor("#00C8D4"))
            canSubmit = true
        }
        // The main button depends only on the account field being non-empty, not on the mobile
        // check above.
        setSubmitEnabled(!viewBinding.input1.text.isNullOrEmpty())
    }

    //查询认证是否通过
    private fun queryAuthentication() {
        // Each request shows the loading dialog and dismisses it in onFinished.
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(
            true, true,
            RequestParams2("user/user/userbase/queryAuthentication", false),
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<UserVerifyEntity>>() {}.type
                    val baseEntity: BaseEntity<UserVerifyEntity> =
                        GsonProvider.getGson().fromJson(result, type)
                    val userVerifyEntity = baseEntity.data
                    // Fields are read only when the code is the success code and data is non-null;
                    // otherwise the server message is shown.
                    if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && userVerifyEntity != null) {
                        realName = userVerifyEntity.realName
                        idCard = userVerifyEntity.idCard
                        val zFBAccountNo = userVerifyEntity.alipayAccountNo
                        if (!zFBAccountNo.isNullOrEmpty()) {
                            // Set before showBoundAccount so the text watcher ignores the masked
                            // text written into input1.
                            isOAuth2 = true
                            showBoundAccount(zFBAccountNo)
                        }
                        showMaskedInfo()
                    } else {
                        ToastUtils.show(baseEntity.msg)
                    }
                }

                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    //获取验证码
    private fun sendContractMsg() {
        // Uses the values loaded by queryAuthentication; the request is skipped when either is
        // blank.
        if (realName.isNullOrBlank() || idCard.isNullOrBlank()) {
            ToastUtils.show("姓名和身份证号不能为空")
            return
        }
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(
            true, true,
            RequestParams2("user/user/userbase/sendContractMsg", false)
                .apply {
                    addParam("realName", realName)
                    addParam("idCard", idCard)
                    addParam("mobile", viewBinding.etMobile.text.toString())
                }, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.type
                    val entity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        ToastUtils.show("发送验证码成功")
                    } else if (entity.code == HttpCode.HTTP_CODE_SIGN_VERIFY_ERROR.code) {
                        viewBinding.layoutCode.setGone()
                        viewBinding.layoutMobile.setGone()
                        updateButtonState()
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }

                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    //显示绑定的支付宝
    private fun showBoundAccount(s: String?) {
        // Empty or null input leaves the form unchanged.
        if (s.isNullOrEmpty()) return
        // Locks the account field and fills it with the masked account, then restyles titleView as
        // an enabled unbind button.
        viewBinding.input1.isEnabled = false
        viewBinding.input1.setText(maskString(s))
        viewBinding.titleView.isEnabled = true
        viewBinding.titleView.text = "解除绑定"
        viewBinding.titleView.setBackgroundResource(R.drawable.enabled)
        viewBinding.titleView.setTextColor(Color.parseColor("#ffffff"))
        // The mobile and code rows are only used for binding, so bound mode hides them.
        viewBinding.layoutMobile.visibility = View.GONE
        viewBinding.layoutCode.visibility = View.GONE
    }

    //脱敏
    private fun showMaskedInfo() {
        // Both fields receive masked text, so the full values exist only in realName and idCard.
        viewBinding.input5.setText(maskString(realName))
        viewBinding.input2.setText(maskString(idCard))
    }

    //解绑
    private fun unbindAlipay() {
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(
            true, true,
            RequestParams2("user/user/userbase/unbindAlipay", false),
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<UserVerifyEntity>>() {}.type
                    val baseEntity: BaseEntity<UserVerifyEntity> =
                        GsonProvider.getGson().fromJson(result, type)
                    if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        isOAuth2 = false
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        // The safe call skips the update when no cached user exists; the
                        // serialized object is written back under "userInfo" before the screen
                        // closes.
                        userInfo?.alipayBindStatus = 0L
                        val json = GsonProvider.getGson().toJson(userInfo)
                        MmkvStore.putString("userInfo", json)
                        finish()
                    } else {
                        ToastUtils.show(baseEntity.msg)
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            })
    }

    //认证
    private fun certVerify(authCode: String) {
        // Same precondition as bindAlipay, checked before the auth code is sent to the server.
        if (realName.isNullOrBlank() || idCard.isNullOrBlank()) {
            ToastUtils.show("请先实名认证，再绑定支付宝")
            return
        }
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(
            true, true,
            RequestParams2("user/user/userbase/alipayCertVerifyUser", false)
                .apply {
                    addParam("authCode", authCode)
                    // logonId is the account text as typed in input1.
                    addParam("logonId", viewBinding.input1.text.toString())
                }, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.type
                    val requestEntity =
                        GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
                    if (requestEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        // Binding is requested only after the server accepts the auth code.
                        bindAlipay()
                    } else {
                        ToastUtils.show(requestEntity.msg)
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    private fun bindAlipay() {
        if (realName.isNullOrBlank() || idCard.isNullOrBlank()) {
            ToastUtils.show("请先实名认证，再绑定支付宝")
            return
        }
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(
            true, true,
            RequestParams2("user/user/userbase/bindAlipay", false)
                .apply {
                    addParam("realName", realName)
                    addParam("idCard", idCard)
                    // An empty mobile field falls back to the value stored under "mobile".
                    if (viewBinding.etMobile.text.toString().isEmpty()) {
                        addParam("mobile", MmkvStore.getString("mobile"))
                    } else {
                        addParam("mobile", viewBinding.etMobile.text.toString())
                    }
                    addParam("alipayAccount", viewBinding.input1.text.toString())
                    // The SMS code is sent as typed, including when empty.
                    addParam("code", viewBinding.input3.text.toString())
                },
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<UserVerifyEntity>>() {}.type
                    val baseEntity: BaseEntity<UserVerifyEntity> =
                        GsonProvider.getGson().fromJson(result, type)
                    if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        // Set before showBoundAccount so the watcher ignores the masked setText,
                        // then the form switches to bound mode using the typed account.
                        isOAuth2 = true
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        // The cached user is marked bound and written back under "userInfo",
                        // mirroring what unbindAlipay does with 0.
                        userInfo?.alipayBindStatus = 1L
                        MmkvStore.putString("userInfo", GsonProvider.getGson().toJson(userInfo))
                        showBoundAccount(viewBinding.input1.text.toString())
                        ToastUtils.show(baseEntity.msg)
                    } else {
                        ToastUtils.show(baseEntity.msg)
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    /**
     * Sets enabled state, background and text colour of titleView together so they always match.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (!enabled) {
            viewBinding.titleView.isEnabled = false
            viewBinding.titleView.setBackgroundResource(R.drawable.disabled)
            viewBinding.titleView.setTextColor(Color.parseColor("#999999"))
        } else {
            viewBinding.titleView.isEnabled = true
            viewBinding.titleView.setBackgroundResource(R.drawable.enabled)
            viewBinding.titleView.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    // Replaces every character but the last with '*'
    private fun maskString(value: String): String {
        // Builds the result by appending one character per index: "abcd" gives "***d", "a" stays
        // "a", and "" gives "".
        val list = value.toList()
        var s = ""
        for (index in list.indices) {
            s += if (index < list.size - 1) "*"
            else list[index]
        }
        return s
    }

    /**
     * Cancels the timer so no tick or finish callback touches the views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    fun startAlipayAuth() {
        // OpenAuthTask receives the authorization page address under the "url" key.
        val params = HashMap<String, String>().apply {
            put(
                "url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=id_verify&state=init"
            )
        }
        val ctxRef = WeakReference<Context>(this)
        // The callback continues only if the weak reference still resolves and resultCode equals
        // 9000; a null auth_code is dropped silently, and any other outcome shows a toast with
        // resultCode.
        OpenAuthTask(this).execute("MelnovelAliAuthScheme", OpenAuthTask.BizType.AccountAuth, params, { resultCode, _, data ->
            if (ctxRef.get() != null && resultCode == 9000) {
                val authCode = data.getString("auth_code")
                authCode?.let {
                    certVerify(authCode)
                }
            } else {
                ToastUtils.show("获取支付宝授权失败，$resultCode")
            }
        }, true)
    }
}
