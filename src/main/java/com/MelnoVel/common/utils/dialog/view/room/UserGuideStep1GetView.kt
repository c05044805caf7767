/*
 * Shows a centered popup with an amount and a confirm button. Confirming dismisses it, and every
 * detach runs onClick.
 */
package com.melnovel.common.utils.dialog.view.room

import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import java.math.BigDecimal

class UserGuideStep1GetView protected constructor() : CenterPopupView(null) {

    /**
     * Must be assigned before the popup is created, or bindViews throws when reading it.
     */
    lateinit var amount: BigDecimal
    lateinit var onClick: () -> Unit
        private set

    override fun getImplLayoutId() = R.layout.USER_GUIDE_STEP1_GET_LAYOUT

    override fun onCreate() {
        super.onCreate()
        bindViews()
    }

    /**
     * Runs on every detach, not only after the button, and throws if onClick was never
     * initialized.
     */
    override fun onDetachedFromWindow() {
        onClick.invoke()
        super.onDetachedFromWindow()
    }

    private fun bindViews() {

        val amountText = findViewById<TextView>(R.id.AMOUNT_TEXT)
        val confirmButton = findViewById<TextView>(R.id.CONFIRM_BUTTON)

        amountText.setText(amount.toString())

        confirmButton.setOnClickListener { v ->
            dismissOnClick(v)
        }
    }


    private fun dismissOnClick(view: View) {
        dismiss()
    }

}
