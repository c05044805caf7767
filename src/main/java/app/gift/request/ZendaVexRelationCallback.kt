/*
 * Parses a reply into BaseEntity<List<ZendaVexRelation>> and passes the list to onZendaVexData on
 * the optional RoomListener.
 */
package app.gift.request

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.google.gson.reflect.TypeToken

class ZendaVexRelationCallback(private val callback: RoomListener?) :
    RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<List<ZendaVexRelation>>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<List<ZendaVexRelation>>>(result, type)
        // The list is delivered only with a success code and non-null data. In every other case,
        // including success with null data, the reply's msg is toasted.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) callback?.onZendaVexData(
            data.data!!
        )
        else ToastUtils.show(data.msg)
    }
}
