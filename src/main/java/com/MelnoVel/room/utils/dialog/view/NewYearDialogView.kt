/*
 * An attach-style popup that inflates new_year_dialog_view; setupViews, called from onCreate,
 * configures no views.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class NewYearDialogView(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.new_year_dialog_view
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    private fun setupViews() {
    }
}
