/*
 * Parses a user-info response for the digital bomb game and hands a non-null DigitalBombUserEntity
 * to FriendListCallback.onDigitalBombUser. A server error code, or a connection failure, is shown
 * as a toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.DigitalBombUserEntity

class UserInfoCallback2(private val callback: FriendListCallback) : RequestCallback2 {
    /**
     * Left empty, so this callback never dismisses the loading dialog, unlike the other request
     * callbacks here.
     */
    override fun onFinished() {

    }

    override fun connectFail(errCode: String, errMessage: String) {
        ToastUtils.show(errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = GsonProvider.getGson().fromJson<BaseEntity<DigitalBombUserEntity>>(result,object : DigitalBombUserTypeToken() {}.type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // A success code with null data is dropped silently, with no toast and no callback.
            entity.data?.let {
                callback.onDigitalBombUser(it)
            }
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
