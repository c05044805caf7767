/*
 * Decodes a UserInfoEntity from the reply and forwards it to queryUserInfoById on an optional
 * RoomCallback. Error codes, and success replies with no payload, both take the toast branch. With
 * a null callback, a valid user is dropped silently.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoEntity
import com.google.gson.reflect.TypeToken

class UserInfoByIdCallback(private val callback: RoomCallback?): RequestCallback2 {

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<UserInfoEntity>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<UserInfoEntity>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null){
            // The !! repeats the null check in the condition, because data.data is not smart-cast.
            callback?.queryUserInfoById(data.data!!)
        }else{
            ToastUtils.show(data.msg)
        }
    }
}
