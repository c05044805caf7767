package com.melnovel.common.utils.dialog.view.room

import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.utils.CircleImageView
import popup.Popups

class AiChatClickLambda(private val view: UserInfoView) : (CircleImageView) -> Unit {
    override fun invoke(it: CircleImageView) {
        // An outside tap does not close the chat, and the dialog is not destroyed on dismiss.
        Popups.PopupBuilder(view.context).setDismissOnTouchOutside(false)
            .setHasShadowBg(true).setDestroyOnDismiss(false)
            .asCustom(AIChatDialog(view.context, view.userId)).show()
    }

}
