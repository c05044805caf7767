/*
 * Shows one lucky-draw result as a full-screen popup, with its name, count or business text, an
 * optional price and a thumbnail. The second constructor stores the result, the coin-icon flag and
 * the tap callback. onCreate binds the layout and calls updateViews once, which fills the views
 * and starts the SVGA animation. Without a result the popup closes as soon as it is created.
 */
package com.melnovel.common.utils.dialog.view.room

import android.annotation.SuppressLint
import android.content.Context
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.impl.FullScreenPopupView
import app.binding4.SvgaItemBinding2
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class LuckyResultSingleView : FullScreenPopupView {
    interface ClickCallback {
        fun onClick()
    }

    private lateinit var binding: SvgaItemBinding2
    private var result: LuckyResultEntity? = null
    /**
     * This flag only matters when the price is non-zero, because a zero price hides the price view
     * entirely.
     */
    private var showCoinIcon = false
    private var callback: ClickCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, result: LuckyResultEntity, showCoinIcon: Boolean, callback: ClickCallback) : this(context) {
        this.result = result
        this.showCoinIcon = showCoinIcon
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.view_lucky_result_single

    override fun onCreate() {
        super.onCreate()
        binding = SvgaItemBinding2.bind(popupImplView)
        updateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        val result = result
        if (result == null) {
            dismiss()
            return
        }
        with(binding) {
            labelText.text = result.giftName
            // A non-blank businessStr takes precedence over giftNum. Null, empty or
            // whitespace-only text falls back to the number.
            if (result.businessStr.isNullOrBlank()) valueText.text = result.giftNum.toString() else valueText.text = result.businessStr
            // A price of exactly 0 hides the price text. Any other value shows it, for example 50
            // is shown as "50".
            if (result.price == 0L) tvGiftPrice.setGone() else {
                tvGiftPrice.setVisible()
                tvGiftPrice.text = result.price.toString()
                // The coin is set as the right-hand compound drawable. When the flag is false no
                // drawable is set here, so the layout's own drawables stay.
                if(showCoinIcon) tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_coin_small, 0)
            }
            ImageLoader2.loadThumbnail(context, result.giftIcon, -1, -1, imageView = iconImageTwo)
            // Tapping plainText runs the callback, if one is set, and then dismisses the popup.
            plainText.clickWithTrigger {
                callback?.onClick()
                dismiss()
            }
            SvgaLoader.getInstance().with(context).load("file:///android_asset/turnplate_award3.svga").into(svgaView)
        }
    }
}
