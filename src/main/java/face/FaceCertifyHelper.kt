// Stand-in for the face-liveness verification SDK (a host that can't be had here): the device's meta
// information is real; a certification answers "not available" and never passes.
package face

import android.app.Activity
import android.content.Context
import android.os.Build
import org.json.JSONObject

object FaceCertifyHelper {

    /** The SDK's answer; 1000 is a passed certification. */
    class Response(val code: Int, val reason: String)

    const val CODE_NOT_AVAILABLE = -1

    /** The device meta information the server takes to start a certification, as a JSON object. */
    fun getCertifyId(context: Context): String = JSONObject().apply {
        put("deviceType", "android")
        put("appName", context.packageName)
        put("appVersion", context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        put("deviceModel", Build.MODEL ?: "")
        put("osVersion", Build.VERSION.RELEASE ?: "")
    }.toString()

    fun startCertify(activity: Activity, certifyId: String, callback: (Response) -> Unit) {
        activity.runOnUiThread { callback(Response(CODE_NOT_AVAILABLE, "face verification is not available")) }
    }
}
