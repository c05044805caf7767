/*
 * Same pattern for the master avatar: a toast says the user has no master yet, and the view is
 * ignored.
 */
package com.melnovel.mine.activity.userinfo

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.CircleImageView

internal object NoMasterClickAction : (CircleImageView) -> Unit {
    override fun invoke(p1: CircleImageView) = showNoMasterToast(p1)

    private fun showNoMasterToast(view: CircleImageView) {
        ToastUtils.show("当前用户暂无师父，请把握机会")
    }
}
