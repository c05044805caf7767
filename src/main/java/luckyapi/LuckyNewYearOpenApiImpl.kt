package luckyapi

import android.content.Context
import com.MelnoVel.app.lucky.LuckyNewYearDialog
import com.lxj.xpopup.XPopup
import room.service.RoomLauncher

/**
 * Routed at /app/LuckyNewYearOpenApiImpl: opens the New Year wheel popup for screens outside the app module.
 */
class LuckyNewYearOpenApiImpl : RoomLauncher {
    override fun launch(context: Context) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(LuckyNewYearDialog(context))
            .show()
    }
}
