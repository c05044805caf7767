package com.melnovel.common.dialog

/** The group exit / disband confirmation, named as the group screen opens it. */
typealias GroupExitDialog = ExitGroupDialog
