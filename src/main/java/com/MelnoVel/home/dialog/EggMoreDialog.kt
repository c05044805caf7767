/*
 * Attached popup menu with two entries. The record entry opens EggRecordDialog as a new popup
 * without shadow or drag, which closes on an outside touch. The intro entry opens a WebActivity
 * page with a fixed title. Each entry dismisses this menu after starting its target.
 */
package com.melnovel.home.dialog

import android.content.Context

import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.R
import com.lxj.xpopup.core.AttachPopupView

import com.lxj.xpopup.XPopup

import ui.binding.EggMoreBinding

class EggMoreDialog(val mContext: Context) : AttachPopupView(mContext) {

    private lateinit var binding: EggMoreBinding

    private fun setupClicks() {
        binding.recordText.clickWithTrigger {
            XPopup.Builder(mContext)
                .hasShadowBg(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(EggRecordDialog(mContext))
                .show()
            dismiss()
        }

        binding.introText.clickWithTrigger {
            WebActivity.start(
                mContext,
                "https://protocol.example/h5_lnik.html?id=115",
                "惊喜扭蛋机"
            )
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_egg_more
    }

    override fun onCreate() {
        // The binding wraps popupImplView, the view inflated from getImplLayoutId, and must exist
        // before setupClicks reaches its views.
        binding = EggMoreBinding.bind(popupImplView)
        setupClicks()
    }
}
