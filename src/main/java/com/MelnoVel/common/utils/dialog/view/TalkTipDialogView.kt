/*
 * A full-screen tip popup. When shown, it plays the bundled slide.svga animation in svgaView and
 * makes closeButton dismiss it.
 */
package com.melnovel.common.utils.dialog.view

import com.lxj.xpopup.impl.FullScreenPopupView
import databinding.TalkTipBinding
import media.SvgaLoader
import com.MelnoVel.app.R

class TalkTipDialogView protected constructor() : FullScreenPopupView(null) {
    private lateinit var binding: TalkTipBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialogTalkTip
    }


    override fun onCreate() {
        super.onCreate()
        binding = TalkTipBinding.bind(popupImplView)
    }

    override fun onShow() {
        SvgaLoader.get().with(context!!)
            .load("file:///android_asset/slide.svga")
            .into(binding.svgaView)

        super.onShow()
        // This listener is set after super.onShow and again on every show.
        binding.closeButton.setOnClickListener { dismiss() }
    }

}
