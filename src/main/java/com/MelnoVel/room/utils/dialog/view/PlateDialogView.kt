/*
 * Attaches a popup that inflates the plateDialog layout; onCreate calls initViews, which binds
 * nothing.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class PlateDialogView(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int =
        R.layout.plateDialog

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {

    }

}
