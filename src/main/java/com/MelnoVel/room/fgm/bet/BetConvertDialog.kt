/*
 * Centered popup that turns the loaded balance, ten units per item, into a chosen whole number of
 * items. On creation it binds the layout, wires the back, minus, plus and confirm buttons, starts
 * the balance request and attaches a watcher to the input field. Every button check and the
 * watcher compare against diamondBalance, which the balance callback sets. updateUi keeps the two
 * labels and the buttons' selected flags in step with the amount, and a selected plus or minus
 * button ignores clicks. Confirming posts amount × 10 with gameType 5; on success the popup
 * dismisses itself and then calls onClick.
 */
package com.melnovel.room.fgm.bet

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.MengxinCoinEntity
import com.lxj.xpopup.core.CenterPopupView
import app.binding.InputBarBinding
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R

/**
 * 兑换对话框
 */
@SuppressLint("ViewConstructor")
class BetConvertDialog(val mContext: Context, var onClick: () -> Unit) :
        CenterPopupView(mContext) {

    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    private lateinit var binding: InputBarBinding
    private val subscriptions = CompositeSubscription()

    override fun getImplLayoutId(): Int = R.layout.dialog_bet_convert

    override fun onCreate() {
        // Asks the window to keep the soft keyboard hidden when the popup appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding = InputBarBinding.bind(popupImplView)
        bindListeners()
        // The balance arrives asynchronously, so until its callback runs diamondBalance is 0 and
        // any amount of 1 or more is rejected as out of range.
        loadBalance()
        bindTextWatcher()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the requests registered with this dialog's subscriptions once the dialog leaves the
        // window.
        subscriptions.clear()
    }

    // 贝壳余额
    private var diamondBalance: Long = 0

    private fun exchange() {
        // The server receives the cost, not the item count: entering 3 sends diamond = 30.
        val params = hashMapOf<String, Any>(
                "diamond" to binding.inputField.text.toString().toLong() * 10,
                "gameType" to 5
        )
        val subscription = HttpHelper.Builder.builder(api.diamondConvert(RequestBodies.fromMap(params)))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(base: BaseEntity<String>) {
                        ToastUtils.show("兑换成功")
                        dismiss()
                        // onClick runs only after a successful response, once the popup has been
                        // dismissed.
                        onClick.invoke()
                    }
                })
                .toSubscribe()
        subscriptions.add(subscription)
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        val views = binding
        views.imageBack.clickWithTrigger {
            dismiss()
        }
        views.imageFilter.setOnClickListener {
            // Decrements only while updateUi has left this button unselected and a balance has
            // loaded; the text watcher then recomputes the labels from the new text.
            if (!views.imageFilter.isSelected && diamondBalance > 0) {
                val value = (binding.inputField.text.toString().toLong() - 1).toString()
                binding.inputField.setText(value)
            }
        }
        views.imageVoice.setOnClickListener {
            if (!views.imageVoice.isSelected) {
                // The cap is balance / 10 with integer division: a balance of 95 allows at most 9,
                // so plus stops at 9.
                if (binding.inputField.text.toString().toLong() < diamondBalance / 10) {
                    val value = (binding.inputField.text.toString().toLong() + 1).toString()
                    binding.inputField.setText(value)
                }
            }
        }
        // Checks run in order (empty, below 1, over balance), and the first failure shows its
        // message and stops; with balance 95, entering 10 costs 100 and is rejected.
        views.imageClear.clickWithTrigger {
            // 未输入数量
            if (binding.inputField.text.isNullOrEmpty()) {
                ToastUtils.show("请输入兑换数量")
                return@clickWithTrigger
            }
            // 最小兑换1
            if (binding.inputField.text.toString().toLong() <= 0) {
                ToastUtils.show("兑换数量至少为1")
                return@clickWithTrigger
            }
            // 超出可兑换提示
            if (binding.inputField.text.toString().toLong() * 10 > diamondBalance) {
                ToastUtils.show("超出可兑换范围")
                return@clickWithTrigger
            }
            if (diamondBalance > 0) {
                exchange()
            }
        }
    }

    private fun bindTextWatcher() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including setText from the plus and minus buttons, so button
            // clicks reach the labels through here.
            override fun afterTextChanged(s: Editable?) {
                // 1. 空,0,1的处理
                if (s.isNullOrEmpty()) {
                    updateUi(0, plusEnable = true, minusEnable = true)
                    return
                }
                // 非法字符的处理
                // 全为数字的情况
                if (!s.toString().matches("\\d*".toRegex())) {
                    // Text with non-digits leaves the labels and buttons as they were.
                    return
                }
                // 钻石不足
                if (s.toString().toLong() * 10 > diamondBalance || s.toString().toLong() < 0) {
                    // An amount over the cap only shows a toast; the labels keep their previous
                    // values and the text stays in the field.
                    ToastUtils.show("超出可兑换范围")
                    return
                }
                if (s.toString().toLong() == 0L) {
                    // 最小限制
                    updateUi(0, plusEnable = false, minusEnable = true)
                    return
                } else if (s.toString().toLong() == 1L) {
                    // Checked before the cap, so with a balance of 10 to 19 (cap 1) an entry of 1
                    // takes this branch and plus stays unselected; the plus click's own cap check
                    // then keeps the value at 1.
                    updateUi(1, plusEnable = false, minusEnable = true)
                    return
                } else if (s.toString().toLong() == diamondBalance / 10) {
                    // 最大限制
                    updateUi(diamondBalance / 10, plusEnable = true, minusEnable = false)
                    return
                }
                // Amounts strictly between 1 and the cap leave both buttons unselected, and only
                // this branch posts the cursor move, 10 ms later, behind the current edit.
                updateUi(s.toString().toLong(), plusEnable = false, minusEnable = false)
                // 强制把光标移到末尾
                binding.inputField.postDelayed({ moveCursorToEnd() }, 10)
            }
        })
    }

    private fun moveCursorToEnd() {
        // Places the caret after the last character; an empty field is left alone.
        val length = binding.inputField.text.length
        if (length > 0) {
            binding.inputField.setSelection(length)
        }
    }

    private fun loadBalance() {
        val subscription = HttpHelper.Builder.builder(api.queryUserCashAccount())
                .callback(object : ResultCallback<BaseEntity<MengxinCoinEntity>>() {
                    override fun onData(base: BaseEntity<MengxinCoinEntity>) {
                        // With null data the balance stays 0 and the labels are not touched.
                        base.data?.let {
                            diamondBalance = it.diamond
                            // Resets the labels to an amount of 1 without changing the input text
                            // itself.
                            updateUi(1, plusEnable = false, minusEnable = true)
                            moveCursorToEnd()
                        }
                    }
                })
                .toSubscribe()
        subscriptions.add(subscription)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(cat: Long, plusEnable: Boolean, minusEnable: Boolean) {
        // The click handlers treat a selected button as disabled, so plusEnable = true blocks plus
        // and minusEnable = true blocks minus; the labels show amount × 10 as the cost and the
        // amount itself.
        binding.imageVoice.isSelected = plusEnable
        binding.imageFilter.isSelected = minusEnable
        // 消耗的贝壳
        binding.textHint.text = "贝壳x${cat * 10}"
        // 兑换的猫粮数量
        binding.textCancel.text = "猫粮x${cat}"
    }

}
