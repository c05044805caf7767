/*
 * Attached popup menu with two entries. The record entry opens CrystalWheelRecordDialogView as a
 * new popup that ignores outside taps and dragging and is destroyed on dismiss. The rule entry
 * opens the rules page in WebActivity. Each entry starts the next screen first, then dismisses
 * this menu.
 */
package com.melnovel.room.dialog.gameCrystal

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup

/**
 * 水晶游戏更多弹窗
 */
class CrystalMoreDialogView(
    val mContext: Context,
) : AttachPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.popup_crystal_more

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<AppCompatTextView>(R.id.recordTv).setOnClickListener {
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(CrystalWheelRecordDialogView(mContext))
                .show()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.ruleTv).setOnClickListener {
            WebActivity.start(mContext, "https://protocol.app.example/h5_lnik.html?id=116","水晶神殿玩法规则")
            dismiss()
        }
    }
}
