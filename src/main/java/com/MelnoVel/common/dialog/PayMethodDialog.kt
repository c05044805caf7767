/*
 * Presents a bottom-aligned payment picker for an amount and reports the chosen method code to a
 * callback. onCreate inflates the layout, asks UserApi which gateways are enabled and what the
 * wallet balance is, then wires the options. payType holds the selection as the code of the last
 * tapped row, and the confirm button passes it to the function from setPayListener before
 * dismissing. mode decides whether the balance row is shown and which code is preselected.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.room.callback.PayWaySwitchListener
import app.room.callback.UserApi
import app.room.callback.WalletIncomeCallback
import com.melnovel.common.entity.PayWaySwitchEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.ProfileDetailBinding
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class PayMethodDialog constructor(context: Context, private val money: String, private var mode: Int = 1) :
    Dialog(context, R.style.dialogTheme) {
    private lateinit var binding: ProfileDetailBinding

    /**
     * The title shows the balance only once the asynchronous callback fires; until then it keeps
     * its layout text.
     */
    private fun loadBalance() {
        UserApi.getInstance()?.getIncome(object : WalletIncomeCallback {
            override fun onWalletIncome(data: WalletIncomeEntity) {
                binding.titleText.text = "余额:￥" + data.balance
            }
        })
    }

    /**
     * Must be set through setPayListener before confirm is tapped, since reading an unset lateinit
     * throws.
     */
    private lateinit var payListen: (Int) -> Unit

    /**
     * Codes used here: 1 for the wx row, 2 for the alipay row, 3 for the cash row.
     */
    private var payType = 2

    private fun setupPayOptions() {
        binding.labelOne.text = "¥$money"
        if (mode == 1) {
            //贝壳
            payType = 3
            // Shows ten units per whole unit of money, e.g. "6" gives 60; money must parse as an
            // integer here.
            binding.moneyText1.text = (money.toInt() * 10).toString() + " 贝壳"
            binding.moneyText1.setVisible()
            binding.cashLayout.setVisible()
        } else {
            payType = 2
            binding.moneyText1.setGone()
            binding.cashLayout.setGone()
        }
        binding.actionText.clickWithTrigger {
            payListen(payType)
            dismiss()
        }
        // Each row stores its code and checks only its own icon: badgeView for cash, iconView for
        // alipay, arrowIcon for wx.
        binding.cashLayout.clickWithTrigger {
            payType = 3
            binding.badgeView.setImageResource(R.drawable.checkedIcon)
            binding.iconView.setImageResource(R.drawable.uncheckedIcon)
            binding.arrowIcon.setImageResource(R.drawable.uncheckedIcon)
        }
        binding.alipayLayout.clickWithTrigger {
            payType = 2
            binding.badgeView.setImageResource(R.drawable.uncheckedIcon)
            binding.iconView.setImageResource(R.drawable.checkedIcon)
            binding.arrowIcon.setImageResource(R.drawable.uncheckedIcon)
        }
        binding.wxLayout.clickWithTrigger {
            payType = 1
            binding.badgeView.setImageResource(R.drawable.uncheckedIcon)
            binding.arrowIcon.setImageResource(R.drawable.checkedIcon)
            binding.iconView.setImageResource(R.drawable.uncheckedIcon)
        }
    }

    fun setPayListener(payListen: (Int) -> Unit) {
        this.payListen = payListen
    }

    /**
     * Only reveals rows whose switch equals 1 and never hides any, so their starting visibility
     * comes from the layout.
     */
    private fun loadPaySwitch(){
        UserApi.getInstance()?.getPayWaySwitch(object : PayWaySwitchListener {
            override fun onPayWaySwitch(data: PayWaySwitchEntity) {
                if (data.aliPaySwitchState == 1) {
                    binding.alipayLayout.setVisible()
                }
                if (data.wxPaySwitchState == 1) {
                    binding.wxLayout.setVisible()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadPaySwitch()
        loadBalance()
        setupPayOptions()
    }

    override fun show() {
        super.show()
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(layoutParams)
    }
}
