/*
 * Attached menu popup with two entries, each wired in onCreate. One opens an
 * AIWheelRecordDialogView and the other opens a rules web page. In both cases this menu dismisses
 * itself right after starting the next screen, so only one of them stays on top.
 */
package com.melnovel.common.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

class AILuckyMoreDialogView(val mContext: Context) : AttachPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialogAiLuckyMore

    override fun onCreate() {
        super.onCreate()
        bindClicks()
    }

    private fun bindClicks() {
        findViewById<AppCompatTextView>(R.id.tvWheelRecord).setOnClickListener { view -> openWheelRecord(view) }
        findViewById<AppCompatTextView>(R.id.tvRule).setOnClickListener { view -> openRulesPage(view) }
    }

    private fun openWheelRecord(view: View?) {
        // The record popup uses its own builder, with no shadow background and no drag, and closes
        // on an outside touch. It is shown before this menu is dismissed.
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(AIWheelRecordDialogView(mContext))
            .show()
        dismiss()
    }

    private fun openRulesPage(view: View?) {
        // WebActivity receives the context, a fixed page address and the page title. The menu then
        // closes without waiting for the page.
        WebActivity.start(
            mContext,
            "https://protocol.example/h5_lnik.html?id=63",
            "许愿池玩法规则"
        )
        dismiss()
    }
}
