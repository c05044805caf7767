/*
 * Shows one party-start popup and, while it is on screen, passes new PartyListEntity data to the
 * existing PartyStartPopup instead of opening another. The two fields hold the current content
 * view and the popup that wraps it. The dismiss callback clears both, but only when the dismissed
 * popup is still the current one.
 */
package com.melnovel.common.utils.dialog

import android.content.Context
import com.melnovel.common.dialog.PartyStartPopup
import com.melnovel.common.entity.PartyListEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

object PartyStartDialogHelper {

    private var partyStartPopup: PartyStartPopup? = null

    private var popupView: BasePopupView? = null

    fun showPartyStartPopup(context: Context, data: PartyListEntity) {
        val tempPopup = popupView
        // 弹窗正在显示时只更新数据
        if (tempPopup?.isShow == true) {
            partyStartPopup?.apply {
                updateParty(data)
            }
            return
        }
        val startPopup = PartyStartPopup(context, data)
        partyStartPopup = startPopup
        popupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // The identity check stops a stale popup's dismissal from clearing the
                    // references to a newer one.
                    if (this@PartyStartDialogHelper.popupView === popupView) {
                        this@PartyStartDialogHelper.popupView = null
                        partyStartPopup = null
                    }
                }
            })
            .asCustom(startPopup)
        popupView?.show()
    }

}
