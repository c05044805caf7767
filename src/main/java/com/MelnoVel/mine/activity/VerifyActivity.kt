/*
 * Runs the real-name verification screen. On start it asks the server whether an identity is
 * already bound; if so, it shows masked values and turns the submit button into an unbind button.
 * When nothing is bound, submitting checks the two inputs and the age encoded in emailInput, then
 * makes sure the camera and storage or media permissions are granted. It then gets a certify id
 * from FaceCertifyHelper, sends it with the inputs to the server, runs face certification with the
 * id the server returns, and saves the result. The bound flag decides what submit does and whether
 * typing re-evaluates the button, and it changes only when a server reply succeeds.
 */
package com.melnovel.mine.activity

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.constants.HttpCode
import app.ui.binding.LoginFormBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.dialogs.helper.DialogHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.VerifyRefreshEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.mine.dialog.VerifyPermissionDialog
import com.melnovel.mine.entity.UserVerifyEntity
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import face.FaceCertifyHelper
import app.http2.RequestClient
import app.http2.RequestParams2
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.list.binding.AudioPermissionHelper
import com.lxj.xpopup.XPopup
import java.util.Calendar

/**
 * 实名认证界面
 * 用户可以通过输入姓名和身份证号进行实名认证，或解除已绑定的实名信息
 */
@ARouter(path = "/module_mine/VerifyActivity")
class VerifyActivity : BaseActivity<LoginFormBinding>(), TextWatcher {


    // 是否已绑定实名认证信息
    private var bound = false

    // 权限申请弹窗
    private var popupView: BasePopupView? = null

    // 权限列表（懒加载）
    private val permissionList: Array<String> by lazy {

        // Computed once on first access, so the SDK check in buildPermissionList runs a single
        // time for the activity's lifetime.
        buildPermissionList()
    }

    /**
     * 获取权限列表
     */
    private fun getPermissions(): Array<String> {

        return permissionList
    }

    /**
     * 权限申请回调
     */
    private val permissionLauncher =

        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

