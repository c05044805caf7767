/*
 * Handles popup menu toggles on the profile screen, and does nothing until the activity has
 * userInfo.
 */
package com.melnovel.mine.activity.userinfo

import android.widget.TextView
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.PopupHelper2
import app.constants.FunType

class UserMenuClickListener(
    private val activity: UserInfoActivity
) : PopupHelper2.PopupActionListener {
    override fun onReportTextToggled(action: Int, view: TextView, checked: Boolean) {
        if (activity.userInfo == null) {
            return
        }
        when (action) {
            // Action 2 switches the TextView between the id label and the id text, depending on
            // checked.
            2 -> {
                if (checked) {
                    activity.bindUserIdLabelFor(view)
                } else {
                    activity.bindUserIdTextView(view)
                }
            }
            // Action 1 opens the report screen with 2 and the user's id as arguments; other action
            // values are ignored.
            1 -> {
                BaseManager.getInstance()
                    .callFunction(
                        FunType.FUN_TYPE_JUMP_TO_REPORT_USER,
                        listOf(2, activity.userInfo?.userId!!.toInt())
                    )
            }
        }
    }
}
