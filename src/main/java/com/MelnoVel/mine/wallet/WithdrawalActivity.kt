/*
 * Shows the user's wallet balance and submits withdrawal (settlement) requests, choosing which
 * balance to show from a chat-room key-value entry that lists app channels. On each resume, router
 * parameters are loaded so roomOpenApi is set, then loadWalletIncome fetches income, fills the
 * balance text, caches riskCash, sociatyMember and publicFlag, and may show a risk notice.
 * Chat-room KV updates and removals for "channelWithdrawControlKV" are parsed, stored through
 * roomOpenApi and trigger the same reload. Submit checks the input against the displayed balance
 * before calling the withdrawal API, whose callbacks either prompt Alipay binding or confirm and
 * reload.
 */
package com.melnovel.mine.wallet

import android.os.Bundle
import android.text.TextUtils
import app.account.UserCenterView
import app.account.callback.UserApi
import app.base.BaseActivity
import app.json.GsonProvider
import app.ui.binding.WithdrawalBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.RoomKv.ChannelWithdrawControlKV
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.activity.BandAlipayActivity
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imlib.chatroom.base.RongChatRoomClient
import room.service.RoomService
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/WithdrawalActivity")
class WithdrawalActivity : BaseActivity<WithdrawalBinding>(), RongChatRoomClient.KVStatusListener {

    /**
     * Both are copied from the latest income response and read by showRiskDialog; until the first
     * response riskCash is null, so no risk dialog can appear.
     */
    private var riskCash: String? = null
    private var sociatyMember: Int = 0

    /**
     * Set by the parameter loader in onResume; the !! uses below require it to be set before any
     * KV event or income callback reaches them.
     */
    @Parameter(name = "/module_room/RoomOpenApiImpl")
    @JvmField
    var roomOpenApi: RoomService? = null
    /**
     * Holds the income response's isPublic value, passed on to ExchangeActivity; null until the
     * first response arrives.
     */
    var publicFlag: String? = null


    override fun initData() {
    }

