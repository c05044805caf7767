/*
 * Centred popup that only shows the word game's rule layout and has no logic of its own.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

/**
 * 游戏规则
 */
class GameWordRuleDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialogGameWordRule
}
