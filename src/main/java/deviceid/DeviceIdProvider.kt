package deviceid

import android.content.Context
import com.melnovel.common.utils.MmkvStore
import core.AppContextHolder
import device.DeviceIdentifier

/**
 * The device ids sent to the backend: the advertising id (OAID) and the id of the "did" request header.
 */
object DeviceIdProvider {

    /**
     * Looks the OAID up and answers the listener: an empty id, where the device offers none, is an error.
     */
    @JvmStatic
    fun getOaid(context: Context, listener: AIPartnerListener) {
        val oaid = DeviceIdentifier.getOAID(context)
        if (oaid.isNotEmpty()) {
            listener.onSuccess(oaid)
        } else {
            listener.onError(IllegalStateException("no OAID on this device"))
        }
    }

    /**
     * The stored OAID, or the Android id where none was stored.
     */
    @JvmStatic
    fun getDeviceId(): String {
        val oaid = MmkvStore.getString("userOAID")
        if (oaid.isNotEmpty()) return oaid
        val context = AppContextHolder.getContext() ?: return ""
        return DeviceIdentifier.getAndroidID(context)
    }
}
