/*
 * Decodes a reply whose payload is an Int and hands that Int to getFollowUserRoomId on an optional
 * RoomCallback. A success code with a null payload takes the toast branch, just as an error code
 * does.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class FollowRoomCallback(private val callback: RoomCallback?): RequestCallback2 {

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<Int>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null){
            // The !! repeats the null check above, because data.data is not smart-cast. If the
            // callback is null, the room id is dropped silently.
            callback?.getFollowUserRoomId(data.data!!)
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
