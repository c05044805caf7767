/*
 * Opens an AIChatDialog popup for the activity's userId when a CircleImageView is clicked; the
 * clicked view is unused.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.utils.CircleImageView
import com.lxj.xpopup.XPopup

internal class AIChatClickAction(
    private val activity: UserInfoActivity
) : (CircleImageView) -> Unit {
    override fun invoke(p1: CircleImageView) = openAIChat(p1)

    private fun openAIChat(view: CircleImageView) {
        // The popup ignores outside taps and dragging, and rises above the keyboard.
        XPopup.Builder(activity).dismissOnTouchOutside(false).moveUpToKeyboard(true).enableDrag(false)
            .asCustom(AIChatDialog(activity, activity.userId.toLong())).show()
    }
}
