/*
 * Callback a dialog invokes to report its single action to the caller.
 */
package com.melnovel.mine.dialog

interface ConfirmListener {
    fun onAction();
}
