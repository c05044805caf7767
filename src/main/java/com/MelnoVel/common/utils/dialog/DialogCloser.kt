/*
 * Gives a dialog an optional close action whose default does nothing.
 */
package com.melnovel.common.utils.dialog

/**
 * 关闭弹框能力
 */
interface DialogCloser {
    fun close() {}
}
