/*
 * Lets the user convert a weekly honor value into another currency. On start it fetches the
 * current honor, divides it by 1000 truncated to two decimals, shows the result and keeps it in
 * balanceText. Typing an amount in inputTwo mirrors ten times that amount into inputOne, and
 * tapping titleText fills in the integer part of the stored balance. The exchange button posts the
 * typed amount; on success it clears the input and reloads the balance, while error code 909 opens
 * a dialog that leads to identity verification. Both network methods dereference api with !!, so
 * they must not run before initPresenter has set it.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.ui.binding.FormConstraintBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.CurrentWeekAchvEntity
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.RoundingMode

@ARouter(path = "/module_mine/HonorExchangeActivity")
class HonorExchangeActivity : BaseActivity<FormConstraintBinding>() {
    /**
     * Null until initPresenter assigns it; exchange and loadCurrentHonor use !! on it.
     */
    private var api: ApiService? = null
    /**
     * Holds the last balance text written by loadCurrentHonor, such as "12.34" or "0". It stays
     * empty until the first response arrives, and while it is empty a tap on titleText does
     * nothing.
     */
    private var balanceText: String = ""

    override fun initViews() {
        //返回
        binding.thumbImage.setOnClickListener {
            finish()
        }
        //兑换记录
        binding.hintText.setOnClickListener {
            RouterManager.getInstance().build("/module_mine/HonorExchangeRecordActivity").navigation(this)
        }
        //填入当前余额的整数部分
        binding.titleText.setOnClickListener {
            if (balanceText.isBlank()) {
                return@setOnClickListener
            }
            // Example: "12.34" gives position 2 and fills inputTwo with "12". That setText already
            // fires the watcher, which writes "120" into inputOne; the next setText on inputOne
            // then replaces it with the Double form "120.0".
            val position = balanceText.indexOf(".")
            if (position == -1) {
                binding.inputTwo.setText(balanceText)
                binding.inputTwo.setSelection(binding.inputTwo.text.length)
                binding.inputOne.setText((balanceText.toDouble() * 10).toString())
            } else {
                val pointFront = balanceText.substring(0, position)
                binding.inputTwo.setText(pointFront)
                binding.inputTwo.setSelection(binding.inputTwo.text.length)
                binding.inputOne.setText((pointFront.toDouble() * 10).toString())
            }
        }
        //立即兑换
        binding.actionButton.setOnClickListener {
            // Only blankness is checked here; the raw text is sent to the server as typed.
            val money = binding.inputTwo.text.toString()
            if (money.isBlank()) {
                ToastUtils.show("请输入兑换金额")
            } else {
                exchange(money)
            }
        }
        //输入金额按 1:10 换算
        binding.inputTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val string = s?.toString()
                    // An emptied field shows "0" rather than leaving the last converted value.
                    if (string.isNullOrBlank()) {
                        binding.inputOne.setText("0")
                    } else {
                        // BigDecimal keeps the typed scale exactly: "12" becomes "120" and "1.5"
                        // becomes "15.0", with no Double rounding.
                        binding.inputOne.setText(BigDecimal(string).multiply(BigDecimal(10)).toString())
                    }
                } catch (e: Exception) {
                    // Text that BigDecimal cannot parse, such as "." or "-", throws
                    // NumberFormatException. Its message is toasted and inputOne keeps its
                    // previous value.
                    ToastUtils.show(e.message)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.contentLayout)
        api = retrofit.createService(ApiService::class.java)
        // Must follow the api assignment, because loadCurrentHonor dereferences api with !!.
        loadCurrentHonor()
    }

    private fun exchange(money: String) {
        addSubscription(HttpHelper.Builder.builder(api!!.convertAchv(buildExchangeBody(money)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(baseEntity: BaseEntity<String>) {
                    // Clearing inputTwo also fires the watcher, which resets inputOne to "0".
                    binding.inputTwo.setText("")
                    ToastUtils.show("兑换成功")
                    // Refetches so that both the displayed balance and balanceText reflect the
                    // deducted amount.
                    loadCurrentHonor()
                }

                override fun onErrorMessage(errormessage: Int) {
                    //909：需要先实名认证
                    val tag = 909
                    // Only code 909 gets handling in this callback; any other error code shows
                    // nothing here.
                    if (errormessage == tag) {
                        CommonDialog.Builder(this@HonorExchangeActivity).setTopTitle("温馨提示").setTitle("根据相关规定，兑换贝壳必须进行实名认证")
                            .setCancelText("取消").setCommitText("去实名").setListener(object : CommonDialog.DialogListener {
                                override fun cancel() {

                                }

                                override fun commit() {
                                    RouterManager.getInstance()
                                        .build("/module_mine/VerifyPreActivity").navigation(this@HonorExchangeActivity)
                                }
                            }).getDialog().show()
                    }
                }
            }).toSubscribe()
        )
    }

    private fun loadCurrentHonor() {
        addSubscription(HttpHelper.Builder.builder(api!!.currentWeekAchv)
            .callback(object : ResultCallback<BaseEntity<CurrentWeekAchvEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(baseEntity: BaseEntity<CurrentWeekAchvEntity>) {
                    baseEntity.data?.let {
                        //荣誉值按 1000:1 换算，向下保留两位小数
                        val honor = if (it.currentHonor > BigDecimal.ZERO) {
                            // Dividing by 1000 always terminates, so no MathContext is needed.
                            // Example: 12345 becomes 12.345, and rounding DOWN gives "12.34". A
                            // zero or negative honor shows "0".
                            it.currentHonor.divide(BigDecimal(1000)).setScale(2, RoundingMode.DOWN).toString()
                        } else {
                            "0"
                        }
                        binding.detailText.setText(honor)
                        balanceText = honor
                        // The diamond count is shown exactly as received, with no scaling.
                        binding.labelText.text = it.diamond.toString()
                    }
                }
            }).toSubscribe()
        )
    }

    private fun buildExchangeBody(balance: String): RequestBody {
        val map = HashMap<String, Any>()
        // The amount goes out under "balance" as the string the user typed, not as a number.
        map["balance"] = balance
        return RequestBodies.formatBody(map)
    }

    override fun createBinding() = FormConstraintBinding.inflate(layoutInflater)
}
