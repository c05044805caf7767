/*
 * All four fields have defaults, and @JvmOverloads gives Java callers overloaded constructors for
 * them.
 */
package com.melnovel.common.event

class ShowMicApplyDialogEvent @JvmOverloads constructor(
        val isBossMic: Boolean = false,
        val isVipMic: Boolean = false,
        val index: Int = 0,
        val isInvite: Boolean = false) {
}
