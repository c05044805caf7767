/*
 * Shows a confirmation panel with the amount to cash out and one action button, which dismisses
 * the panel and calls CommitListener.commit(). Builder sets cash and the listener on a dialog
 * created up front. Both must be set before the first show(), because onCreate copies them into
 * the view only then.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding4.ActionPanelBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

class CashOutDialog(context: Context) : Dialog(context, R.style.dialogStyle) {

    private lateinit var binding: ActionPanelBinding
    /**
     * Defaults to "0" and is displayed after a ￥ sign exactly as given, with no formatting.
     */
    var cash: String = "0"
    var commitListener: CommitListener? = null

    interface CommitListener {
        fun commit()
    }

    class Builder(context: Context) {
        private val dialog: CashOutDialog = CashOutDialog(context)

        fun setCash(cash: String): Builder {
            dialog.cash = cash
            return this
        }

        fun setCommitListener(listener: CommitListener?): Builder {
            dialog.commitListener = listener
            return this
        }

        fun getDialog(): CashOutDialog {
            return dialog
        }
    }

    private fun setupViews() {
        binding.messageText.text = "转出：￥$cash"
        binding.actionButton.clickWithTrigger {
            dismiss()
            commitListener?.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionPanelBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
        // On a focusable dialog window this flag keeps the window from interacting with the soft
        // keyboard.
        this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Neither the back key nor an outside touch closes the panel, so it closes only when
        // dismissed, such as by the action button.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        this.setupViews()
    }

    override fun show() {
        super.show()
        val attributes = this.window!!.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = attributes
    }
}
