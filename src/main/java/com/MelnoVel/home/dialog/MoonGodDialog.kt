/*
 * Shows a centered dialog with two destinations. Both the image and the frame of the match entry
 * open MMatchActivity, and both views of the web entry open WebActivity with a fixed page and
 * title. The close text dismisses the dialog.
 */
package com.melnovel.home.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import brivivex.BriviVexViewModel
import bindings.MoonGodBinding
import com.melnovel.common.base.dialog.CenterMvvmDialog
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.home.match.MMatchActivity

class MoonGodDialog : CenterMvvmDialog<BriviVexViewModel, MoonGodBinding>() {

    override fun initView() {
        // 关闭按钮
        viewBinding.tvClose.clickWithTrigger {
            dismiss()
        }
        viewBinding.ivMatch.clickWithTrigger {
            MMatchActivity.start(requireActivity())
        }
        viewBinding.flMatch.clickWithTrigger {
            MMatchActivity.start(requireActivity())
        }
        viewBinding.ivWeb.clickWithTrigger {
            openMoonGodWeb()
        }
        viewBinding.flWeb.clickWithTrigger {
            openMoonGodWeb()
        }
    }

    private fun openMoonGodWeb() {
        // Uses requireContext, so this must run only while the dialog is attached.
        WebActivity.start(requireContext(),"https://h5.app.example/act/moonGod/","月老牵线")
    }

    /**
     * Nothing happens on show or load, because the dialog fetches no data.
     */
    override fun onShow(dialog: DialogInterface?) {
    }

    override fun loadData() {
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): MoonGodBinding = MoonGodBinding.inflate(inflater)


}
