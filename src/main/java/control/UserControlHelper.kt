package control

import android.content.Context
import com.melnovel.common.entity.UserInfoEntity
import ixvidor.DialogLauncher

/**
 * Opens the manage-user sheet (pull off mic, mute, kick, shield) for one room user; onClick gets the
 * action code the sheet reports. The sheet is the room's launcher's (DialogLauncher.showUserController).
 */
object UserControlHelper {
    fun showControlDialog(context: Context, user: UserInfoEntity, onClick: (Int) -> Unit) {
        DialogLauncher.showUserController(context, user, onClick)
    }
}
