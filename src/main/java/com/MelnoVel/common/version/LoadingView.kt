/*
 * A centered XPopup that shows a fixed loading layout; its overrides only call through to the
 * parent class.
 */
package com.melnovel.common.version

import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class LoadingView protected constructor() : CenterPopupView(null) {
    override fun getImplLayoutId(): Int {
        return R.layout.loadingView
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onShow() {
        super.onShow()
    }
}
