package com.melnovel.common.version

import com.lxj.xpopup.core.CenterPopupView
import res.LayoutIds

class LoadingView protected constructor() : CenterPopupView(null) {
    override fun getImplLayoutId(): Int {
        return LayoutIds.loadingView
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onShow() {
        super.onShow()
    }
}