            val allGranted = permissions.isEmpty() || permissions.values.all { it } // 检查所有权限是否被授予
            // An empty result map counts as granted on the line above, but it fails here because
            // the permission list always holds two or three entries, so a cancelled request never
            // starts verification.
            val allRequested = permissions.keys.containsAll(getPermissions().toList()) // 检查所有权限是否都被请求
            // If any permission is denied, nothing happens here and the explanation popup stays up
            // until it is touched outside.
            if (allGranted && allRequested) {
                // 权限已授予，开始实名认证
                popupView?.dismiss()
                startRealNameAuth()

            }

        }


    /**
     * 参数：是否在成功后关闭页面
     */
    @Parameter
    @JvmField
    var finishOnSuccess: Boolean = false

    /**
     * 构建权限列表
     */
    private fun buildPermissionList(): Array<String> {

        // Below Android 13 the legacy storage permissions are requested; from Android 13 on,
        // READ_MEDIA_IMAGES replaces them.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        } else {

            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
            )

        }
    }

    /**
     * 提交按钮点击事件
     */
    private fun onSubmitClick(view: View) {

        // While bound, the button acts as "unbind", and the input checks are skipped entirely.
        if (!bound) {
            // passwordInput holds the name and emailInput holds the ID number, as the messages
            // below show.
            if (binding.passwordInput.text.isNullOrEmpty()
                || binding.emailInput.text.isNullOrEmpty()
            ) {

                ToastUtils.show("姓名和身份证号不能为空")

            } else {
                // 验证年龄是否满18周岁
                if (!isOver18(binding.emailInput.text.toString())) {

                    // Any ID text that isOver18 cannot parse also lands here, because parse
                    // failures return false.
                    ToastUtils.show("根据相关规定,年龄低于18周岁无法进行实名认证。")

                } else {

                    requestCameraPermission() // 请求相机权限

                }

            }

        } else {

            // Unbinding runs only from the confirm callback; cancelling leaves everything
            // unchanged.
            DialogLauncher.showPublishDialog(this, object :
                    PublishDialogView.ButtonListener {

                override fun onConfirm() {

                    unbindAuthentication()
                }

            }, "取消", "解除", "是否确认解除实名认证", "温馨提示")

        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {

        finish()
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {

        // 检查权限是否已授予
        var granted = true
        // Verification starts without a prompt only when every permission in the list is already
        // held.
        for (permission in getPermissions()) {

            // Once one permission is missing, && short-circuits and the remaining hasPermission
            // calls are skipped.
            granted = granted && AudioPermissionHelper.hasPermission(this, permission)
        }

        if (!granted) {

            val dialog = DialogHelper.Builder(this)
                    .dimAmount(0.4f)
                    .gravity(Gravity.CENTER)
                    .title("权限申请").content("在用于拍摄身份证或人脸识别，进行实名认证时需要使用到您的拍照相册权限。请问是否允许?")
                    .positiveText("允许")
                    .positiveColor(Color.parseColor("#B872FF"))
                    .negativeText("取消")
                    .negativeColorRes(R.color.negative)
                    .customAutoWidth(true)
                    .onPositive { _, which ->

                        if (which == DialogAction.POSITIVE) {

                            popupView?.dismiss()
                            // Any previous popup is dismissed first, so repeated taps do not stack
                            // explanation popups; the new one is closed by the launcher callback
                            // on success.
                            popupView = XPopup.Builder(this)
                                    .hasShadowBg(false)
                                    .isRequestFocus(false)
                                    .dismissOnTouchOutside(true)
                                    .asCustom(VerifyPermissionDialog(this))
                                    .show()
                            // The popup is shown before the system request, so it stays visible
                            // while the system permission dialog is up.
                            permissionLauncher.launch(getPermissions())
                        }

                    }.build()

            // Forces a centered, wrap-content window on top of the builder's gravity setting.
            adjustDialogWindow(dialog) // 调整对话框窗口属性
            dialog.show()

        } else {

            startRealNameAuth() // 提交实名认证信息
        }
    }

    /**
     * 启动人脸认证
     *
     * @param b 姓名
     * @param c 身份证号
     * @param d 认证id
     */
    private fun startFaceCertify(b: String, c: String, d: String) {

        // Only result code 1000 is treated as success and leads to saving; any other code just
        // shows that code in a toast.
        FaceCertifyHelper.startCertify(this, d) { response ->

            if (response.code == 1000) {

                saveAuthentication(b, c, d)

            } else {

                ToastUtils.show("实名认证失败 Error code:${response.code}")
            }
        }
    }

    /**
     * 显示绑定信息
     *
     * @param name         姓名
     * @param emailAddress 身份证号
     */
    private fun showBoundInfo(name: String?, emailAddress: String?) {

        // Both values must be non-empty; otherwise the form is left as it is, even though bound
        // may already be true.
        if (!name.isNullOrEmpty() && !emailAddress.isNullOrEmpty()) {

            binding.passwordInput.isEnabled = false
            binding.emailInput.isEnabled = false
            binding.titleText.isEnabled = true
            // Both fields use the same masking, so a 3-character name is shown as "**" plus its
            // last character.
            binding.passwordInput.setText(maskIdCard(name))
            binding.emailInput.setText(maskIdCard(emailAddress))
            binding.titleText.setText("解除绑定")
            binding.titleText.setBackgroundResource(R.drawable.buttonEnabled)
            binding.titleText.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * 创建视图绑定。
     * 此方法用于创建视图绑定，以便在 Activity 中引用布局文件中的视图。
     *
     * @return 返回视图绑定实例
     */
    override fun createBinding(): LoginFormBinding {

        return LoginFormBinding.inflate(layoutInflater)
    }

    /**
     * 初始化数据。
     * 此方法用于初始化 Activity 的数据，但目前为空。
     */
    override fun initData() {


    }

    /**
     * 初始化视图。
     * 此方法用于初始化 Activity 的视图，设置点击事件和文本变化监听器。
     */
    override fun initViews() {

        // titleText is the submit/unbind button; its enabled state is driven by setSubmitEnabled
        // and showBoundInfo.
        binding.titleText.setOnClickListener(this::onSubmitClick)
        binding.passwordInput.addTextChangedListener(this)
        binding.emailInput.addTextChangedListener(this)
        binding.logoImage.setOnClickListener(this::onBackClick)

    }

    /**
     * 初始化：
     * - 自适应状态栏高度
     * - 加载参数
     * - 加载实名认证信息
     */
    override fun initPresenter(savedInstanceState: Bundle?) {

        // Fills finishOnSuccess from the route parameters; this must happen before any save result
        // is handled.
        ParameterManager.getInstance().loadParameter(this)
        val height = StatusBarUtils.getStatusBarHeight(this)
        // Pushes the footer down by the status bar height. The params object is changed in place
        // and is not assigned back.
        val layoutParams = binding.footerLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, height, 0, 0)
        // Its callback may set bound and fill the fields asynchronously, so the screen starts
        // editable until the reply arrives.
        loadAuthenticationInfo()
    }

    /**
     * 除最后一个字符外全部用*代替
     *
     * @param idCard 原始文本
     * @return 屏蔽后的文本
     */
    private fun maskIdCard(idCard: String): String {

        var maskedIdCard = ""
        val chars = idCard.toList()
        for (i in chars.indices) {

            // Every index except the last becomes "*", for example "abcd" gives "***d"; an empty
            // string gives an empty result.
            maskedIdCard += if (i < chars.size - 1) "*" else chars[i]
        }

        return maskedIdCard
    }

    /**
     * 调整对话框窗口
     */
    private fun adjustDialogWindow(dialog: MaterialDialog) {

        // Does nothing if the dialog has no window yet.
        if (dialog.window != null) {

            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            val attributes = dialog.window!!.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = attributes

        }
    }

    /**
     * 重置表单
     */
    private fun resetForm() {

        binding.titleText.text = "前往认证"
        binding.passwordInput.setText("")
        binding.emailInput.setText("")
        binding.passwordInput.isEnabled = true
        binding.emailInput.isEnabled = true

    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitState() {

        if (binding.passwordInput.text.isNullOrEmpty()) {

            setSubmitEnabled(false)

        } else {

            if (binding.emailInput.text.isNullOrEmpty()) {

                setSubmitEnabled(false)

            } else {

                // An ID number needs at least 15 characters to enable submit, for example 14 typed
                // characters keep the button disabled.
                if (binding.emailInput.text.length >= 15) {

                    setSubmitEnabled(true)

                } else {

                    setSubmitEnabled(false)
                }
            }
        }
    }

    /**
     * 文本变化前回调
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


    }

    /**
     * 文本变化中回调
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    /**
     * 文本变化后回调
     */
    override fun afterTextChanged(s: Editable?) {

        // The bound check stops setText calls in showBoundInfo from disabling the unbind button,
        // which is why the callers set bound = true before calling it.
        if (!bound) {

            updateSubmitState()
        }
    }

    /**
     * 判断是否年满18周岁
     *
     * @param idCard 身份证号码
     * @return true 表示年满18周岁，false 表示未满18周岁
     */
    private fun isOver18(idCard: String): Boolean {

        // Any exception, such as a string shorter than 14 characters or non-digit date text, makes
        // the method return false.
        try {

            // 提取身份证号码中的出生年月日信息
            val year = idCard.substring(6, 10)
            // Characters 6–9 are read as the birth year, 10–11 as the month and 12–13 as the day.
            val month = idCard.substring(10, 12)
            val day = idCard.substring(12, 14)

            // 获取当前日期
            val currentCalendar = Calendar.getInstance()
            val currentYear = currentCalendar[Calendar.YEAR]
            val currentMonth = currentCalendar[Calendar.MONTH] + 1 // Calendar.MONTH 返回从0开始的月份，需要加1
            val currentDay = currentCalendar[Calendar.DAY_OF_MONTH]

            // 判断是否满18周岁
            if (currentYear - year.toInt() > 18) {

                return true

            } else if (currentYear - year.toInt() == 18) {
                // 如果同年，需要进一步判断月份和日期
                if (currentMonth > month.toInt()) {

                    return true

                } else if (currentMonth == month.toInt()) {

                    // Same year difference and same month: the birthday itself counts. For
                    // example, birth day 15 passes on day 15 and fails on day 14.
                    return currentDay >= day.toInt()
                }
            }

            // Reached when the year difference is below 18, or is exactly 18 with the current
            // month earlier than the birth month.
            return false

        } catch (e: Exception) {

            return false

        }
    }

    /**
     * Gets the certify id locally, then hands it to submitRealNameAuth, whose server reply carries
     * the id used for face certification.
     */
    private fun startRealNameAuth() {

        val certifyId = FaceCertifyHelper.getCertifyId(this)
        if (certifyId.isNullOrEmpty()) {

            ToastUtils.show("获取认证信息失败")
            return
        }

        val name = binding.passwordInput.text.toString()
        val idCard = binding.emailInput.text.toString()
        // The certify id is passed on as metaInfo, so it must be JSON object text, or JSONObject
        // throws in submitRealNameAuth.
        submitRealNameAuth(name, idCard, certifyId)

    }

    /**
     * 提交实名认证信息
     *
     * @param name 姓名
     * @param cardNo 身份证号
     * @param metaInfo 认证元信息（JSON）
     */
    private fun submitRealNameAuth(name: String, cardNo: String, metaInfo: String) {

        LoadingDialogHelper.show() // 显示加载中对话框

        val requestParams =
            RequestParams2("user/user/userbase/rNameAuthenticationNew", false)
        requestParams.addParam("userName", name)
        requestParams.addParam("cardNo", cardNo)
        // The text is sent as a parsed JSON object, not as a string.
        requestParams.addParam("metaInfo", JSONObject(metaInfo))
        val userInfo = UserInfoCache.getCachedUserInfo()
        // Falls back to an empty string when no user info is cached.
        val phone = userInfo?.mobile ?: ""
        requestParams.addParam("mobile", phone)

        RequestClient.getInstance()
            .request(true, true, requestParams, object : RequestCallback2 {

                override fun onFinished() {
                    LoadingDialogHelper.dismiss() // 隐藏加载中对话框
                }

                override fun requestSuccess(resultData: String) {

                    super.requestSuccess(resultData)
                    val entity: BaseEntity<*> = GsonProvider.getGson().fromJson<BaseEntity<*>>(
                            resultData, object : TypeToken<BaseEntity<String>>() {}.type
                    )

                    // The reply code is not checked here; a non-empty data string is enough to
                    // start face certification, and any other reply shows the server message.
                    if (entity.data != null && entity.data.toString().isNotEmpty()) {

                        startFaceCertify(name, cardNo, entity.data.toString())

                    } else {

                        ToastUtils.show(entity.msg)
                    }
                }

            })

    }

    /**
     * 保存实名认证信息
     *
     * @param name 姓名
     * @param cardNo 身份证号
     * @param certifyId 认证id
     */
    private fun saveAuthentication(name: String, cardNo: String, certifyId: String) {

        LoadingDialogHelper.show() // 显示加载中对话框

        val requestParams =
            RequestParams2("user/user/userbase/saveAuthenticationNew", false)
        requestParams.addParam("userName", name)
        requestParams.addParam("cardNo", cardNo)
        requestParams.addParam("certifyId", certifyId)

        RequestClient.getInstance()
            .request(true, true, requestParams, object : RequestCallback2 {

                override fun onFinished() {
                    LoadingDialogHelper.dismiss() // 隐藏加载中对话框
                }

                override fun requestSuccess(resultData: String) {

                    super.requestSuccess(resultData)
                    val entity: BaseEntity<*> = GsonProvider.getGson().fromJson<BaseEntity<*>>(
                            resultData, object : TypeToken<BaseEntity<Any>>() {}.type
                    )

                    // On success, the local state, the cached user info and the screen are all
                    // updated; on any other code only the message is shown.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {

                        // Set before showBoundInfo so its setText calls do not re-run
                        // updateSubmitState.
                        bound = true
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        // If no user info is cached, this assignment is skipped, but toJson still
                        // runs and its output is stored.
                        userInfo?.identityStatus = 1
                        val toJson = GsonProvider.getGson().toJson(userInfo)
                        // Overwrites the stored "userInfo" entry so that other screens read the
                        // new identityStatus.
                        MmkvStore.putString("userInfo", toJson)
                        showBoundInfo(name, cardNo) // 显示绑定信息

                        // The screen closes only when the route asked for it; otherwise it stays
                        // open and shows the bound state.
                        if (finishOnSuccess) {

                            finish()
                        }

                    } else {

                        ToastUtils.show(entity.msg)
                    }
                }

            })

    }

    /**
     * 解除实名认证信息
     */
    private fun unbindAuthentication() {

        LoadingDialogHelper.show() // 显示加载中对话框

        val requestParams =
            RequestParams2("user/user/userbase/unbundAuthentication", false)

        RequestClient.getInstance()
            .request(true, true, requestParams, object : RequestCallback2 {

                override fun onFinished() {
                    LoadingDialogHelper.dismiss() // 隐藏加载中对话框
                }

                override fun requestSuccess(resultData: String) {

                    super.requestSuccess(resultData)
                    val entity: BaseEntity<*> = GsonProvider.getGson().fromJson<BaseEntity<*>>(
                            resultData, object : TypeToken<BaseEntity<Any>>() {}.type
                    )

                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {

                        // Cleared before resetForm, so the setText("") calls there trigger
                        // updateSubmitState, which disables the button because both fields are now
                        // empty.
                        bound = false
                        val userInfo = UserInfoCache.getCachedUserInfo()
                        userInfo?.identityStatus = 0
                        val toJson = GsonProvider.getGson().toJson(userInfo)
                        MmkvStore.putString("userInfo", toJson)
                        resetForm() // 重置表单

                    } else {

                        ToastUtils.show(entity.msg)
                    }
                }

            })

    }

    /**
     * 加载已绑定实名认证信息
     */
    private fun loadAuthenticationInfo() {

        LoadingDialogHelper.show() // 显示加载中对话框

        val requestParams =
            RequestParams2("user/user/userbase/queryAuthentication", false)
        // Sends the stored account type, or 1 when none has been saved.
        requestParams.addParam("alipayBindType", MmkvStore.getIntOrDefault("alipay_account_type", 1))

        RequestClient.getInstance()
            .request(true, true, requestParams, object : RequestCallback2 {

                override fun onFinished() {
                    LoadingDialogHelper.dismiss() // 隐藏加载中对话框
                }

                // 查询失败时不做处理
                override fun requestFail(errorCode: Int, errMessage: String) {

                }

                override fun requestSuccess(resultData: String) {

                    super.requestSuccess(resultData)
                    val entity: BaseEntity<*> = GsonProvider.getGson().fromJson<BaseEntity<*>>(
                            resultData, object : TypeToken<BaseEntity<UserVerifyEntity>>() {}.type
                    )

                    // Unlike the other requests, a failed code is silent here, as is requestFail,
                    // so the form simply stays editable.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {

                        if (entity.data != null) {

                            val name = (entity.data as UserVerifyEntity).realName
                            val emailAddress = (entity.data as UserVerifyEntity).idCard
                            // Set before showBoundInfo, which keeps the unbind button enabled
                            // while the masked text is written.
                            bound = true

                            showBoundInfo(name, emailAddress) // 显示绑定信息
                        }

                    }

                }

            })

    }

    /**
     * 设置提交按钮的启用状态
     *
     * @param enabled 按钮是否启用
     */
    private fun setSubmitEnabled(enabled: Boolean) {

        // The enabled state, the background and the text colour are always changed together, so
        // the button's look matches whether it responds.
        if (!enabled) {

            binding.titleText.isEnabled = false
            binding.titleText.setBackgroundResource(R.drawable.buttonDisabled)
            binding.titleText.setTextColor(Color.parseColor("#999999"))
        } else {

            binding.titleText.isEnabled = true
            binding.titleText.setBackgroundResource(R.drawable.buttonEnabled)
            binding.titleText.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * 销毁回调
     */
    override fun onDestroy() {
        super.onDestroy()

        // Posted on every destroy, whether or not anything changed, so listeners refresh after
        // each visit.
        EventBus.getDefault().post(VerifyRefreshEvent()) // 发送刷新事件
    }

    companion object

}
