/*
 * Drives a login screen that plays a looping background video and offers three sign-in paths:
 * phone number with an SMS code, one-click login through LoginHelper, and WeChat through
 * WxLoginUtil, whose result arrives as a WXLoginEvent. Each path first calls submitUnionLogin,
 * which posts device identifiers built by buildRequestBody and only logs the reply. The agreement
 * checkbox gates the SMS and WeChat paths; when it is unticked, DialogHelper2 shows a dialog whose
 * onConfirm ticks it and resumes the chosen path. The activity registers with EventBus in initView
 * and unregisters in onDestroy, which also stops the video and clears RxManager's pending
 * requests. On screens taller than 1920 px, a layout listener shifts the input controls up while
 * the keyboard is open.
 */
package com.MelnoVel.app.login

import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import app.account2.AccountApi
import app.account2.SendCodeCallback
import api.ApiService
import app.base.BaseActivity
import app.binding3.VideoMessageBinding
import zaldenia.ClipboardUtils
import device.DeviceIdentifier
import app.http.RequestBodies
import app.http.ResultCallback
import app.login.WxLoginUtil
import com.MelnoVel.app.R
import com.MelnoVel.app.event.CloseLoginEvent
import com.MelnoVel.app.event.WXLoginEvent
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.image.ScreenUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.AppManager
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.LocalUuidUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.RandomOAIDUtils
import com.melnovel.common.utils.UnicornHelper
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.version.DialogHelper2
import com.melnovel.common.version.LoginView
import login.LoginHelper
import login.LoginCallback
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.common.util.MD5
import session.SessionStore
import core.AppContextHolder
import manager.RxManager

@ARouter(path = "/app/LoginActivity")
class LoginActivity : BaseActivity<VideoMessageBinding>(), LoginView.SelectListener {
    /**
     * Set by the text watcher. onConfirmClick does nothing while this is false.
     */
    private var phoneValid = false
    /**
     * Set once the privacy check passes in oneClickLogin. It stops the delayed debug auto-login
     * from starting a second one-click flow, and nothing here clears it.
     */
    private var oneClickPending = false
    /**
     * The last keyboard state seen by KeyboardLayoutListener, so views move only when the state
     * changes rather than on every layout pass.
     */
    private var keyboardShown = false
    /**
     * The latest input text. goToSmsCode sends it and passes it on to SmsCodeActivity.
     */
    private var phone = ""

    /**
     * Handles the unionLogin reply. Success is only logged, so no login flow waits on or reads
     * this result.
     */
    class BaseLoginCallback : ResultCallback<BaseEntity<String>>() {
        override fun onData(data: BaseEntity<String>) {
            LogUtils.d("saveAppBehavioron type2 Success")
        }
    }

    /**
     * A fire-and-forget report sent before every login path. The subscription is kept in RxManager
     * so that the clear() call in onDestroy can drop it.
     */
    private fun submitUnionLogin() {
        val service = RxManager.getInstance().create(ApiService::class.java)
        val request = HttpHelper.Builder.builder(service.unionLogin(buildRequestBody()))
            .callback(BaseLoginCallback())
            .toSubscribe()
        RxManager.getInstance().add(request)
    }

    /**
     * Reads the clipboard and extracts an invite code with ClipboardUtils, which is then handed to
     * one-click login.
     */
    fun getClipboardInviteCode(): String =
        ClipboardUtils.getGuaYouCode(ClipboardUtils.getClipboardContent(this))

    override fun createBinding(): VideoMessageBinding =
        VideoMessageBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {}

