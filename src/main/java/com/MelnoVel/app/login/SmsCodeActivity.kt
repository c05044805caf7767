/*
 * Runs the SMS-code entry screen: it reads the phone number or a serialized WeChat user from the
 * intent, shows where the code was sent, and starts a 60-second resend countdown. Text typed into
 * etCode is mirrored one character per digit view. When four characters are present, it either
 * registers by mobile and code or, after a one-second delay, binds the parsed WeChat user. The
 * canResend flag and countdownSeconds are shared between the click handler, the timer callbacks
 * and the send-success callback. ParameterManager must fill the parameter fields before userJson
 * is parsed.
 */
package com.MelnoVel.app.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.account2.AccountApi
import app.account2.SendCodeCallback
import app.base.BaseActivity
import app.binding3.TitleInputBinding
import app.json.GsonProvider
import com.MelnoVel.app.entity.WXUserEntity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.melnovel.common.utils.DeviceUtils2
import zaldenia.ClipboardUtils
import java.util.Timer
import java.util.TimerTask

@ARouter(path = "/app/SmsCodeActivity")
class SmsCodeActivity : BaseActivity<TitleInputBinding>(), TextWatcher {

    /**
     * Filled from the "mobile" extra, then replaced by the parsed entity's mobile when userJson is
     * non-empty.
     */
    @Parameter
    @JvmField
    var mobile: String = ""

    @Parameter
    @JvmField
    var userJson: String? = null

    /**
     * Becomes true only in the timer's onFinish; a successful send and startCountdown set it back
     * to false.
     */
    private var canResend = false
    private var userEntity: WXUserEntity? = null
    private var countDownTimer:CountDownTimer?=null
    private val codeViews: MutableList<TextView> = mutableListOf()
    private var code:String = ""
    /**
     * onTick writes this value and then decrements it, so the label counts down by one per tick; a
     * successful resend resets it to 60.
     */
    private var countdownSeconds = 60

    override fun createBinding(): TitleInputBinding {
        return TitleInputBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.ivBack.setOnClickListener(this::onBackClicked)
        viewBinding.tvSend.setOnClickListener(this::onResendClicked)
        viewBinding.etCode.addTextChangedListener(this)
    }

    /**
     * Nothing changes on screen unless the send succeeds; a null AccountApi instance skips the
     * request.
     */
    private fun requestSmsCode() {
        val api = AccountApi.getInstance()
        api?.sendSmsCode(
            this,
            mobile,
            object : SendCodeCallback {
                override fun onSuccess() {
                    countdownSeconds = 60
                    canResend = false
                    viewBinding.tvSend.setTextColor(Color.parseColor("#ADADAD"))
                    viewBinding.tvSend.text = "${countdownSeconds}秒后重发"
                    // CountDownTimer.start restarts the countdown from its full 60000 ms.
                    countDownTimer?.start()
                }
            }
        )
    }

    private fun bindWxUser() {
        // Only reached from afterTextChanged's branch where userEntity was non-null; a null
        // AccountApi instance throws here.
        AccountApi.getInstance()!!.registerWithWechat(this, userEntity!!, code, getClipboardGuaYouCode())
    }

    private fun onBackClicked(v: View){
        finish()
    }

    private fun onResendClicked(v: View){
        // Taps are ignored until the countdown has finished.
        if(!canResend) return
        requestSmsCode()
    }

    private fun getClipboardGuaYouCode(): String {
        return ClipboardUtils.getGuaYouCode(ClipboardUtils.getClipboardContent(this))
    }

    private fun initCountdownTimer(){
        // A 60000 ms timer ticking every 1000 ms; it is started right away, so resend is locked
        // from the moment the screen opens.
        countDownTimer = object : CountDownTimer(60000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can still arrive after destruction, so UI updates stop once the activity
                // is destroyed.
                if(isDestroyed) return
                viewBinding.tvSend.text = "${countdownSeconds}秒后重发"
                countdownSeconds--
            }

            override fun onFinish() {
                if(isDestroyed) return
                viewBinding.tvSend.text = "重发验证码"
                viewBinding.tvSend.setTextColor(Color.parseColor("#00C8D4"))
                canResend = true
            }
        }
        startCountdown()
    }

    /**
     * Posted to the view's handler, so it runs on the main thread.
     */
    private class ShowKeyboardTask(private val editText:EditText):TimerTask(){
        /**
         * Repeats the same showSoftInput request that showKeyboard makes directly, this time 500
         * ms later.
         */
        override fun run() {
            val inputManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Mirrors the field into the digit views, e.g. "12" gives "1", "2", "", ""; characters
        // beyond the fourth view are not shown.
        code = viewBinding.etCode.text.toString()
        val validLength = code.length
        if(validLength > 0){
            for (i in codeViews.indices){
                if(i < code.length){
                    codeViews[i].text = code.substring(i, i + 1)
                }
                else{
                    codeViews[i].text = ""
                }
            }
        }
        else{
            for (i in codeViews.indices) {
                codeViews[i].text = ""
            }
        }
        // Submits whenever an edit leaves exactly four characters, so deleting and retyping a
        // character submits again.
        if(code.length == 4){

            // With no WeChat entity this is a plain mobile registration; otherwise the bind is
            // posted on the main looper after 1000 ms.
            if(userEntity == null){
                AccountApi.getInstance()?.register(
                    this,"",
                    "","",
                    1,
                    mobile,
                    code,"",
                    DeviceUtils2.getChannelName(),
                    0,
                    getClipboardGuaYouCode())
            }
            else{
                Handler().postDelayed({
                    bindWxUser()
                },1000)

            }
        }
    }

    override fun initPresenter(v: Bundle?) {
        viewBinding.layoutTop.layoutParams = createRelativeLayoutParams()

        // Must run before userJson is checked, because it sets both parameter fields from the
        // intent.
        ParameterManager.getInstance().loadParameter(this)

        if(!TextUtils.isEmpty(userJson)){
            // The entity's mobile overrides whatever the "mobile" extra supplied.
            userEntity = GsonProvider.getGson().fromJson(userJson!!,WXUserEntity::class.java)
            mobile = userEntity!!.mobile
        }
        viewBinding.tvTips.text = "验证码已发送到 $mobile"

        /**
         * 初始化重新发送定时器
         */
        initCountdownTimer()

        //用于统一设置验证码布局的外观
        codeViews.add(viewBinding.text1)
        // List order is digit order: afterTextChanged writes character i into codeViews[i].
        codeViews.add(viewBinding.text2)
        codeViews.add(viewBinding.text3)
        codeViews.add(viewBinding.text4)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending callbacks; nulling makes any later start call a no-op.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Does not reset countdownSeconds, so it relies on the initial value of 60 for the first run.
     */
    private fun startCountdown(){
        countDownTimer?.start()
        canResend = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume refocuses the code field and asks for the keyboard again.
        showKeyboard(viewBinding.etCode)
    }

    private fun showKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
        // ShowKeyboardTask is a TimerTask, which is a Runnable, so it can be posted to the view's
        // queue here.
        editText.postDelayed(ShowKeyboardTask(editText), 500)
    }
}
