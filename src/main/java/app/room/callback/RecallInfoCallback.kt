/*
 * Parses recall information and passes it to the lambda given at construction, and dismisses the
 * shared loading dialog in onFinished. requestSuccess(result) runs the interface default, then
 * decodes the text into BaseEntity<RecallInfoEntity> and forwards the data if it is present. No
 * response code is checked. A failure through the two-argument connectFail is also shown as a
 * toast.
 */
package app.room.callback

import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class RecallInfoCallback(private val callback: (RecallInfo: RecallInfoEntity) -> Unit) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {
        // Closes the loading dialog through LoadingDialogHelper each time onFinished is called, on
        // any outcome that calls it.
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        // The interface default runs first, and errMessage is then toasted as it stands.
        ToastUtils.show(errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = RecallInfoTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<RecallInfoEntity>>(result, type)
        // Any code, including an error code, reaches the lambda as long as data is non-null. Null
        // data ends silently, with no toast.
        val recallInfo = entity.data
        if (recallInfo != null) {
            callback.invoke(recallInfo)
        }
    }

    private class RecallInfoTypeToken : TypeToken<BaseEntity<RecallInfoEntity>>()
}
