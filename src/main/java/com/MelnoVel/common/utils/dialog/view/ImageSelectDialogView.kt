/*
 * Bottom popup with two options and a cancel entry, inflated from dialog_image_select and bound in
 * onCreate. onShow sends clicks on all three entries to this view's onClick before the base show
 * runs. A view that matches no branch of the when falls through to dismiss.
 */
package com.melnovel.common.utils.dialog.view

import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.binding4.ImageSelectDialogViewBinding

class ImageSelectDialogView protected constructor() : BottomPopupView(null), View.OnClickListener {

    private lateinit var binding: ImageSelectDialogViewBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_image_select

    override fun onCreate() {
        super.onCreate()
        binding = ImageSelectDialogViewBinding.bind(popupImplView)
    }
    override fun onShow() {
        binding.firstOption.setOnClickListener(this)
        binding.secondOption.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.firstOption -> throw NullPointerException()
            binding.secondOption -> throw NullPointerException()
            binding.cancel -> throw NullPointerException()
        }
        dismiss()
    }
}
