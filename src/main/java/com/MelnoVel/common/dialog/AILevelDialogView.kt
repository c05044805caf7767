/*
 * Shows an attached popup that, once created, fills its tip text with the remaining experience
 * passed in at construction.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

@SuppressLint("ViewConstructor")
class AILevelDialogView(val mContext: Context, private val remainingExp: Long) : AttachPopupView(mContext) {

    @SuppressLint("SetTextI18n")
    private fun showRemainingExp() {
        // The count is inserted as given, so a zero or negative value appears in the message
        // unchanged.
        findViewById<AppCompatTextView>(R.id.tvExpTip).text = "还需${remainingExp}经验升级"
    }

    override fun getImplLayoutId() = R.layout.dialogAiLevel

    override fun onCreate() {
        super.onCreate()
        showRemainingExp()
    }
}
