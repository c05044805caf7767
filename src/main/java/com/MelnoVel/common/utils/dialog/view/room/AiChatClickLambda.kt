/*
 * Opens an AI chat popup for the viewed user when an avatar image is clicked, converting that
 * user's id to Long; tapping outside does not close it.
 */
package com.melnovel.common.utils.dialog.view.room

import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.utils.CircleImageView
import com.lxj.xpopup.XPopup

class AiChatClickLambda(private val view: UserInfoView) : (CircleImageView) -> Unit {
    override fun invoke(it: CircleImageView) {
        XPopup.Builder(view.context).dismissOnTouchOutside(false)
            .hasShadowBg(true).isDestroyOnDismiss(false)
            .asCustom(AIChatDialog(view.context, view.userId.toLong())).show()
    }

}
