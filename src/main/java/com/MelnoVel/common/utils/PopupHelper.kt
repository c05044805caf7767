/*
 * Shows any XPopup custom view in one call. The defaults give a drag-enabled popup with no shadow
 * that dismisses on an outside touch and is not destroyed when dismissed.
 */
package com.melnovel.common.utils

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

object PopupHelper {
    fun <P : BasePopupView> show2(
        context: Context?,
        customView: P,
        x: Int = 0,
        y: Int = 0,
        targetView: View? = null,
        dismissOnTouchOutside: Boolean = true,
        hasShadowBg: Boolean = false,
        isDestroyOnDismiss: Boolean = false,
        isCenter: Boolean = false,
        isEnableDrag: Boolean = true
    ) {
        // A null context shows nothing and reports nothing, so the caller cannot tell that the
        // popup was skipped.
        if (context == null) {
            return
        }
        XPopup.Builder(context)
            .offsetX(x)
            .offsetY(y)
            .atView(targetView)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .hasShadowBg(hasShadowBg)
            .isCenterHorizontal(isCenter)
            .enableDrag(isEnableDrag)
            .asCustom(customView)
            .show()
    }
}
