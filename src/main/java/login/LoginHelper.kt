/*
 * Drives a one-tap phone-number login page: it checks for a SIM, pre-fetches through
 * JVerificationInterface, builds a styled auth page with two custom views, then starts the login
 * and turns the result code into a register call or a toast. Companion state is shared by every
 * caller. privacyChecked follows the page's agreement checkbox through auth page events and gates
 * the logo view click. toast is handed to the page as its hint toast. startOneClickLogin resets
 * the flag, installs the config and only then opens the page.
 */
package login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.account2.AccountApi
import core.AppContextHolder
import app.login.WxLoginUtil
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.PrivacyBean
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.DeviceUtils2
import org.json.JSONObject
import com.MelnoVel.app.R

class LoginHelper : JVerifyUIClickCallback {

    override fun onClicked(context: Context?, view: View?) {
    }

    companion object {
        /**
         * Shared across calls: showPrivacyToast sets it and buildUiConfig reads it, so the page
         * only receives a toast created by an earlier requestPrivacyCheck.
         */
        private var toast: Toast? = null

        /**
         * Holds the last listener given to requestPrivacyCheck until the next call replaces it.
         */
        private var callback: LoginCallback? = null

        /**
         * Follows the auth page checkbox. Events 6 and 7 in startOneClickLogin set and clear it,
         * each start resets it, and the logo view click reads it.
         */
        private var privacyChecked = false

        /**
         * Returns false only when the SIM state is absent or unknown; any other state, such as a
         * locked SIM, counts as present.
         */
        fun hasSimCard(context: Context): Boolean {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simState = tm.simState

            if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                return false
            }
            return true
        }

        fun preLogin(context: Context, listener: PreLoginListener) {
            // Passes 5000 as the timeout, and the outcome goes to listener rather than back to the
            // caller.
            JVerificationInterface.preLogin(context, 5000, listener)
        }

        private fun buildUiConfig(context: Context): JVerifyUIConfig {
            val logoView = createLogoView(context)
            val otherLoginView = createOtherLoginView(context)
            // Each PrivacyBean pairs an agreement name and page with connecting text for the
            // privacy line under the login button.
            val privacyBeanList = ArrayList<PrivacyBean>()
            privacyBeanList.add(
                PrivacyBean(
                    "用户协议",
                    "https://protocol.example/user.html",
                    "和"
                )
            )
            privacyBeanList.add(
                PrivacyBean(
                    "隐私权政策",
                    "https://protocol.example/secret.html",
                    "及"
                )
            )

            // Offsets are fixed values the SDK positions with: the number field at 380, slogan at
            // 420 and login button at 450 on the Y axis, so moving one can make it overlap
            // another.
            val builder = JVerifyUIConfig.Builder()
                .setStatusBarTransparent(true) // 授权页弹窗的状态栏是否设置为透明
                .setStatusBarDarkMode(true) //授权页弹窗的状态栏字体颜色是否设置为深色
                .setAuthBGImgPath("auth_bg") // 设置授权页面背景大图
                .setNavColor(Color.TRANSPARENT) // 设置授权页面导航栏背景色
                .setNavText("") // 设置授权页面导航栏标题
                .setLogoImgPath("@mipmap/login_img_qw") // 设置 logo
                .setLogoWidth(195)
                .setLogoHeight(241)
                .setLogoOffsetX(50)
                .setLogoOffsetY(0) //设置logo相对授权页导航栏的y偏移
                .setNumFieldOffsetY(380)
                .setNumberSize(25)
                .setNumberColor(Color.parseColor("#7E7BFF"))
                .setLogBtnImgPath("btn_sms_code_on") // 设置登录按钮图片
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnOffsetY(450)
                .setLogBtnWidth(280)
                .setLogBtnHeight(50)
                //slogan参数
                .setSloganOffsetY(420)

                //  隐私栏文字设置参数
                .setPrivacyTextCenterGravity(true) //设置服务条款在两行之内显示文字居中
                .setPrivacyText("我已阅读并同意", "")
                .setPrivacyTextSize(12)
                .setCheckedImgPath("login_check_on")
                .setUncheckedImgPath("login_check_off")
                .setPrivacyCheckboxSize(12) //设置隐私栏CheckBox的大小
                //协议参数
                .setAppPrivacyColor(
                    Color.parseColor("#C7CDDB"),
                    Color.parseColor("#7E7BFF")
                )
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .setPrivacyOffsetX(30) // 设置隐私栏 X 坐标偏移量
                .setPrivacyNavColor(Color.parseColor("#7E7BFF"))
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .addCustomView(
                    logoView,
                    false,
                    object : JVerifyUIClickCallback {
                        // Starts the login with the outer context rather than clickContext, and
                        // dismisses the page only after that start call. Until privacyChecked is
                        // true, a click only shows a toast.
                        override fun onClicked(
                            clickContext: Context?,
                            view: View?
                        ) {
                            if (privacyChecked) {
                                WxLoginUtil.getInstance().startWeixinLogin(context)
                                JVerificationInterface.dismissLoginAuthActivity()
                            } else {
                                ToastUtils.show("请阅读并勾选用户协议及隐私权政策")
                            }
                        }
                    })
                .addCustomView(
                    otherLoginView,
                    false,
                    object : JVerifyUIClickCallback {
                        override fun onClicked(
                            context: Context?,
                            view: View?
                        ) {
                            // This view's click only closes the auth page.
                            JVerificationInterface.dismissLoginAuthActivity()
                        }
                    })
                .enableHintToast(true, toast)
            return builder.build()
        }

