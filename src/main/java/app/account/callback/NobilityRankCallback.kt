/*
 * Parses a nobility ranking reply and forwards the NobilityRankListEntity to the optional view's
 * showNobilityRankList. Both a success code and present data are required before the view is
 * called. Otherwise the server message is toasted. onFinished is empty, so no loading dialog is
 * dismissed here, and the remaining hooks use RequestCallback2's defaults.
 */
package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NobilityRankListEntity
import com.google.gson.reflect.TypeToken

/**
 *  @功能描述：贵族排行榜
 */
class NobilityRankCallback(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        /**
         * This token lets Gson rebuild the generic BaseEntity<NobilityRankListEntity> type at
         * runtime.
         */
        class NobilityRankType : TypeToken<BaseEntity<NobilityRankListEntity>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = NobilityRankType().type
        val resultBean: BaseEntity<NobilityRankListEntity> = GsonProvider.getGson().fromJson(result, type)
        // Code 200 is taken to carry data. If data is null, the message is shown instead of
        // calling the view.
        val data = resultBean.data
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
            view?.showNobilityRankList(data)
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

    /**
     * Empty, so this callback dismisses no loading dialog.
     */
    override fun onFinished() {
    }

    override fun logOut(errMessage: String?) {
        super.logOut(errMessage)
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, errMessage: String?) {
        super.connectFailRealReason(errCode, errMessage)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }
}
