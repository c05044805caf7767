/*
 * Popup attached to an anchor that offers two actions for a wheel feature: showing its record
 * dialog and opening a rules page in a web view. The tab value chooses which rules page loads and
 * is also passed to the record dialog. Both actions close the popup after launching.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.AttachPopupView
import ixvidor.DialogLauncher
import com.MelnoVel.app.R

class WheelMoreDialogView(
    mContext: Context,
    var tab: Int
) : AttachPopupView(mContext) {
    /**
     * Both actions cast this to FragmentActivity, so the popup must be created with an activity of
     * that type.
     */
    var mContext = mContext

    override fun getImplLayoutId(): Int = R.layout.room_dialog_wheel_more

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatTextView>(R.id.tv_record).setOnClickListener {
            openWheelDialog()
        }
        // Tab 2 selects the first page; any other value gets the second.
        val turnTableUrl = if (tab == 2) "https://protocol.example/award_iphone.html" else "https://protocol.example/wish.html"
        findViewById<AppCompatTextView>(R.id.tv_rule).setOnClickListener {
            openUrl(turnTableUrl)
        }
    }

    private fun openWheelDialog() {
        DialogLauncher.showWheelRecord(mContext as FragmentActivity, tab)
        dismiss()
    }

    private fun openUrl(url: String) {
        IxviDor.buildTurnTableWebView(mContext as FragmentActivity, url).show()
        dismiss()
    }
}
