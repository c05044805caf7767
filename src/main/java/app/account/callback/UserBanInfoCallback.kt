package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserIsBanInformationEntity
import com.google.gson.reflect.TypeToken

/**
 * Fetches a user's ban details and shows them on the optional UserCenterView through showBanInfo.
 * A reply with any other code has its msg toasted. The other hooks defer to RequestCallback2, and
 * onFinished is empty.
 */
class UserBanInfoCallback(private val view: UserCenterView?) : RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        // This is the generic wrapper type for Gson, with data parsed as
        // UserIsBanInformationEntity.
        val type = object : TypeToken<BaseEntity<UserIsBanInformationEntity>>() {}.type
        val dataBean = GsonProvider.getGson().fromJson<BaseEntity<UserIsBanInformationEntity>>(
            result,
            type
        )
        if (dataBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // On a success code with null data nothing happens: no ban info is shown and no toast
            // appears. Only a non-null entity reaches the view.
            dataBean.data?.let {
                view?.showBanInfo(it)
            }
        } else {
            ToastUtils.show(dataBean.msg)
        }
    }
}
