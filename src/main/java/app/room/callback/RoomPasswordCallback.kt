/*
 * Reports room password data through a lambda that accepts null. A failed request calls the lambda
 * with null after the base requestFail runs. A success reply calls it only when the code matches
 * and the payload is present.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomPasswordEntity
import com.google.gson.reflect.TypeToken

class RoomPasswordCallback(private val callback: (RoomPasswordEntity?) -> Unit) : RequestCallback2{

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
         super.requestFail(code, errMessage)
         this.callback.invoke(null)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<RoomPasswordEntity>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<RoomPasswordEntity>>(result, objType)
        // An error code or a missing payload calls nothing. On this path the lambda never fires,
        // not even with null.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            if (data.data != null){
                val payEntity = data.data!!
                callback.invoke(payEntity)
            }
        }
    }

}
