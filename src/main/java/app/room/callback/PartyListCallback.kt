/*
 * Parses a JSON reply as a BaseEntity with PartyListEntity data. It passes the data to the lambda
 * only on the success code with non-null data. Other replies show no toast, and onFinished does
 * nothing.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PartyListEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class PartyListCallback(private val callback: (PartyListEntity) -> Unit) : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = PartyListTypeToken().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<PartyListEntity>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {

            callback.invoke(entity.data!!)

        }
    }

    /**
     * This override is empty, so this class adds nothing when the request fails.
     */
    override fun requestFail(code: Int, errMessage: String) {
    }

    override fun onFinished() {
    }
}
