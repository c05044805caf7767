/*
 * Runs after blacklisting succeeds: the button now offers removal, and a success toast shows.
 */
package com.melnovel.mine.activity.userinfo

import android.widget.TextView
import com.raltedor.toolkit.show.ToastUtils

internal class BlacklistAddedAction(
    private val view: TextView
) : () -> Unit {
    override fun invoke() {
        view.text = "移出黑名单"
        ToastUtils.show("拉入黑名单成功！")
    }
}
