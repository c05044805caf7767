/*
 * Converts a user's gift income into the diamond currency. Each resume reloads today's income, the
 * diamond balance and the fee rate from the wallet endpoint. The fee rate feeds calcExchangeRate,
 * which a text watcher on input g uses to show the estimated count in f as the user types.
 * Confirming posts the typed amount to the transfer endpoint and, on success, opens the conversion
 * detail page. A not-verified error code instead offers to open real-name verification.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.formatCountTruncated
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.BalanceRecordEntity

import app.base.BaseActivity
import app.constants.HttpCode
import app.ui.binding.ContentFormBinding
import app.http.ResultCallback
import http.fromMap
import res.R
import app.api.MineApi

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

/**
 * 虚拟礼物兑砖石（新版）页面
 * 礼物可用 × (100 − 手续费%) ÷ 10 = 砖石数量
 */
@ARouter(path = "/module_mine/ExchangeNewActivity")
class ExchangeNewActivity : BaseActivity<ContentFormBinding>() {

    /**
     * Assigned in initPresenter; both network methods below read it.
     */
    private lateinit var api: MineApi
    // 今日收入金额，用于全部按钮
    private var todayIncome = ""
    // 手续费比例，默认 10%
    private var handFeeRate = 10.0

    override fun createBinding() = ContentFormBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(MineApi::class.java)
    }

    override fun initViews() {
        // 返回
        binding.s.clickWithTrigger { finish() }
        // 了解礼物服务规则
        binding.v.clickWithTrigger {
            WebActivity.start(this, "https://protocol.service.example/gift_service.html", "虚拟礼物服务条款")
        }
        // 全部：填入今日收入的整数部分并计算可得数量
        binding.b.clickWithTrigger {
            // todayIncome stays empty until an income load has set it, so a tap before then does
            // nothing.
            if (todayIncome.isBlank())
                return@clickWithTrigger
            // Only the part before the decimal point is filled in, so "123.45" puts "123" in g; a
            // value without a point is used whole.
            val index = todayIncome.indexOf(".")
            if (index == -1) {
                binding.g.setText(todayIncome)
                binding.g.setSelection(binding.g.text.length)
                // setText on g above fires the watcher, which fills f with the rounded count, so
                // "50" with rate 9.0 leaves "450" in f.
            } else {
                val yuan = todayIncome.substring(0, index)
                binding.g.setText(yuan)
                binding.g.setSelection(binding.g.text.length)
            }
        }
        // 确定转换（按用户输入的礼物可用金额兑换）
        binding.h.clickWithTrigger {
            // The amount sent is exactly what the user typed; no range or format check is made
            // here beyond blankness.
            val balance = binding.g.text.toString()
            if (balance.isBlank()) {
                ToastUtils.show("请输入转换金额")
                return@clickWithTrigger
            }
            convertBalance(balance)
        }

        // 礼物可用输入框监听，实时计算砖石可得 = 礼物可用 × (100 - 手续费%) / 10
        binding.g.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input that BigDecimal cannot parse, such as a lone ".", throws and is reported
                // by the toast in the catch, while f keeps its previous value.
                try {
                    val value = s?.toString()
                    if (value.isNullOrBlank()) {
                        binding.f.setText("0")
                    } else {
                        // Rounds to a whole count with HALF_DOWN, so with the default 10% fee the
                        // rate is 9.0 and "12.5" gives 112.5, shown as "112".
                        binding.f.setText(
                            value.toBigDecimal()
                                .multiply(BigDecimal(calcExchangeRate()))
                                .setScale(0, RoundingMode.HALF_DOWN)
                                .toString()
                        )
                    }
                } catch (e: Exception) {
                    ToastUtils.show(e.message)
                }
            }
        })
    }

    /**
     * 获取钱包收入数据
     */
    private fun loadWalletIncome() {
        addSubscription(HttpHelper.Builder.builder(api.walletIncome)
            .callback(object : ResultCallback<BaseEntity<WalletIncomeEntity?>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(response: BaseEntity<WalletIncomeEntity?>) {
                    // A response with no data leaves every field and todayIncome unchanged.
                    val entity = response.data ?: return
                    if (entity.todayIncome.isNullOrBlank()) {
                        binding.u.text = "0"
                    } else {
                        binding.u.text = MoneyFormatter.format(entity.todayIncome)
                    }
                    // Stored raw rather than formatted, because the 全部 button looks for its
                    // decimal point.
                    todayIncome = entity.todayIncome!!

                    binding.e.text = formatCountTruncated(entity.diamond)

                    // 保存手续费并展示
                    entity.incomeHandFee?.let { fee ->
                        handFeeRate = if (fee.toDouble() > 100) 100.0 else fee.toDouble()
                        // The stored rate was just clamped to at most 100, so a fee of 120 gives a
                        // rate of 0 and every estimate becomes 0, while the hint text still shows
                        // the unclamped fee; a null fee keeps the previous rate, 10 by default.
                        if (fee > BigDecimal.ZERO) {
                            binding.r.setText(String.format(
                                getString(R.string.exchange_hint_text3),
                                "收取${fee}%的手续费"))
                        } else {
                            binding.r.setText(String.format(
                                getString(R.string.exchange_hint_text3),
                                "不收取手续费"))
                        }
                    }
                }
            }).toSubscribe())
    }

    /**
     * 转换砖石
     */
    private fun convertBalance(balance: String) {
        // The amount goes to the server as a string under the key "balance".
        val params: MutableMap<String, Any?> = HashMap()
        params["balance"] = balance
        addSubscription(HttpHelper.Builder.builder(api.transferToDiamond(params.fromMap()))
            .callback(object : ResultCallback<BaseEntity<BalanceRecordEntity?>>() {
                override fun onData(response: BaseEntity<BalanceRecordEntity?>) {
                    if (response.data != null) {
                        // Clearing g fires the watcher, which resets f to "0" before the detail
                        // page opens.
                        binding.g.setText("")
                        ToastUtils.show("转换成功")

                        response.data?.let {
                            // diamond is passed as-is, while amountUse and fee go through
                            // formatDecimal and are divided by 1000.
                            RouterManager.getInstance()
                                .build("/module_mine/GiftConvertDetailActivity")
                                .withString(
                                    "diamond",
                                    it.diamond.toString())
                                .withString("amountUse", formatDecimal(it.amountUse))
                                .withString("fee", formatDecimal(it.fee))
                                .navigation(this@ExchangeNewActivity)
                        }
                    }
                }

                // Only the not-verified code gets a response here; any other error code gets no
                // handling in this callback.
                override fun onErrorMessage(code: Int) {
                    if (code == HttpCode.HTTP_CODE_NO_VERIFY.code) {
                        CommonDialog.Builder(this@ExchangeNewActivity)
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，转换贝壳必须进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener {
                                override fun cancel() {}
                                override fun commit() {
                                    RouterManager.getInstance()
                                        .build("/module_mine/VerifyPreActivity")
                                        .navigation(this@ExchangeNewActivity)
                                }
                            }).getDialog().show()
                    }
                }
            }).toSubscribe())
    }

    /**
     * 计算兑砖石比例 = (100 - 手续费%) / 10
     */
    private fun calcExchangeRate(): Double {
        // With the default fee of 10 this is (100 − 10) / 10 = 9.0; with a fee of 0 it is 10.0.
        return (100 - handFeeRate) / 10
    }

    /**
     * 将数值除以 1000 并四舍五入保留两位小数
     */
    private fun formatDecimal(value: BigDecimal): String {
        // 12345 becomes 12.345, rounded HALF_UP to "12.35"; the scale is always two, so 5000 gives
        // "5.00".
        return value.divide(BigDecimal(1000), 2, RoundingMode.HALF_UP).toString()
    }

    /**
     * Reloading on every resume also refreshes the fee rate and income after returning from
     * verification or the detail page.
     */
    override fun onResume() {
        super.onResume()
        // 时时刷新数据
        loadWalletIncome()
    }
}
