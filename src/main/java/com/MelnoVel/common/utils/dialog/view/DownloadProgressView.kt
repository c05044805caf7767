/*
 * Shows a centered popup with a progress bar and a percentage label, which the caller updates
 * through setCurrentProgress, and taps on it do nothing.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import android.view.View
import app.binding4.ProgressDialogBinding
import com.lxj.xpopup.core.CenterPopupView
import res.R

class DownloadProgressView(context: Context) : CenterPopupView(context), View.OnClickListener {


    private lateinit var binding: ProgressDialogBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_download_progress
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate() {
        super.onCreate()
        binding = ProgressDialogBinding.bind(popupImplView)
    }


    override fun onShow() {
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Needs the binding, so it may only be called after onCreate. The same value feeds the bar and
     * the label, so 42 shows "42%".
     */
    fun setCurrentProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.progressText.text = "$progress%"


    }
}
