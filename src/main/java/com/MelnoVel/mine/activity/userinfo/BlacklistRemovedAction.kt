/*
 * Runs after removal from the blacklist succeeds: the button offers blacklisting again, with a
 * success toast.
 */
package com.melnovel.mine.activity.userinfo

import android.widget.TextView
import com.raltedor.toolkit.show.ToastUtils

internal class BlacklistRemovedAction(
    private val view: TextView
) : () -> Unit {
    override fun invoke() {
        view.text = "拉入黑名单"
        ToastUtils.show("移出黑名单成功！")
    }
}