    override fun initViews() {
        clickWithTrigger(binding.backImage) {
            finish()
        }
        clickWithTrigger(binding.exchangeText) {
            ExchangeActivity.start(this, publicFlag)
        }
        // Copies the displayed balance with the fractional part cut off, e.g. "123.45" becomes
        // "123"; a balance without a dot is copied unchanged.
        clickWithTrigger(binding.allText) {
            val indexOf = binding.moneyText.text.indexOf(".")
            if (indexOf != -1) {
                binding.amountEdit.setText(binding.moneyText.text.subSequence(0, indexOf).toString())
            } else {
                binding.amountEdit.setText(binding.moneyText.text)
            }
        }
        clickWithTrigger(binding.serviceTermsText) {
            WebActivity.start(
                this,
                "https://protocol.example/gift_service.html",
                "虚拟礼物服务条款"
            )
        }
        // Checks run in order (blank input, unparsable input, amount above the displayed balance);
        // each failure shows a toast and stops. Example: balance "50.5" with input "60" fails the
        // last check.
        clickWithTrigger(binding.submitButton) {
            val amountText = binding.amountEdit.text.toString()
            if (amountText.isBlank()) {
                ToastUtils.show("请输入结算数量")
                return@clickWithTrigger
            }
            val balance = binding.moneyText.text.toString()
            val amount = binding.amountEdit.text.toString()
            val balanceDouble = if (balance.isBlank()) 0.0 else balance.toDouble()
            val amountDouble = if (amount.isBlank()) 0.0 else amount.toDoubleOrNull() ?: run {
                ToastUtils.show("请输入结算数量")
                return@clickWithTrigger
            }
            if (balanceDouble < amountDouble) {
                ToastUtils.show("用户账户余额不足")
                return@clickWithTrigger
            }
            // withdrawType is always 1 from this screen.
            submitWithdraw(amountText, 1)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Registers for chat-room KV callbacks; onDestroy removes this listener.
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }


    /**
     * 访问用户绑定支付宝
     */
    private fun controlUser() {
        // With a non-null user, alipayBindType 2 opens the bind-account route and any other value
        // opens BandAlipayActivity; a null user does nothing. Reached only from
        // BindAlipayListener.commit.
        UserApi.getInstance()?.requestControlUser { userBean ->
            if (userBean != null) {
                val typeAlipay = userBean.alipayBindType
                //判断是否绑定支付宝账号
                if (typeAlipay == 2){
                    RouterManager.getInstance().build("/module_mine/BindAlipayAccountActivity").navigation(this)
                }else {
                    BandAlipayActivity.start(this)
                }
            }
        }
    }

    private fun dispatchChatRoomKV(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        // Posted to the UI thread because the branch updates views and shows dialogs; keys other
        // than "channelWithdrawControlKV" are ignored.
        runOnUiThread {
            when (key) {
                "channelWithdrawControlKV" -> {
                    // An empty or null value, which every removal passes, stores a null control,
                    // and isChannelWithdrawable treats that as not withdrawable.
                    val kv = if (TextUtils.isEmpty(value)) {
                        null
                    } else {
                        GsonProvider.getGson().fromJson(
                            value,
                            ChannelWithdrawControlKV::class.java
                        )
                    }
                    roomOpenApi!!.setWithdrawControl(kv)
                    // The reload's own callback also calls showRiskDialog, using the control just
                    // stored.
                    refreshAndShowHint(kv)
                }
            }
        }
    }

    private fun refreshAndShowHint(kv: ChannelWithdrawControlKV?) {
        loadWalletIncome()
        showRiskDialog(kv)
    }

    /**
     * Shows only when sociatyMember is not 1, riskCash parses above zero and the channel is
     * listed; e.g. riskCash "12.5" with a listed channel shows the notice, while "0" skips it.
     */
    private fun showRiskDialog(kv: ChannelWithdrawControlKV?) {
        if (sociatyMember == 1) return
        val risk = riskCash ?: return
        if (risk.isBlank() || risk.toDouble() <= 0) return
        if (!isChannelWithdrawable(kv)) {
            return
        }
        val dialog = CommonDialog.Builder(this)
            .setTopTitle("温馨提示")
            .setTitle("因平台政策规定仓库礼物转化的余额暂时无法提现，有任何疑问可咨询客服")
            .setSingleButton("关闭", null)
            .getDialog()
        dialog.show()
    }

    private fun loadWalletIncome() {
        UserApi.getInstance()?.requestIncome(object : UserCenterView {
            override fun showWalletIncome(data: WalletIncomeEntity) {
                super.showWalletIncome(data)
                // A listed channel for a non-member shows cash; otherwise totalCash is shown. A
                // blank value is shown as "0". The submit check compares against whichever figure
                // is shown here.
                val withdrawable = isChannelWithdrawable(roomOpenApi!!.getWithdrawControl()) && data.isSociatyMember != 1
                if (withdrawable) {
                    val cash = data.cash
                    if (cash.isNullOrBlank()) {
                        binding.moneyText.text = "0"
                    } else {
                        binding.moneyText.text = MoneyFormatter.format(data.cash).toString()
                    }
                } else {
                    val cash = data.totalCash
                    if (cash.isNullOrBlank()) {
                        binding.moneyText.text = "0"
                    } else {
                        binding.moneyText.text = MoneyFormatter.format(data.totalCash).toString()
                    }
                }
                this@WithdrawalActivity.riskCash = data.riskCash
                this@WithdrawalActivity.sociatyMember = data.isSociatyMember
                this@WithdrawalActivity.publicFlag = data.isPublic
                // Only "1" reveals hint1 and the sociaty cash figure; any other value, including
                // null, hides both.
                if (data.isPublic == "1") {
                    binding.hint1.setVisible()
                    binding.publicMoneyText.setVisible()
                    val cash = data.sociatyCashIncome
                    if (cash.isNullOrBlank()) {
                        binding.publicMoneyText.text = "0"
                    } else {
                        binding.publicMoneyText.text =
                            MoneyFormatter.format(data.sociatyCashIncome).toString()
                    }
                } else {
                    binding.hint1.setGone()
                    binding.publicMoneyText.setGone()
                }
                showRiskDialog(roomOpenApi!!.getWithdrawControl())
            }
        })
    }

    /**
     * Returns true when the current app channel is listed in the withdraw control KV.
     */
    private fun isChannelWithdrawable(kv: ChannelWithdrawControlKV?): Boolean {
        if (kv == null) return false
        val list = kv.channel
        if (list.isNullOrEmpty()) return false
        // The match is exact string equality against each list entry; the first match returns
        // true.
        val channelName = DeviceUtils2.getChannelName()
        for (i in list.indices) {
            if (kv.channel!![i] == channelName) {
                return true
            }
        }
        return false
    }

    private fun submitWithdraw(amount: String, withdrawType: Int) {
        // onRefreshStart is handled as the not-yet-bound case and offers binding;
        // onRequestComplete confirms the request.
        UserApi.getInstance()?.applyWithdrawal(amount, withdrawType, true, object : UserCenterView {
            override fun onRefreshStart() {
                super.onRefreshStart()
                val dialog = CommonDialog.Builder(this@WithdrawalActivity)
                        .setTopTitle("温馨提示")
                        .setTitle("您尚未绑定支付宝账号，绑定后可直接结算到该支付宝账户内。")
                        .setCancelText("取消")
                        .setCommitText("绑定支付宝")
                        .setListener(BindAlipayListener(this@WithdrawalActivity))
                        .getDialog()
                dialog.show()
            }

            override fun onRequestComplete() {
                super.onRequestComplete()
                val dialog = CommonDialog.Builder(this@WithdrawalActivity)
                        .setTopTitle("温馨提示")
                        .setTitle("结算申请已提交，预计72小时内到账。")
                        .setSingleButton("确定", SuccessDismissListener())
                        .getDialog()
                dialog.show()
                // Reloads so the shown balance reflects the submitted withdrawal.
                loadWalletIncome()
            }
        })
    }

    override fun onChatRoomKVUpdate(chatRoomId: String?, data: Map<String, String>?) {
        // Each entry is dispatched on its own, so each posts a separate UI-thread task.
        if (data == null || data.isEmpty()) return
        for (entry in data.entries) {
            dispatchChatRoomKV(entry.key, entry.value)
        }
    }

    override fun onChatRoomKVRemove(chatRoomId: String?, data: MutableMap<String, String>?) {
        if (data == null || data.isEmpty()) return
        for (key in data.keys) {
            // Removed keys are dispatched with a null value, so removing the control key clears
            // the stored control.
            dispatchChatRoomKV(key, null)
        }
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * Keeps the activity so commit can call its private controlUser; cancel does nothing.
     */
    class BindAlipayListener(private val activity: WithdrawalActivity) : CommonDialog.DialogListener {
        override fun cancel() {

        }

        override fun commit() {
            activity.controlUser()
        }
    }

    /**
     * Confirm only closes the dialog; commit has no further action.
     */
    class SuccessDismissListener : CommonDialog.SingleListener {
        override fun commit() {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Parameters load before loadWalletIncome because its callback dereferences roomOpenApi.
        ParameterManager.getInstance().loadParameter(this)
        loadWalletIncome()
    }

    override fun createBinding(): WithdrawalBinding =
        WithdrawalBinding.inflate(layoutInflater)
}
