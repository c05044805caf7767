/*
 * Attached menu popup with one entry that opens a fixed introduction web page and then dismisses
 * the menu.
 */
package com.melnovel.common.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class AIMoreDialogView(val mContext: Context) : AttachPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialogAiMore

    override fun onCreate() {
        super.onCreate()
        bindClicks()
    }

    private fun bindClicks() {
        findViewById<AppCompatTextView>(R.id.tvRule).setOnClickListener { view -> openIntroPage(view) }
    }

    private fun openIntroPage(view: View?) {
        // The page address and title are constants, so every tap opens the same page. dismiss runs
        // right after the start call.
        WebActivity.start(
            mContext,
            "https://protocol.example/h5_lnik.html?id=62",
            "AI说明介绍"
        )
        dismiss()
    }
}
