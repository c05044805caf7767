package luckyapi

import android.content.Context
import com.MelnoVel.app.lucky.LuckyDialog
import com.lxj.xpopup.XPopup
import room.service.RoomLauncher

/**
 * Routed at /app/LuckyOpenApiImpl: opens the lucky wheel popup for screens outside the app module.
 */
class LuckyOpenApiImpl : RoomLauncher {
    override fun launch(context: Context) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(LuckyDialog(context))
            .show()
    }
}
