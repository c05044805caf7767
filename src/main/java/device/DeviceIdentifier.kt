package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's own ids, read on the spot. The advertising id (OAID) comes from the phone maker's id service,
 * a host no device here offers, and apps are no longer given the IMEI: both are empty.
 */
object DeviceIdentifier {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getOAID(context: Context): String = ""

    @JvmStatic
    fun getIMEI(context: Context): String = ""
}
