/*
 * Runs a screen where the user links an Alipay account, signs a contract, or removes the link, and
 * the integer bindStatus decides which. Start-up loads the bind status and the identity data in
 * parallel. For status 0, the action button checks the inputs, runs the Alipay auth flow, posts
 * the auth code, then posts the account and phone and reloads the status. For status 1, it posts
 * name, ID and phone and either marks the contract signed or opens a signing page, which onResume
 * follows up on. For status 2, it asks for confirmation and posts the removal.
 */
package com.melnovel.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.UserInfoJava
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.BenBenContractEntity
import com.melnovel.mine.entity.UserVerifyEntity
import app.api.ApiService
import com.alipay.sdk.app.OpenAuthTask
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.ui.binding.ProfileFormBinding
import java.lang.ref.WeakReference

@ARouter(path = "/module_mine/BindAlipayAccountActivity")
class BindAlipayAccountActivity : BaseActivity<ProfileFormBinding>() {
    // Set when the signing page is opened; the bind status is re-checked on resume
    private var pendingStatusRefresh = false
    /**
     * userName, idCard and mobile are copied from the identity reply, and mobile is also set after
     * a successful add; submitBindForm refuses to post while any of them is empty.
     */
    private var userName: String? = null
    private var idCard: String? = null
    private var mobile: String? = null
    /**
     * Stays null until the identity reply arrives; bindAuthCode and addAlipayAccount stop with a
     * toast while its realName or idCard is blank.
     */
    private var userVerify: UserVerifyEntity? = null
    /**
     * -1 means no status has arrived yet, so updateBindState does nothing and a button click
     * matches no branch; 0, 1 and 2 select the add, sign and delete actions.
     */
    private var bindStatus = -1
    private val apiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    /**
     * lazy reads the cache once, so the userId sent and the object written in updateBindState are
     * the same instance for this activity.
     */
    private val currentUser by lazy { UserInfoCache.getCachedUserInfo() }

    private fun loadVerifyInfo() {
        addSubscription(HttpHelper.Builder.builder(apiService.d0())
            .callback(object : ResultCallback<BaseEntity<UserVerifyEntity>>() {
                override fun onData(base: BaseEntity<UserVerifyEntity>) {
                    // A reply without data leaves every field and view unchanged.
                    val data = base.data ?: return
                    userVerify = data
                    val alipayAccountNo = userVerify?.alipayAccountNo!!
                    // Account and phone are shown only when an account number exists: the account
                    // is masked, and the phone is shown in full and kept in mobile for
                    // submitBindForm.
                    if (alipayAccountNo.isNotEmpty()) {
                        mobile = userVerify?.mobile
                        viewBinding.etAlipayAccount.setText(maskString(alipayAccountNo))
                        viewBinding.etPhone.setText(mobile)
                    }
                    // Real name and ID are kept unmasked for the contract request, while the views
                    // get masked copies, with null shown as empty.
                    idCard = userVerify?.idCard
                    userName = userVerify?.realName
                    viewBinding.tvRealName.setText(maskString(userVerify?.realName ?: ""))
                    viewBinding.tvIdCard.setText(maskString(userVerify?.idCard ?: ""))
                }
            })
            .toSubscribe())
    }

    /**
     * Applies bindStatus to the views; with updateStorage true it also writes the status into the
     * cached user and saves that user as JSON under the "userInfo" key.
     */
    @SuppressLint("SetTextI18n")
    private fun updateBindState(updateStorage: Boolean) {
        // Skips everything until a real status has been loaded.
        if (bindStatus < 0) return
        if (updateStorage) {
            currentUser?.alipayBindStatus = bindStatus.toLong()
            val data = GsonProvider.getGson().toJson(currentUser)
            MmkvStore.putString("userInfo", data)
        }
        // The inputs can be edited only in status 0, and any other status makes them read-only.
        viewBinding.etAlipayAccount.isEnabled = bindStatus == 0
        viewBinding.etPhone.isEnabled = bindStatus == 0
        // A status outside 0 to 2 disables the inputs but leaves the button's label and background
        // as they were.
        when (bindStatus) {
            0 -> {
                viewBinding.tvAction.text = "添加"
                viewBinding.tvAction.setBackgroundResource(R.mipmap.bgAdd)
            }
            1 -> {
                viewBinding.tvAction.text = "灵工签约"
                viewBinding.tvAction.setBackgroundResource(R.mipmap.bgSign)
            }
            2 -> {
                viewBinding.tvAction.text = "删除"
                viewBinding.tvAction.setBackgroundResource(R.mipmap.bgDelete)
            }
        }
    }

