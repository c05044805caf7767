/*
 * Parses a JSON reply as a BaseEntity with integer data. It hands the number to the lambda given
 * at construction only when the code is the success code and data is present. It shows no toast,
 * and its onFinished leaves the loading dialog alone.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class IntegerResultCallback(private val callback: (Int) -> Unit) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = IntegerResultTypeToken().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {

            // Null data returns here without calling the lambda.
            val data = entity.data ?: return

            callback.invoke(data)

        }
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun onFinished() {
    }
}
