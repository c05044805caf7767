/*
 * Takes no listener and gives feedback only on failure: a non-success code in a BaseEntity<Any>
 * reply shows the reply's msg as a toast.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ToastOnErrorCallback() : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        // Success replies are consumed without any action.
        if (data.code != HttpCode.HTTP_CODE_SUCCESS.code) ToastUtils.show(data.msg)
    }
}
