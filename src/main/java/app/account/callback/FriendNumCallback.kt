/*
 * Parses a friend-count reply and passes the FriendNumEntity to the view on a success code, or
 * toasts the message otherwise. It follows the same flow as the account-cash callback, but uses a
 * named TypeToken subclass.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import net.RequestCallback

class FriendNumCallback(private val view: UserCenterView?) : RequestCallback {

    /**
     * Subclassing TypeToken keeps the generic arguments, so .type gives Gson
     * BaseEntity<FriendNumEntity> rather than an erased type.
     */
    class FriendNumTypeToken : TypeToken<BaseEntity<FriendNumEntity>>()

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = FriendNumTypeToken().type
        val response = GsonProvider.getGson().fromJson<BaseEntity<FriendNumEntity>>(result, type)
        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The !! throws when a success reply has null data.
            view?.showFriendNum(response.data!!)
        } else {
            ToastUtils.show(response.msg)
        }
    }
}
