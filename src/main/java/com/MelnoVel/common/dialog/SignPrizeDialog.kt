/*
 * Shows a centred sign-in reward dialog built from a package configuration. The configuration goes
 * to the package view together with a RefreshCallback. When that view fires onRefresh, a sign-in
 * request is sent; on success the caller's refresh runs, a UserPackageDialog for today's prize
 * opens and this dialog closes.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.entity.UserPackageConfigEntity
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.UserPackageItemBinding
import com.MelnoVel.app.R
import app.zenraren.SignCallback
import app.zenraren.WalletRepository

class SignPrizeDialog(
    context: Context,
    signConfigEntity: UserPackageConfigEntity,
    private val refresh: () -> Unit
) : Dialog(context, R.style.dialogTheme) {
    private lateinit var binding: UserPackageItemBinding
    private var config: UserPackageConfigEntity? = signConfigEntity

    /**
     * Bridges the package view back to this dialog; its only implementation here sends the sign-in
     * request.
     */
    interface RefreshCallback {
        fun onRefresh()
    }

    private fun setupPrizeView() {
        binding.badgeView.clickWithTrigger {
            dismiss()
        }

        config?.let {
            // The inner it is a prize entry, not the config; first is null when no entry is marked
            // as today, and that null is passed to UserPackageDialog.
            val first = it.signPrizeList?.firstOrNull { it.isToday }
            binding.packageView.bindSignConfig(it, object : RefreshCallback {
                override fun onRefresh() {
                    WalletRepository.getInstance().giftBagSignIn(
                        object : SignCallback {
                            override fun onSignSuccess() {
                                refresh()
                                UserPackageDialog(context, first).show()
                                dismiss()
                            }
                        })
                }
            }, it.isSignToday)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserPackageItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPrizeView()
    }

    override fun show() {
        super.show()
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(layoutParams)
    }
}
