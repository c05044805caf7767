/*
 * An attached popup with two icon buttons: the record icon routes to the plate record screen, and
 * the rule icon opens a web view dialog for a fixed rule page. Each button closes the popup after
 * starting its target. Click listeners are bound in onCreate, after the layout has been inflated.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.MelnoVel.app.R
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.AttachPopupView

class PlateMoreDialogView(mContext: Context) : AttachPopupView(mContext) {

    var mContext: Context

    init {
        this.mContext = mContext
    }
    override fun getImplLayoutId(): Int = R.layout.view_plate_setup



    override fun onCreate() {
        super.onCreate()

        setupClickListeners()
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.ivRecord).setOnClickListener { view: View? ->
            openPlateRecord(view)
        }

        findViewById<ImageView>(R.id.ivRule).setOnClickListener { view: View? ->
            openRuleWebPage("https://protocol.example/christmas_rule.html", view)
        }
    }

    private fun openPlateRecord(view: View?) {
        RouterManager.getInstance()
            .build("/app/PlateRecordActivity")
            .navigation(mContext)

        dismiss()
    }

    private fun openRuleWebPage(url: String, view: View?) {
        // The cast requires the popup to have been built with a FragmentActivity context; any
        // other Context throws ClassCastException here.
        IxviDor.RoomDialogFactory.buildTurnTableWebView(mContext as FragmentActivity, url)
            .show()

        dismiss()
    }

}