    override fun initView(data: Bundle?) {
        binding.videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        // Loads the background video from the app's raw resources through an android.resource URI.
        val uri = "android.resource://${packageName}/${R.raw.login_bg}"
        binding.videoView.setVideoURI(Uri.parse(uri))
        // A fresh random event chain id is stored each time the screen is built.
        AppContextHolder.eventChainId = RandomOAIDUtils.generateRandomString()
        // Pushes the top image below the status bar, plus an extra 50 px.
        binding.ivImageFirst.setPadding(0, DeviceUtils2.getStatusBarHeight(this) + STATUS_BAR_EXTRA_PADDING, 0, 0)
        // Keyboard tracking is installed only when the screen is taller than 1920 px. On shorter
        // screens the views never move.
        if (ScreenUtils.getScreenHeight() > TALL_SCREEN_HEIGHT) {
            observeKeyboard()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // After 2 seconds, if SessionStore.isDebugBuild() is true and no one-click flow has
        // started, one-click login runs without a tap.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (SessionStore.isDebugBuild() && !oneClickPending) {
                    oneClickLogin()
                }
            }
        }, ONE_CLICK_LOGIN_DELAY.toLong())
    }

    override fun initListener() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Recomputes validity on every edit. Only an 11-character text starting with 1 (for
            // example 13912345678) enables the button; no other characters are checked. The button
            // style follows the flag.
            override fun afterTextChanged(s: Editable?) {
                phone = binding.input.text.toString()
                if (phone.isNotEmpty() && phone.startsWith("1") && phone.length == 11) {
                    binding.btnConfirm.setBackgroundResource(R.mipmap.sv_btn_confirm)
                    binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                    phoneValid = true
                } else {
                    binding.btnConfirm.setBackgroundResource(R.mipmap.sv_btn_confirm_friend)
                    binding.btnConfirm.setTextColor(Color.parseColor("#8B92A0"))
                    phoneValid = false
                }
            }
        })

        binding.btnConfirm.setOnClickListener { v -> onConfirmClick(v) }
        binding.tvFirst.setOnClickListener { v -> onOneClickLoginClick(v) }
        // WeChat login needs the agreement ticked. Otherwise the dialog asks first and
        // onConfirm(true) resumes the WeChat flow.
        binding.ivImageSecond.clickWithTrigger {
            if (binding.ivCheck.isChecked) {
                WxLoginUtil.getInstance().startWeixinLogin(this@LoginActivity.applicationContext)
            } else {
                DialogHelper2.showLogin(this, this, true)
            }
        }
        // Opens the user and privacy agreements in WebActivity.
        binding.tvSecond.clickWithTrigger {
            WebActivity.start(this, "https://protocol.example/user.html", "用户协议")
        }
        binding.tvThird.clickWithTrigger {
            WebActivity.start(this, "https://protocol.example/secret.html", "隐私协议")
        }
        // Configures UnicornHelper with this activity, then updates its user info with null.
        binding.ivImageFirst.clickWithTrigger {
            UnicornHelper.configure(this, true)
            UnicornHelper.updateUserInfo(this, null)
        }
    }

    /**
     * Called by the agreement dialog after the user accepts. It ticks the checkbox so later taps
     * skip the dialog, then resumes WeChat or SMS login depending on which button opened the
     * dialog.
     */
    override fun onConfirm(isWechatLogin: Boolean) {
        binding.ivCheck.isChecked = true
        if (isWechatLogin) {
            WxLoginUtil.getInstance().startWeixinLogin(applicationContext)
        } else {
            goToSmsCode()
        }
    }

    override fun initData() {
        // No data to initialize
    }

    /**
     * Back closes every activity through AppManager, not just this one.
     */
    override fun onBackPressed() {
        AppManager.finishAllActivities()
    }

    override fun onCancel() {
        super.onCancel()
    }

    /**
     * Closes this screen when another part of the app posts a CloseLoginEvent on EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: CloseLoginEvent?) {
        if (event != null) {
            finish()
        }
    }

    /**
     * Receives the WeChat authorization result posted after startWeixinLogin. It reports the
     * device through submitUnionLogin, then signs in with the event's openId. The sign-in step is
     * skipped if AccountApi has no instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun send(event: WXLoginEvent?) {
        if (event != null) {
            submitUnionLogin()
            val accountApi = AccountApi.getInstance()
            accountApi?.loginWithWechat(this, event.openId)
        }
    }


    /**
     * Tap handler for one-click login. It makes the same SIM check that oneClickLogin repeats.
     */
    private fun onOneClickLoginClick(v: View) {
        if (!LoginHelper.hasSimCard(this)) {
            ToastUtils.show("未检测到本机手机号码，请使用其他手机号登录")
            return
        }
        oneClickLogin()
    }


    /**
     * Ignored until the number is valid. If the agreement is unticked, the dialog opens without
     * the WeChat flag, so onConfirm(false) continues to goToSmsCode.
     */
    private fun onConfirmClick(v: View) {
        if (phoneValid) {
            if (binding.ivCheck.isChecked) {
                this.goToSmsCode()
            } else {
                DialogHelper2.showLogin(this, this)
            }
        }
    }

    /**
     * Reports the device, then asks AccountApi to send a code to phone. Only on success does it
     * route to SmsCodeActivity, passing the number as mobile. Without an AccountApi instance it
     * stops after the report.
     */
    private fun goToSmsCode() {
        this.submitUnionLogin()
        val accountApi = AccountApi.getInstance() ?: return
        accountApi.sendSmsCode(this, this.phone, object : SendCodeCallback {
            override fun onSuccess() {
                RouterManager.getInstance().build("/app/SmsCodeActivity")
                    .withString("mobile", this@LoginActivity.phone)
                    .navigation(this@LoginActivity)
            }
        })
    }

    /**
     * Stops the video and leaves EventBus, so close and send are no longer called. It then clears
     * every request held by RxManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.stopPlayback()
        EventBus.getDefault().unregister(this)
        RxManager.getInstance().clear()
    }

    /**
     * Pauses the video while the screen is hidden. onResume restarts it only if it is not already
     * playing.
     */
    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying) {
            binding.videoView.start()
        }
    }

    /**
     * Requires a SIM card first. LoginHelper then runs its privacy check. Only when that check
     * calls onDone is the flow marked pending, the device reported, and one-click login started
     * with the clipboard invite code.
     */
    private fun oneClickLogin() {
        if (!LoginHelper.hasSimCard(this)) {
            ToastUtils.show("未检测到本机手机号码，请使用其他手机号登录")
            return
        }
        LoginHelper.requestPrivacyCheck(this, object : LoginCallback {
            override fun onDone() {
                oneClickPending = true
                submitUnionLogin()
                LoginHelper.startOneClickLogin(
                    this@LoginActivity,
                    this@LoginActivity.getClipboardInviteCode()
                )
            }
        })
    }

    /**
     * Runs once the video is ready. It loops the video and listens for the first rendered frame.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        mp.setOnInfoListener { player, what, extra -> onVideoInfo(player, what, extra) }
        mp.isLooping = true
        mp.start()
    }
    /**
     * Watches global layout passes of the window root to infer whether the keyboard is visible.
     */
    private fun observeKeyboard() {
        val rootView = window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(rootView, this))
    }
    private fun onVideoInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // first video frame rendered, drop the placeholder background
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            binding.hiddenView.setBackgroundColor(Color.TRANSPARENT)
        }
        // Returning true marks every info event as handled.
        return true
    }

    companion object {
        private const val STATUS_BAR_EXTRA_PADDING = 50
        private const val TALL_SCREEN_HEIGHT = 1920
        private const val ONE_CLICK_LOGIN_DELAY = 2000

    }

    /**
     * Infers keyboard visibility from how much of the root view falls outside the visible display
     * frame.
     */
    private class KeyboardLayoutListener(
        private val mainView: View,
        private val activity: LoginActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            mainView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = mainView.height
            // Example: a 2400 px view with a visible frame 1500 px tall gives 900 px. That is
            // above 600, so the keyboard counts as shown.
            val keypadHeight = screenHeight - (rect.bottom - rect.top)
            // Keyboard counts as shown once it covers more than a quarter of the view
            if (keypadHeight > screenHeight / 4) {
                // Acts only on transitions, so repeated layout passes don't reapply the
                // translation.
                if (!activity.keyboardShown) {
                    activity.keyboardShown = true
                    activity.moveViewsUp()
                }
            } else if (activity.keyboardShown) {
                activity.keyboardShown = false
                activity.resetViewsPosition()
            }
        }
    }

    /**
     * Lifts the input row, the buttons and the bottom layout by the same offset.
     * resetViewsPosition undoes all five.
     */
    private fun moveViewsUp() {
        val target = dpToPx()
        binding.layoutInput.translationY = -target.toFloat()
        binding.btnConfirm.translationY = (-target).toFloat()
        binding.tvFirst.translationY = (-target).toFloat()
        binding.ivImageSecond.translationY = (-target).toFloat()
        binding.layoutBottom.translationY = (-target).toFloat()
    }

    private fun resetViewsPosition() {
        binding.layoutInput.translationY = 0f
        binding.btnConfirm.translationY = 0f
        binding.tvFirst.translationY = 0f
        binding.ivImageSecond.translationY = 0f
        binding.layoutBottom.translationY = 0f
    }

    /**
     * Builds the device report for unionLogin. unionId is random but stored in MMKV on first use,
     * so it stays the same across launches. The Android ID is read once and cached in the same
     * way.
     */
    private fun buildRequestBody(): RequestBody {
        var unionId = MmkvStore.getString("unionId2")
        if (unionId.isEmpty()) {
            unionId = RandomOAIDUtils.generateRandomString()
            MmkvStore.putString("unionId2", unionId)
        }
        var androidId = MmkvStore.getString("_androidId")
        if (androidId.isBlank()) {
            androidId = DeviceIdentifier.getAndroidID(this)
            MmkvStore.putString("_androidId", androidId)
        }
        val md5AndroidId = MD5.md5(androidId)
        var oaid = MmkvStore.getString("userOAID")
        // A blank cached OAID is looked up again on each call. It is stored further down only when
        // the lookup returns a value.
        if (oaid.isBlank()) {
            oaid = DeviceIdentifier.getOAID(this)
        }
        val json: MutableMap<String, Any> = HashMap()
        json["unionId"] = unionId
        json["activateChannel"] = DeviceUtils2.getChannelName()
        json["type"] = 2
        json["imei"] = MD5.md5(DeviceIdentifier.getIMEI(this))
        // Falls back to the local UUID, unhashed, when the hash is missing or blank.
        if (md5AndroidId != null && !md5AndroidId.isBlank()) {
            json["androidId"] = md5AndroidId
        } else {
            json["androidId"] = LocalUuidUtils.getLocalUUID(this)
        }
        // Without an OAID, a hash of a fresh 32-character random string is sent, so this value
        // differs on every request.
        if (oaid.isBlank()) {
            json["oaid"] = MD5.md5(RandomOAIDUtils.getRandomString(32))
        } else {
            MmkvStore.putString("userOAID", oaid)
            json["oaid"] = MD5.md5(oaid)
        }
        // Unlike androidId above, this field carries the raw ID rather than its hash, falling back
        // to the local UUID.
        val advAndroidId = if (androidId.isNullOrBlank()) {
            LocalUuidUtils.getLocalUUID(this)
        } else {
            androidId
        }
        json["advAndroidId"] = advAndroidId
        json["platform"] = 1
        json["submitTime"] = DateUtils.getDateEN()
        return RequestBodies.formatBody(json)
    }

    /**
     * Converts a fixed 120 dp to pixels, rounded to the nearest pixel. At density 3.0, 120 × 3 +
     * 0.5 = 360.5, which truncates to 360.
     */
    private fun dpToPx() : Int {
        val scale = resources.displayMetrics.density
        return (120 * scale + 0.5f).toInt()
    }
}
