package com.melnovel.room.utils.dialog.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import res.LayoutIds

/**
 * Popup attached to an anchor view that shows the plate layout. It has no views to bind.
 */
class PlateDialogView(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int =
        LayoutIds.plateDialog

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {

    }

}