        /**
         * Creates the toast on the calling thread, which requestPrivacyCheck makes the UI thread,
         * then reports completion. If creation throws, the error is logged and onDone is never
         * called.
         */
        private fun showPrivacyToast(listener: LoginCallback) {
            try {
                toast = Toast.makeText(
                    AppContextHolder.getContext(),
                    "请阅读并勾选隐私协议",
                    Toast.LENGTH_LONG
                )
                listener.onDone()
            } catch (e: Exception) {
                LogUtils.d("TAG", "getToast: " + e.message)
            }
        }

        /**
         * Image anchored to the bottom centre with an 80dp bottom margin; its click is handled by
         * the privacy-gated callback in buildUiConfig.
         */
        private fun createLogoView(context: Context): View {
            val logoView = ImageView(context)
            logoView.setImageResource(R.mipmap.ic_login_logo)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(
                0,
                0,
                0,
                DeviceUtils2.dpToPx(context, 80f)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            logoView.layoutParams = layoutParams
            return logoView
        }


        /**
         * Centred text placed with a 510dp top margin; its click only dismisses the page.
         */
        private fun createOtherLoginView(context: Context): View {
            val logoView = TextView(context)
            logoView.text = "其他方式登录"
            logoView.setTextColor(Color.parseColor("#8B92A0"))
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(
                0,
                DeviceUtils2.dpToPx(context, 510f),
                0,
                0
            )
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            logoView.layoutParams = layoutParams
            return logoView
        }


        /**
         * Maps the SDK result code. 6000 calls register with s, so s must be non-null and context
         * an Activity, or the !! and cast throw. 6002 and 6004 do nothing. 7002 and every other
         * code show a toast.
         */
        private fun onLoginAuthResult(
            context: Context,
            inviterCode: String,
            i: Int,
            s: String?,
            s1: String?,
            jsonObject: JSONObject?
        ) {
            when (i) {
                6000 -> {
                    // register gets mostly fixed values, plus the channel name from DeviceUtils2
                    // and the inviter code carried from startOneClickLogin.
                    AccountApi.getInstance()!!.register(
                        context as Activity,
                        "",
                        "",
                        s!!,
                        3,
                        "0",
                        "0",
                        "",
                        DeviceUtils2.getChannelName(),
                        0,
                        inviterCode
                    )
                }

                6002, 6004 -> {}
                7002 -> ToastUtils.show("正在预取号中，稍后再试")
                else -> ToastUtils.show("当前一键登录服务不可用，请尝试其他方式登录")
            }
        }

        /**
         * context must be an Activity. The listener is stored in callback and is also invoked
         * directly once the toast is created on the UI thread.
         */
        fun requestPrivacyCheck(context: Context, listener: LoginCallback) {
            callback = listener
            (context as Activity).runOnUiThread {
                showPrivacyToast(listener)
            }
        }

        fun startOneClickLogin(context: Context, inviterCode: String){
            // Reset first so a check made on an earlier page cannot unlock the logo click on this
            // one.
            privacyChecked = false
            val uiConfig: JVerifyUIConfig = buildUiConfig(context)
            // Installed before loginAuth so the page opens with these views and privacy settings.
            JVerificationInterface.setCustomUIWithConfig(uiConfig)
            val loginSettings = LoginSettings()
            loginSettings.isAutoFinish = true
            // The result lambda carries context and inviterCode into onLoginAuthResult, and the
            // event listener keeps privacyChecked in step with the checkbox.
            JVerificationInterface.loginAuth(context, true,
                { i, s, s1, jsonObject -> onLoginAuthResult(context, inviterCode, i, s, s1, jsonObject) },
                object : AuthPageEventListener() {
                    // 隐私栏勾选状态变化
                    override fun onEvent(code: Int, message: String?) {
                        // Other event codes are ignored and leave the flag as it is.
                        when (code) {
                            6 -> privacyChecked = true
                            7 -> privacyChecked = false
                        }
                    }
                })
        }
    }
}
