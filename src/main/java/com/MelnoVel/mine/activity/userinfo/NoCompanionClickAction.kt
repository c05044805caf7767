/*
 * Click handler for the companion avatar when there is none: only a toast saying the user has no
 * companion yet.
 */
package com.melnovel.mine.activity.userinfo

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.CircleImageView

internal object NoCompanionClickAction : (CircleImageView) -> Unit {
    override fun invoke(p1: CircleImageView) = showNoCompanionToast(p1)

    private fun showNoCompanionToast(view: CircleImageView) {
        ToastUtils.show("当前用户暂无陪伴，请把握机会")
    }
}
