/*
 * Handles the response to an IM token request. It parses the JSON result into a BaseEntity
 * wrapping an IMTokenEntity. On the success code with non-null data, it stores the token in MMKV
 * under "IMToken" and then passes it to the optional listener. onFinished does nothing, and every
 * other override only delegates to RequestCallback2's default.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity
import com.melnovel.common.utils.MmkvStore

class ImTokenCallback(private val imTokenCallback: ImTokenListener?) : RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {}
    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The type from ImTokenTypeToken is the target type Gson uses to rebuild the generic
        // BaseEntity<IMTokenEntity?>, which a plain class reference could not express.
        val data = GsonProvider.getGson().fromJson<BaseEntity<IMTokenEntity?>>(
            result,
            ImTokenTypeToken().type
        )
        // A non-success code or null data leaves the stored token untouched and never calls the
        // listener.
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code && data.data != null) {
            // The token is stored before the listener is called, so a listener that reads MMKV
            // already sees the new value.
            MmkvStore.putString("IMToken", data.data!!.token)
            imTokenCallback?.onGetImToken(data.data!!.token)
        }
    }
}
