package control

import android.content.Context
import com.lxj.xpopup.XPopup
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.room.utils.dialog.view.UserControllerPopup

/**
 * Opens the manage-user sheet (pull off mic, mute, kick, shield) for one room user; onClick gets the
 * action code the sheet reports.
 */
object UserControlHelper {
    fun showControlDialog(context: Context, user: UserInfoEntity, onClick: (Int) -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(UserControllerPopup(context, user, onClick))
            .show()
    }
}
