/*
 * Shows a centered consent popup that displays a privacy notice, lets the user open the user
 * agreement and privacy policy as web pages, and reports the user's choice through
 * PrivacyListener. The binding is assigned in onCreate. The two button handlers are installed in
 * onShow before the base show runs. The linked notice text is rebuilt and set again each time the
 * window visibility changes. Each button notifies the listener first and then dismisses the popup.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import app.binding4.RelativeTextBinding

/**
 * The caller supplies selectListener and decides what declining or accepting means; this view only
 * forwards the tap and closes itself.
 */
class FirstPrivateView(context: Context, private val selectListener: PrivacyListener) : CenterPopupView(context) {

    /**
     * onCancel has an empty default body, so an implementation only has to provide onConfirm.
     */
    interface PrivacyListener {
        fun onCancel() {}
        fun onConfirm()
    }

    private lateinit var binding: RelativeTextBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_first_private
    override fun onCreate() {
        super.onCreate()
        // The lateinit binding is assigned here from the inflated popup content, and the other
        // members read their views through it.
        binding = RelativeTextBinding.bind(popupImplView)
    }

    override fun onShow() {
        // firstText acts as the decline button and secondText as the accept button; in both, the
        // listener is called before dismiss.
        binding.firstText.clickWithTrigger {
            selectListener.onCancel()
            dismiss()
        }
        binding.secondText.clickWithTrigger {
            selectListener.onConfirm()
            dismiss()
        }
        super.onShow()
    }

    /**
     * The notice is joined from these three pieces in this order: the lead-in, then the user
     * agreement title, then the policy title and the policy body.
     */
    private val privacyText = "示例应用非常重视用户的隐私和个人信息保护。我们深知个人信息对您的重要性，并会尽全力保护您的个人信息的安全。\n我们依据最新的监管要求更新了示例应用的"
    private val userAgreementText = "《用户协议》和"
    private val privacyPolicyText = "《隐私政策》（点击启动web view页面查看），特此向您说明如下:\n" +
            "\n" +
            "一、收集的信息种类\n" +
            "个人基本信息：如您在注册时提供的用户名、密码、联系方式等。\n" +
            "设备信息：包括设备型号、操作系统版本等。\n" +
            "软件安装列表信息：我们收集软件列表是为了了解您的使用偏好，以便为您提供更个性化的服务和功能推荐。例如，如果我们发现您经常使用某类特定软件，我们可以为您推荐相关的扩展功能或合作软件。\n" +
            "设备标识符：包括（ IDFA、Android ID、OAID、AAID、IMEI、MAC地址、IMSI、ICCID、SUPI、SUCI） 用于准确识别您的设备，以便更好地保障您的账号安全\n" +
            "IP地址、位置相关信息：基于IP地址对应的城市向您展示你所在地区的本地相关信息\n" +
            "剪贴板信息：一般情况下，本 APP 不会主动收集或读取剪贴板内容。但在特定场景下，如当用户需要粘贴从其他地方复制的特定信息（如验证码等）进行快速输入时，APP 可能会响应粘贴操作，但这并不意味着我们会长期存储或分析剪贴板中的内容。我们严格遵守隐私政策，不会将剪贴板中的内容用于任何未经用户授权的目的，如广告推送、数据分析等。同时，不会将剪贴板内容传输给第三方，确保用户信息的安全性和保密性。用户可以随时关注 APP 对剪贴板的使用情况，若发现异常可向我们的客服团队反馈。用户有权拒绝 APP 对剪贴板的任何操作，如在系统设置中关闭 APP 的粘贴权限等。\n" +
            "\n" +
            "二、信息收集方式\n" +
            "在您使用 APP 的过程中，通过合法的技术手段自动收集软件列表、设备 MAC 地址、Android ID、OAID 等信息。同时严格遵守相关法律法规，确保信息收集的合法性和安全性。此外，本 APP 不会未经您的明确同意收集您剪贴板中的内容。\n" +
            "\n" +
            "三、信息使用范围\n" +
            "用于个性化服务和功能推荐。\n" +
            "加强账号安全管理。\n" +
            "进行数据分析，以改进 APP 的性能和用户体验。利用 OAID 进行设备识别，以便更准确地分析用户行为和需求，为您提供更优质的服务。\n" +
            "\n" +
            "四、用户权利\n" +
            "您可以随时访问、修改和删除您的个人信息，包括软件列表、设备 MAC 地址、Android ID 和 OAID 等信息。\n" +
            "您可以选择不同意我们收集软件列表、设备 MAC 地址、Android ID 和 OAID 等信息，但这可能会影响部分功能的正常使用。\n" +
            "\n" +
            "请您仔细阅读以上隐私政策内容，确认同意后继续使用本 APP。如果您有任何疑问或意见，可以随时联系我们的客服团队。"

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Every visibility change creates new span objects and a new string; each span opens its
        // page through WebActivity with the given page title.
        val spanAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://protocol.example/secret.html", "隐私政策")
            }
        }
        val spanSecret = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://protocol.example/user.html", "用户协议")
            }
        }
        val builder = SpannableStringBuilder(privacyText)
        val builderAgreement = SpannableStringBuilder(userAgreementText)
        // The end of the range is exclusive, so 0 to 6 covers the six characters 《用户协议》 and leaves
        // 和 unlinked; this span opens the user agreement page. If the title text changes, this
        // range must change with it.
        builderAgreement.setSpan(spanSecret,0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builderSecret = SpannableStringBuilder(privacyPolicyText)
        // The same range on the policy text covers only 《隐私政策》, linking it to the privacy policy
        // page.
        builderSecret.setSpan(spanAgreement,0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what passes taps on ClickableSpan text to onClick; without it the
        // titles still show but do nothing when tapped.
        binding.thirdText.movementMethod = LinkMovementMethod.getInstance()
        binding.thirdText.text = builder.append(builderAgreement).append(builderSecret)
    }
}
