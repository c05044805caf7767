/*
 * Reads the reward list from a response envelope and passes it to the optional RoomCallback via
 * halloweenRewardList when the code is the success code. Otherwise it shows the server message as
 * a toast.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.HalloweenRewardEntity

// 奖励名单
class HalloweenRewardCallback(private val listener: RoomCallback?) : RequestCallback2 {

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The TypeToken carries ArrayList<HalloweenRewardEntity>, so Gson builds the list elements
        // as that entity type rather than as generic maps.
        val type = object : TypeToken<BaseEntity<ArrayList<HalloweenRewardEntity>>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<HalloweenRewardEntity>>>(result, type)
        if(baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code){
            listener?.halloweenRewardList(baseEntity.data)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
