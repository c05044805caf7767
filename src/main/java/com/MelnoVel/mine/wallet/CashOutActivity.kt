/*
 * Lets the user withdraw wallet balance to a bound Alipay account. initPresenter creates the API
 * service and checks the Alipay binding, while onResume refreshes the balance and fee hint. Both
 * store results in fields that the action button reads later. The button validates the amount
 * locally, asks the server for tax via calculateTaxFee, and opens the tax detail screen for a
 * result; a successful result clears the input. A text watcher limits the amount to two decimals,
 * and two views open protocol pages in WebActivity.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import res.R
import app.ui.binding.FormBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.TaxCashOutEntity
import com.melnovel.mine.entity.UserVerifyEntity
import okhttp3.RequestBody
import java.math.BigDecimal
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_mine/CashOutActivity")
class CashOutActivity : BaseActivity<FormBinding>() {

    /**
     * Request code for the tax detail screen. onActivityResult has to use this.requestCode because
     * its parameter of the same name shadows this field.
     */
    private val requestCode = 0X14D
    /**
     * Set to true only when loadUserVerify finds a non-blank account number, and never set back to
     * false here.
     */
    private var alipayBound = false
    private var alipayAccount: String? = null
    /**
     * Balance string from the latest loadWalletIncome response; it stays null until that call
     * returns data.
     */
    private var balance: String? = null
    private lateinit var api: ApiService

    override fun initViews() {
        binding.closeImage.setOnClickListener { finish() }
        addAmountWatcher()
        binding.actionButton.clickWithTrigger {
            // Checks run in order: binding, non-blank input, at least 1, and not above balance.
            // Only the first failing check shows its toast.
            val cashValue = binding.inputField.text.toString()
            //判断是否绑定支付宝
            if (!alipayBound) {
                ToastUtils.show("未绑定支付宝")
                return@clickWithTrigger
            }
            //提示
            if (cashValue.isBlank()) {
                ToastUtils.show("请输入转出金额")
                return@clickWithTrigger
            }
            // A null or unparsable balance counts as 0.0, so every amount then fails the balance
            // check. Unparsable input such as "abc" also becomes 0.0 and is rejected as below 1.
            val current = balance?.toDoubleOrNull() ?: 0.0
            val cashOut = cashValue.toDoubleOrNull() ?: 0.0
            if (cashOut < 1) {
                ToastUtils.show("转出金额不能少于1元")
                return@clickWithTrigger
            }
            //判断钱包余额够不够
            if (current < cashOut) {
                ToastUtils.show("用户账户余额不足")
                return@clickWithTrigger
            }
            // The untrimmed field text goes along for navigation, while buildCashOutBody reads the
            // field again and sends a trimmed copy.
            requestCashOut(cashValue)
        }
        // Fills the input with the part of the balance before the dot: "123.45" becomes "123" and
        // "80" stays "80". Nothing happens before the balance has loaded.
        binding.errorText.clickWithTrigger {
            if (balance != null) {
                val pointIndex = balance!!.indexOf(".")
                if (pointIndex != -1) {
                    val cashOut = balance!!.substring(0, pointIndex)
                    binding.inputField.setText(cashOut)
                } else {
                    binding.inputField.setText(balance)
                }
            }
        }
        binding.headerPanel.clickWithTrigger {
            WebActivity.start(
                this@CashOutActivity,
                "https://protocol.sample.example/tax_change.html",
                "详情"
            )
        }
        binding.confirmText.clickWithTrigger {
            WebActivity.start(
                this@CashOutActivity,
                "https://protocol.sample.example/gift_service.html",
                "虚拟礼物服务条款"
            )
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Both network loaders use api, so it is created here before the binding query is sent.
        api = retrofit.createService(ApiService::class.java)
        loadUserVerify()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the tax detail screen clears the amount; any other result
        // keeps the text for another try.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            binding.inputField.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance every time the screen comes to the foreground, so a balance changed
        // while away is shown on return.
        loadWalletIncome()
    }

    override fun createBinding(): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }

    private fun loadWalletIncome() {
        addSubscription(HttpHelper.Builder.builder(api.getWalletIncome())
            .callback(object : ResultCallback<BaseEntity<WalletIncomeEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(data: BaseEntity<WalletIncomeEntity>) {
                    // A response without data leaves the previous balance and texts unchanged.
                    data.data?.let {
                        balance = it.balance
                        // A blank balance shows 0 and skips the fee line entirely. The fee line is
                        // also left unchanged when alipayHandFee is null.
                        if (balance.isNullOrBlank()) {
                            binding.hintText.text = "钱包余额：0"
                        } else {
                            binding.hintText.text = "钱包余额：$balance"
                            val alipayHandFee = it.alipayHandFee
                            alipayHandFee?.let { fee ->
                                if (fee > BigDecimal.ZERO) {
                                    binding.counterText.text =
                                        String.format(
                                            getString(R.string.withdrawal_hint_text2),
                                            "收取" + fee + "%的手续费"
                                        )
                                } else {
                                    binding.counterText.text =
                                        String.format(
                                            getString(R.string.withdrawal_hint_text2),
                                            "不收取手续费"
                                        )
                                }
                            }
                        }
                    }
                }
            }).toSubscribe()
        )
    }

    /**
     * Sends an empty parameter map, used for the binding query, which takes no arguments.
     */
    private fun buildEmptyBody(): RequestBody {
        val params = HashMap<String, Any>()
        return RequestBodies.formatBody(params)
    }

    private fun buildCashOutBody(): RequestBody {
        val params = HashMap<String, Any>()
        params["cash"] = binding.inputField.text.toString().trim()
        // type is fixed at 1 for every withdrawal body built here.
        params["type"] = 1
        return RequestBodies.formatBody(params)
    }

    /**
     * 获取用户绑定信息
     */
    private fun loadUserVerify() {
        addSubscription(HttpHelper.Builder.builder(api.queryAlipay(buildEmptyBody()))
            .callback(object : ResultCallback<BaseEntity<UserVerifyEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(data: BaseEntity<UserVerifyEntity>) {
                    data.data?.let {
                        alipayAccount = it.alipayAccountNo
                        // A blank account number leaves alipayBound false, so the action button
                        // keeps rejecting withdrawals.
                        if (alipayAccount.isNullOrBlank()) {
                            binding.titleText.text = "未绑定支付宝"
                        } else {
                            alipayBound = true
                            binding.titleText.text = "支付宝账户($alipayAccount)"
                        }
                    }
                }
            }).toSubscribe()
        )
    }

    private fun requestCashOut(cash: String) {
        // The server computes tax from the amount in the body. The returned entity and the amount
        // are passed to TaxCashOutDetailActivity, which is opened with requestCode so
        // onActivityResult can clear the field on success.
        addSubscription(HttpHelper.Builder.builder(api.calculateTaxFee(buildCashOutBody()))
            .callback(object : ResultCallback<BaseEntity<TaxCashOutEntity>>() {
                override fun onData(data: BaseEntity<TaxCashOutEntity>) {
                    data.data?.let {
                        RouterManager.getInstance()
                            .build("/module_mine/TaxCashOutDetailActivity")
                            .withSerializable("taxCashOutEntity", it)
                            .withString("cash", cash)
                            .navigation(context, requestCode)
                    }
                }
            }).toSubscribe()
        )
    }

    private fun addAmountWatcher() {
        //监听小数点
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    val temp = editable.toString()
                    // Keeps at most two digits after the first dot. For "12.345" the dot is at
                    // index 2 and 6-2-1=3 exceeds 2, so deleting from index 5 leaves "12.34". The
                    // delete calls the watcher again, which then finds only two digits and stops.
                    if (temp.contains(".")) {
                        val posDot = temp.indexOf(".")
                        if (temp.length - posDot - 1 > 2) {
                            editable.delete(posDot + 3, editable.length)
                        }
                    }
                }
            }
        })
    }
}
