/*
 * Shows a cost reduction card built from the entity passed in, with image, title, original price,
 * reduced price and a discount label, all filled once in onCreate. Callers register
 * setSubmitListener before the user can tap rightButton, while leftButton only dismisses.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.binding4.PanelStatsBinding
import app.image.ImageUtils
import com.melnovel.common.entity.UseCostReductionCardEntity
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger

class ReductionCardDialog(context: Context, private val reductionCardEntity: UseCostReductionCardEntity) : Dialog(context, R.style.dialogTheme) {

    /**
     * Lateinit, so tapping rightButton before setSubmitListener throws; the right button does not
     * dismiss, so closing is left to the listener.
     */
    private lateinit var submitButton: () -> Unit
    private lateinit var binding: PanelStatsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PanelStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageUtils.load(context, reductionCardEntity.smallImg, binding.bodyPriceIcon)
        binding.footerText.text = reductionCardEntity.title
        binding.valueText.text = reductionCardEntity.bodyPrice.toString()
        binding.secondValueText.text = reductionCardEntity.useBodyPrice.toString()
        // A ratio of 20 gives "-20%".
        binding.labelText.text = "-" + reductionCardEntity.ratio + "%"

        bindListeners()
    }
    override fun show() {
        super.show()
        val window = window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        // Both dimensions wrap the content and the dialog is centered, set after super.show() so
        // the window exists.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    private fun bindListeners() {
        binding.rightButton.clickWithTrigger { submitButton.invoke() }
        binding.leftButton.clickWithTrigger { dismiss() }
    }

    fun setSubmitListener(submitButton: () -> Unit) {
        this.submitButton = submitButton
    }
}
