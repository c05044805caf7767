/*
 * Shows the daily sign-in panel for a given sign configuration. When the panel asks to sign in, it
 * calls the wallet repository, and a successful sign-in opens the reward dialog with the returned
 * data and closes this one. The configuration and the today-signed flag reach the sign view in
 * setupViews, which onCreate runs after inflating the layout.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.entity.SignConfigEntity
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R
import app.zenraren.SignCallback
import app.zenraren.WalletRepository
import app.binding4.SignImageBinding

class SignDialog(
    context: Context,
    signConfigEntity: SignConfigEntity
) : Dialog(context, R.style.dialogTheme) {
    private lateinit var binding: SignImageBinding
    private var signConfigEntity: SignConfigEntity? = signConfigEntity

    /**
     * Contract the sign view uses to request a sign-in; this dialog hands an implementation of it
     * to signView.
     */
    interface SignDialogListener {
        fun onSignRequest()
    }
    private fun setupViews() {
        binding.secondImage.clickWithTrigger {
            dismiss()
        }
        signConfigEntity?.apply {
            binding.signView.bindSignConfig(this, object : SignDialogListener {
                override fun onSignRequest() {
                    // Only onSignSuccess is overridden; the callback's other members keep their
                    // default bodies.
                    WalletRepository.instance.signIn(object : SignCallback {
                        override fun onSignSuccess(data: SignEntity) {
                            super.onSignSuccess(data)
                            // The reward dialog is built on the same context and shown before this
                            // dialog dismisses itself.
                            com.melnovel.common.dialog.SignRewardDialog(context, data).show()
                            dismiss()
                        }
                    })
                }
            }, signConfigEntity!!.isSignToday)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun show() {
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }
}
