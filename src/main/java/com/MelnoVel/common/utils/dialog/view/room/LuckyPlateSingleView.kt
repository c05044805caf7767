/*
 * Shows a single plate prize as a full-screen popup, filled from the PlateInfoEntity passed to the
 * second constructor. onCreate binds the inflated layout and then calls updateViews, which fills
 * in the texts, loads the goods icon and starts an SVGA animation. The data must be set before the
 * popup is created, because updateViews runs only once. With the one-argument constructor
 * plateInfo stays null, so the popup dismisses itself at once.
 */
package com.melnovel.common.utils.dialog.view.room

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.melnovel.common.entity.PlateInfoEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.impl.FullScreenPopupView
import app.binding4.SvgaItemBinding
import media.SvgaLoader
import com.MelnoVel.app.R

class LuckyPlateSingleView : FullScreenPopupView {
    interface ClickCallback {
        fun onClick()
    }

    private lateinit var binding: SvgaItemBinding
    private var plateInfo: PlateInfoEntity? = null
    private var callback: ClickCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, plateInfo: PlateInfoEntity, callback: ClickCallback) : this(context) {
        this.plateInfo = plateInfo
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.view_lucky_plate_single

    override fun onCreate() {
        super.onCreate()
        // The binding is assigned before updateViews, because reading the lateinit binding before
        // it is set throws.
        binding = SvgaItemBinding.bind(popupImplView)
        updateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // rest of the method.
        val plateInfo = plateInfo
        if (plateInfo == null) {
            dismiss()
            return
        }
        with(binding) {
            secondaryText.text = plateInfo.num.toString()
            // Each useType of 1 or 2 appends its own unit suffix after goodsNum; any other value
            // leaves primaryText as the layout set it.
            if (plateInfo.useType == 1) {
                primaryText.text = "${plateInfo.goodsName}(${plateInfo.goodsNum}天)"
            } else if (plateInfo.useType == 2) {
                primaryText.text = "${plateInfo.goodsName}(${plateInfo.goodsNum}张)"
            }
            Glide.with(context).load(plateInfo.goodsIcon).into(rightIcon)
            // The callback fires before the dismiss; with no callback the tap only closes the
            // popup.
            valueText.clickWithTrigger {
                callback?.onClick()
                dismiss()
            }

            SvgaLoader.getInstance().with(context).load("file:///android_asset/turnplate_award3.svga").into(effectView)
        }
    }
}