    /**
     * Runs from onResume after the signing page was opened, and compares the server's
     * alipayBindStatus with the local one.
     */
    private fun refreshBindStatus() {
        addSubscription(HttpHelper.Builder.builder(apiService.H())
            .callback(object : ResultCallback<BaseEntity<UserInfoEntity>>() {
                override fun onData(base: BaseEntity<UserInfoEntity>) {
                    base.data?.let {
                        // A status is replaced only when it is already past 0 and has changed. For
                        // example, local 1 and server 2 switches the button to delete, while a
                        // local -1 or 0 is left for loadAlipayStatus.
                        if (bindStatus > 0 && bindStatus != it.alipayBindStatus.toInt()) {
                            bindStatus = it.alipayBindStatus.toInt()
                            updateBindState(false)
                        }
                    }
                }
            })
            .toSubscribe())
    }

    /**
     * Asks for the status by userId and always applies the returned value, even when it is
     * unchanged; it is called at start-up and after an add or a removal.
     */
    private fun loadAlipayStatus() {
        val requestBody = HashMap<String, Any>()
        // Without a cached user, the id 0 is sent.
        requestBody["userId"] = currentUser?.userId ?: 0L
        addSubscription(HttpHelper.Builder.builder(apiService.H0(RequestBodies.of(requestBody)))
            .callback(object : ResultCallback<BaseEntity<UserInfoJava>>() {
                override fun onData(base: BaseEntity<UserInfoJava>) {
                    base.data?.let {
                        bindStatus = it.alipayBindStatus
                        updateBindState(false)
                    }
                }
            })
            .toSubscribe())
    }

