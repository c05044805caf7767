package com.melnovel.common.dialog

/** The animation preview of a car or gift, named as the shop dialogs open it. */
typealias GiftPlayDialog = PlayMp4Dialog
