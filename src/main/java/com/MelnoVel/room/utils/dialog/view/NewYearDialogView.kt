package com.melnovel.room.utils.dialog.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import res.LayoutIds

/**
 * Shows its layout only; setupViews binds nothing.
 */
class NewYearDialogView(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return LayoutIds.new_year_dialog_view
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    private fun setupViews() {
    }
}
