/*
 * Parses the server reply into a BaseEntity holding an ActivityPriceEntity. When the code matches
 * HttpCode.HTTP_CODE_SUCCESS, the payload goes to the RoomCallback. Any other code shows the
 * server message as a toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.ActivityPriceEntity
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class ActivityPriceCallback(private val callback: RoomCallback) : RequestCallback2 {

    override fun onFinished() {
        super.onFinished()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<ActivityPriceEntity>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<ActivityPriceEntity>>(result, objType)
        // No null check guards data.data here, so getActivityBuisConfig gets the payload exactly
        // as the server sent it, even when it is null.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            callback.getActivityBuisConfig(data.data)
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
