/*
 * Parses a purchase reply into BaseEntity<String> and branches on its code into one of three
 * outcomes for a RoomApi.SudListener.
 */
package app.gift.request

import app.callback3.RequestCallback2
import com.google.gson.Gson
import app.constants.HttpCode
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class RechargeAwareCallback(private val callback: RoomApi.SudListener) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        // Uses a new Gson instance, not GsonProvider as the sibling callbacks do.
        val data = Gson().fromJson<BaseEntity<String>>(result,type)
        when (data.code) {
            HttpCode.HTTP_CODE_SUCCESS.code -> {
                ToastUtils.show(data.msg)
                callback.onBuySuccess()
            }

            // The not-enough-money code calls onNeedRecharge with no toast. Every other code only
            // shows msg.
            HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code -> {
                callback.onNeedRecharge()
            }

            else -> ToastUtils.show(data.msg)
        }
    }
}
