/*
 * Parses a JoinYearBeastTeam response and passes its data, which may be null, to the optional
 * listener's onNewYearRoomInfo on a success code, or toasts the server message otherwise.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.year.JoinYearBeastTeam

class JoinYearBeastTeamCallback(private val listener: RoomListener?) : RequestCallback2 {

    /**
     * Empty body: nothing runs when the request finishes.
     */
    override fun onFinished() {

    }

    override fun requestSuccess(result: String) {
        val type = JoinYearBeastTeamTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<JoinYearBeastTeam>>(result,type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.onNewYearRoomInfo(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
