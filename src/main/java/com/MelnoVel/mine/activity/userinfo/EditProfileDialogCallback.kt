/*
 * Dialog confirm callback; committing only calls the activity's onRenameClick.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.common.dialog.CommonDialog

class EditProfileDialogCallback(
    private val activity: UserInfoActivity
) : CommonDialog.DialogListener {
    override fun commit() {
        activity.onRenameClick()
    }
}
