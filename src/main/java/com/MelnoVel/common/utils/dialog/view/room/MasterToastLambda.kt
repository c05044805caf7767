/*
 * Shows a fixed toast saying the user has no master yet, whichever image is clicked.
 */
package com.melnovel.common.utils.dialog.view.room

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.CircleImageView

object MasterToastLambda : (CircleImageView) -> Unit {
    override fun invoke(it: CircleImageView) {
        ToastUtils.show("当前用户暂无师父，请把握机会")
    }
}
