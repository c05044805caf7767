/*
 * Delivers the list of e-cards from a response envelope to a required RoomCallback. It closes the
 * loading dialog when the request finishes.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.EcardEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * The listener is non-null here, so no safe call is needed when dispatching.
 */
class QueryEcardListCallback(private val listener: RoomCallback) : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<ArrayList<EcardEntity>>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<EcardEntity>>>(result, type)
        // Requires both the success code and a non-null list. A success code with a null data
        // field falls to the else branch and shows msg as a toast instead of calling the listener.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            listener.queryAllEcardList(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
