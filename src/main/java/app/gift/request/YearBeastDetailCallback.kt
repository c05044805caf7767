/*
 * Parses the year-beast detail response and, on the success code, passes the detail to the
 * listener's onSummonBeastDetail; any other code toasts the server message. Unlike the sibling
 * callbacks, requestSuccess does not call the parent implementation first, and onFinished does
 * nothing.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.year.YearBeastDetailEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class YearBeastDetailCallback(internal var listener: RoomApi.RoomListener?) : RequestCallback2 {

    class YearBeastDetailType : TypeToken<BaseEntity<YearBeastDetailEntity>>()

    override fun onFinished() {
    }

    override fun requestSuccess(result: String) {
        val entity =
            GsonProvider.getGson().fromJson<BaseEntity<YearBeastDetailEntity>>(result, YearBeastDetailType().type)
        when (entity.code) {
            HttpCode.HTTP_CODE_SUCCESS.code ->
                listener?.onSummonBeastDetail(entity.data)
            else ->
                ToastUtils.show(entity.msg)
        }
    }
}
