/*
 * Shows an attached popup that inflates the dialog_wish_stone layout; after the base setup,
 * onCreate calls init, whose body is empty.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class WishStoneDialogView(context: Context) :
    AttachPopupView(context) {

    private fun init() {
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wish_stone
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }


}