    /**
     * This is the second step of adding: the auth code and the typed account go out together, and
     * only a successful reply moves on to addAlipayAccount.
     */
    private fun bindAuthCode(authCode: String) {
        if (userVerify?.realName.isNullOrBlank() || userVerify?.idCard.isNullOrBlank()) {
            ToastUtils.show("请先实名认证，再添加支付宝")
            return
        }
        val requestBodyMap = HashMap<String, Any>().apply {
            this["authCode"] = authCode
            this["logonId"] = viewBinding.etAlipayAccount.text.toString()
        }
        addSubscription(HttpHelper.Builder.builder(apiService.V(RequestBodies.of(requestBodyMap)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    addAlipayAccount()
                }
            })
            .toSubscribe())
    }
    /**
     * Requests the contract for status 1; the reply either marks it signed or gives a page to sign
     * on.
     */
    private fun submitBindForm() {
        // Local copies of the mutable properties let Kotlin smart-cast them to non-null after the
        // checks, and they fix the values used in the request.
        val userName = userName
        val idCard = idCard
        val mobile = mobile
        if (userName.isNullOrEmpty() || idCard.isNullOrEmpty()) {
            ToastUtils.show("请先完成实名认证")
            return
        }

        // mobile is set only from identity data holding an account number or after
        // addAlipayAccount succeeds, so without either the request is refused.
        if (mobile.isNullOrEmpty()) {
            ToastUtils.show("请先完成支付宝绑定")
            return
        }
        // The loading dialog is closed in both onErrorCode and onData.
        LoadingDialogHelper.show()
        val requestBody = HashMap<String, Any>()
        requestBody["name"] = userName
        requestBody["idno"] = idCard
        requestBody["mobile"] = mobile
        addSubscription(HttpHelper.Builder.builder(apiService.y(RequestBodies.of(requestBody)))
            .callback(object : ResultCallback<BaseEntity<BenBenContractEntity>>() {
                override fun onErrorCode(code: Int) {
                    LoadingDialogHelper.dismiss()
                }

                override fun onData(base: BaseEntity<BenBenContractEntity>) {
                    LoadingDialogHelper.dismiss()
                    base.data?.let {
                        // hasSign 1 moves the button straight to status 2 without saving it; a
                        // hasSign other than 1 with an empty signUrl changes nothing.
                        if (it.hasSign == 1) {
                            bindStatus = 2
                            updateBindState(false)
                        } else if (it.signUrl.isNotEmpty()) {
                            // Set before leaving, so that onResume re-checks the status once on
                            // return from the web page.
                            pendingStatusRefresh = true
                            WebActivity.start(this@BindAlipayAccountActivity, it.signUrl, "", false)
                        }
                    }
                }
            })
            .toSubscribe())
    }

    // Replaces every character except the last one with '*'
    private fun maskString(name: String): String {
        // For example, "abcd" becomes "***d", a single character stays as it is, and an empty
        // string gives an empty string.
        var newName = ""
        val chars = name.toList()
        for (i in 0 until chars.size) {
            if (i < chars.size - 1) {
                newName += "*"
            } else {
                newName += chars[i]
            }
        }
        return newName
    }

    override fun onResume() {
        super.onResume()
        if (pendingStatusRefresh) {
            refreshBindStatus()
            // Cleared after the request starts, so later resumes do not query again.
            pendingStatusRefresh = false
        }
    }

    override fun initViews() {
        viewBinding.ivBack.clickWithTrigger {
            finish()
        }

        viewBinding.tvProtocol.clickWithTrigger {
            WebActivity.start(this, "https://protocol.example/h5_lnik.html?id=50", "")
        }

        // With bindStatus -1, or any value outside 0 to 2, a click does nothing.
        viewBinding.tvAction.clickWithTrigger {
            when (bindStatus) {
                0 -> {
                    if (viewBinding.etAlipayAccount.text.isNullOrBlank()) {
                        ToastUtils.show("请填写支付宝账号")
                        return@clickWithTrigger
                    }
                    if (viewBinding.etPhone.text.isNullOrBlank()) {
                        ToastUtils.show("请填写手机号码")
                        return@clickWithTrigger
                    }
                    // Only the first character and the length of 11 are checked.
                    if (!viewBinding.etPhone.text.startsWith("1") || viewBinding.etPhone.text.length != 11) {
                        ToastUtils.show("请输入正确的手机号")
                        return@clickWithTrigger
                    }
                    // Starts the chain startAlipayAuth, bindAuthCode, addAlipayAccount,
                    // loadAlipayStatus.
                    startAlipayAuth()
                }
                1 -> submitBindForm()
                2 -> {
                    // Removal runs only from the confirm button, and cancel sends no request.
                    DialogLauncher.showPublishDialogNonNull(this, object : PublishDialogView.ButtonListener {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onConfirm() {
                            unbindAlipay()
                        }
                    }, "取消", "删除", "您是否要删除支付宝账号？", "温馨提示")
                }
            }
        }
    }

    override fun createBinding(): ProfileFormBinding {
        return ProfileFormBinding.inflate(layoutInflater)
    }

    /**
     * The two requests go out together and may answer in either order; each one sets separate
     * fields, so the order does not matter.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.ivBack)
        loadAlipayStatus()
        loadVerifyInfo()
    }
    /**
     * This is the last step of adding: it posts the typed account and phone, then masks the
     * account in the view, keeps the phone in mobile and reloads the status so the button
     * advances.
     */
    fun addAlipayAccount() {
        if (userVerify?.realName.isNullOrBlank() || userVerify?.idCard.isNullOrBlank()) {
            ToastUtils.show("请先实名认证，再添加支付宝")
            return
        }
        val requestBodyMap = HashMap<String, Any>().apply {
            this["alipayAccount"] = viewBinding.etAlipayAccount.text.toString()
            this["mobile"] = viewBinding.etPhone.text.toString()
        }

        addSubscription(HttpHelper.Builder.builder(apiService.P0(RequestBodies.of(requestBodyMap)))
            .callback(object : ResultCallback<BaseEntity<UserVerifyEntity>>() {
                override fun onData(base: BaseEntity<UserVerifyEntity>) {
                    // The phone is read before the fields are rewritten, and the account is masked
                    // from the text still in its field.
                    mobile = viewBinding.etPhone.text.toString()
                    viewBinding.etAlipayAccount.setText(maskString(viewBinding.etAlipayAccount.text.toString()))
                    viewBinding.etPhone.setText(mobile)
                    ToastUtils.show(base.msg)
                    loadAlipayStatus()
                }
            })
            .toSubscribe())
    }
    /**
     * Opens the Alipay auth flow through OpenAuthTask, whose callback receives a result code, a
     * message and a Bundle.
     */
    private fun startAlipayAuth() {
        val params = HashMap<String, String>()
        params["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=id_verify&state=init"
        // The callback holds only a weak reference to the activity, and a collected activity is
        // treated as a failure.
        val activityRef = WeakReference(this)
        OpenAuthTask(this).execute("MelnovelAliPayAuthScheme", OpenAuthTask.BizType.AccountAuth, params,
            { resultCode, resultMessage, data ->
                if (activityRef.get() == null || resultCode != 9000) {
                    ToastUtils.show("获取支付宝授权失败，$resultCode")
                } else {
                    // Success needs result code 9000 and a live activity; a missing auth_code then
                    // ends quietly with no toast.
                    data.getString("auth_code")?.let {
                        bindAuthCode(it)
                    }
                }
            }, true)
    }
    /**
     * Posts the removal, clears both inputs and reloads the status, which re-enables the inputs
     * through updateBindState if the server returns 0.
     */
    fun unbindAlipay() {
        addSubscription(HttpHelper.Builder.builder(apiService.I0())
            .callback(object : ResultCallback<BaseEntity<UserVerifyEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(base: BaseEntity<UserVerifyEntity>) {
                    viewBinding.etPhone.setText("")
                    viewBinding.etAlipayAccount.setText("")
                    loadAlipayStatus()
                }
            })
            .toSubscribe())
    }
}
