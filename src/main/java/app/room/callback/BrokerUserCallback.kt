/*
 * Turns the broker-user reply into a BaseEntity<BrokerUserEntity>. On a success code it hands the
 * data to the friend-list listener; any other code shows the reply message as a toast.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import app.room.callback.FriendListCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.BrokerUserEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 功能描述：获取经纪人回调
 *
 */
class BrokerUserCallback(private val listener: FriendListCallback?) : RequestCallback2 {
    /**
     * Adds nothing to the inherited failure handling.
     */
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    /**
     * This body is empty, so unlike the room callbacks this one closes no loading dialog.
     */
    override fun onFinished() {
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = BrokerUserResultType().type
        val entity: BaseEntity<BrokerUserEntity> = GsonProvider.getGson().fromJson(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The data is forwarded without a null check, so on a success code the listener may
            // receive null.
            listener?.onBrokerUser(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    class BrokerUserResultType : TypeToken<BaseEntity<BrokerUserEntity>>()
}
