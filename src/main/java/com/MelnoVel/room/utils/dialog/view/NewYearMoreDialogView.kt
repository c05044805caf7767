/*
 * An attach-style popup with two image buttons. One routes to the new-year record activity. The
 * other opens a fixed page in a turntable web-view dialog. Both handlers dismiss the popup after
 * starting navigation.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class NewYearMoreDialogView(var mContext: Context) : AttachPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.new_year_more_view
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The listeners are set in onCreate, after the layout is inflated, so that the record and
        // desc views can be found.
        findViewById<ImageView>(R.id.record).setOnClickListener { view -> openRecordPage(view) }
        findViewById<ImageView>(R.id.desc).setOnClickListener { view -> openWebPage("https://protocol.example/snake_baby.html", view) }
    }

    private fun openRecordPage(view: View) {
        RouterManager.getInstance().build("/app/NewYearRecordActivity").navigation(mContext)
        dismiss()
    }

    private fun openWebPage(url: String, view: View) {
        // mContext is cast to FragmentActivity here, so the popup must be built with an activity
        // context.
        IxviDor.buildTurnTableWebView(mContext as FragmentActivity, url).show()
        dismiss()
    }
}
