/*
 * Passes the PerfectMatchEntity from a successful reply to the lambda, which receives null when
 * the reply has no data.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PerfectMatchEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 完美匹配回调 回调
 */
internal class PerfectMatchCallback(private val callback: (PerfectMatchEntity?) -> Unit) :
    RequestCallback2 {
    override fun onFinished() {}

    /**
     * The empty body means a failed request leaves the lambda uncalled, and no message is shown
     * here.
     */
    override fun requestFail(code: Int, errMessage: String) {}

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = PerfectMatchTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<PerfectMatchEntity?>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            this.callback.invoke(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
